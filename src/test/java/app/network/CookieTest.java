/*
 * Sends two calls through ApiClient to a mock server. It checks that a cookie set by the first
 * answer is saved in the app's preferences and attached to the second request.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import internet.kifaax.com.App;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CookieTest {

    @Test
    public void receivedCookieIsStoredAndSentOnLaterCalls() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().addHeader("Set-Cookie", "session=abc").setBody("{\"data\":[]}"));
        server.enqueue(new MockResponse().setBody("{\"data\":[]}"));
        server.start();
        ApiService api = ApiClient.create(server.url("/").toString());

        api.getServices().execute();
        api.getPrices().execute();

        // Requests come back in the order they were sent. The first went out before any cookie was
        // stored, and the second carries the saved one.
        assertNull(server.takeRequest().getHeader("Cookie"));
        assertEquals("session=abc", server.takeRequest().getHeader("Cookie"));
        // The cookies are kept as a string set under "cookie" in the private "config" preferences.
        Set<String> stored = App.getAppContext().getSharedPreferences("config", Context.MODE_PRIVATE)
                .getStringSet("cookie", null);
        assertEquals(Set.of("session=abc"), stored);
        server.shutdown();
    }
}
