/*
 * Adds the about screen on first creation, then builds the API client from server_url and a
 * database helper. It hands both to a background thread that fetches companies and then prices,
 * writing each list to its table. sync is static and package-visible, so tests can run it directly
 * against a mock server.
 */
package internet.kifaax.com;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.about.AboutFragment;
import app.database.DatabaseHelper;
import app.model.PriceResponse;
import app.model.ServicesResponse;
import app.network.ApiClient;
import app.network.ApiService;

import java.io.IOException;

/**
 * The launcher: shows the about screen and, off the main thread, stores the services and prices
 * that the app's server gives.
 */
public class MainActivity extends FragmentActivity {

    /**
     * Kept in a field so tests can join the thread before they read the database.
     */
    Thread sync;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the existing fragment, so adding one
        // again would stack a second about screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new AboutFragment())
                    .commit();
        }
        final ApiService api = ApiClient.create(getString(R.string.server_url));
        final DatabaseHelper db = new DatabaseHelper(this);
        // Android forbids network calls on the main thread, so both blocking execute() calls run
        // here.
        sync = new Thread(() -> sync(api, db));
        sync.start();
    }

    /**
     * Stores what each call answers; a call that fails leaves its table as it was.
     */
    static void sync(ApiService api, DatabaseHelper db) {
        try {
            // body() gives null for a non-success response, so a server error skips that table
            // instead of clearing it.
            ServicesResponse services = api.getServices().execute().body();
            if (services != null) {
                db.insertShirkadahaList(services.getData());
            }
            // An IOException in the services call jumps to the catch, so prices are then not
            // fetched at all.
            PriceResponse prices = api.getPrices().execute().body();
            if (prices != null) {
                db.insertQiimahaList(prices.getData());
            }
        } catch (IOException e) {
            // The server can't be reached; the app goes on with what it has stored.
        }
    }
}
