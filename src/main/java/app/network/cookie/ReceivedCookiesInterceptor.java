/*
 * Passes the request on first, then, if the response carries any Set-Cookie headers, saves them as
 * the "cookie" string set in the "config" preferences that AddCookiesInterceptor reads.
 */
package app.network.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import internet.kifaax.com.App;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashSet;

public class ReceivedCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Response originalResponse = chain.proceed(chain.request());
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            HashSet<String> cookies = new HashSet<>(originalResponse.headers("Set-Cookie"));
            SharedPreferences.Editor editor = App.getAppContext().getSharedPreferences("config", Context.MODE_PRIVATE).edit();

            // The new set replaces the whole stored set and apply writes it asynchronously;
            // responses without Set-Cookie leave the stored set as it was.
            editor.putStringSet("cookie", cookies);
            editor.apply();
        }

        return originalResponse;
    }
}
