package app.network.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import internet.kifaax.com.App;

import j.a0;
import j.i0;

import java.io.IOException;
import java.util.HashSet;

public class ReceivedCookiesInterceptor implements a0 {

    @Override
    public i0 a(a0.a_2 chain) throws IOException {

        i0 originalResponse = chain.a(chain.a());
        // Only responses that carry Set-Cookie touch the stored set, and the new set replaces all
        // earlier cookies instead of merging.
        if (!originalResponse.c("Set-Cookie").isEmpty()) {
            HashSet<String> cookies = new HashSet<>(originalResponse.c("Set-Cookie"));
            SharedPreferences.Editor editor = App.getAppContext().getSharedPreferences("config", Context.MODE_PRIVATE).edit();

            editor.putStringSet("cookie", cookies);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
        }

        return originalResponse;
    }
}
