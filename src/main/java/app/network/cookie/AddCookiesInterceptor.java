package app.network.cookie;

import android.content.Context;

import internet.kifaax.com.App;

import j.a0;
import j.g0;
import j.i0;

import java.io.IOException;
import java.util.HashSet;

public class AddCookiesInterceptor implements a0 {

    @Override
    public i0 a(a0.a_2 chain) throws IOException {
        g0.a_2 builder = chain.a().f();

        // Reads the set saved under "cookie" in the "config" preferences; it is null until a
        // response has stored cookies.
        HashSet<String> preferences = (HashSet) App.getAppContext().getSharedPreferences("config", Context.MODE_PRIVATE)
                .getStringSet("cookie", null);

        if (preferences != null) {
            for (String cookie : preferences) {
                // Each stored value is added as its own Cookie header.
                builder.a("Cookie", cookie);
            }
        }
        return chain.a(builder.a());
    }
}
