/*
 * Carries one price row as Gson reads it from JSON. It has no setters, so only deserialization
 * fills its fields, which is how the tests build it.
 */
package app.model;

/**
 * A price (qiimaha) of one company's bundle, as the server sends it and the QIIMAHA table keeps
 * it.
 */
public class QiimahaItem {

    private int id;
    private String shirkada;
    private String price;
    private String data;
    private String last;

    public int getId() {
        return id;
    }

    public String getShirkada() {
        return shirkada;
    }

    public String getPrice() {
        return price;
    }

    public String getData() {
        return data;
    }

    public String getLast() {
        return last;
    }
}
