/*
 * Holds the list of prices that Gson fills from the price call's JSON answer.
 */
package app.model;

import java.util.List;

/**
 * What App_Price/get answers: {"data": [price, ...]}.
 */
public class PriceResponse {

    private List<QiimahaItem> data;

    public List<QiimahaItem> getData() {
        return data;
    }
}
