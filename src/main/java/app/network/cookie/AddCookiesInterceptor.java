/*
 * Adds every cookie string stored under "cookie" in the "config" shared preferences as its own
 * Cookie header on each outgoing request, reading the set that ReceivedCookiesInterceptor writes.
 */
package app.network.cookie;

import android.content.Context;

import internet.kifaax.com.App;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Set;

public class AddCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        Set<String> cookies = App.getAppContext().getSharedPreferences("config", Context.MODE_PRIVATE)
                .getStringSet("cookie", null);

        // With no stored set the request goes on unchanged.
        if (cookies != null) {
            for (String cookie : cookies) {
                builder.addHeader("Cookie", cookie);
            }
        }
        return chain.proceed(builder.build());
    }
}
