/*
 * Builds the Retrofit service with a Gson converter on an OkHttp client whose two interceptors
 * attach the stored cookies to each request and save the cookies from each response.
 */
package app.network;

import app.network.cookie.AddCookiesInterceptor;
import app.network.cookie.ReceivedCookiesInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds ApiService on a client that sends the stored cookies and stores the ones it receives.
 */
public final class ApiClient {

    private ApiClient() {
    }

    /**
     * Each call builds a new client and service. Cookies still carry over between calls because
     * the interceptors read and write shared preferences, as CookieTest shows.
     */
    public static ApiService create(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AddCookiesInterceptor())
                .addInterceptor(new ReceivedCookiesInterceptor())
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
