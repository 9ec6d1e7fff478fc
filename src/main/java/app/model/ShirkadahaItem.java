/*
 * Carries one company's name, logo, status and last field. Gson fills it from JSON, while the
 * setters let tests and other code build a row by hand.
 */
package app.model;

/**
 * A company (shirkada) as the server sends it and the SHIRKADAHA table keeps it.
 */
public class ShirkadahaItem {

    private String shirkada;
    private String logo;
    /**
     * Status is a plain int, and the tests use 1 and 0 for it.
     */
    private int status;
    private String last;

    public String getShirkada() {
        return shirkada;
    }

    public void setShirkada(String shirkada) {
        this.shirkada = shirkada;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }
}
