package app.network;

import app.model.PriceResponse;
import app.model.ServicesResponse;

import m.z.d_2;

/**
 * Both calls take no arguments; the query parameter is fixed in each path.
 */
public interface ApiService {

    @d_2("App_Price/get?company=kifaax")
    m.d_2<PriceResponse> getPrices();

    @d_2("App_Services/get?company=kifaax")
    m.d_2<ServicesResponse> getServices();

}
