/*
 * Holds the list of companies that Gson fills from the services call's JSON answer.
 */
package app.model;

import java.util.List;

/**
 * What App_Services/get answers: {"data": [company, ...]}.
 */
public class ServicesResponse {

    private List<ShirkadahaItem> data;

    public List<ShirkadahaItem> getData() {
        return data;
    }
}
