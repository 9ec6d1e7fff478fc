/*
 * Declares two Retrofit GET calls, relative to the client's base URL, returning a price response
 * and a services response.
 */
package app.network;

import app.model.PriceResponse;
import app.model.ServicesResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiService {

    @GET("App_Price/get?company=kifaax")
    Call<PriceResponse> getPrices();

    @GET("App_Services/get?company=kifaax")
    Call<ServicesResponse> getServices();

}
