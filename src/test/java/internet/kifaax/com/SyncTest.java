/*
 * Runs MainActivity.sync directly against a mock server, without the activity. With both answers
 * queued, it checks the request paths and the stored companies and prices. With the server shut
 * down, it checks that nothing is stored.
 */
package internet.kifaax.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import app.database.DatabaseHelper;
import app.model.ShirkadahaItem;
import app.network.ApiClient;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void syncStoresTheServersServicesAndPrices() throws Exception {
        MockWebServer server = new MockWebServer();
        // Answers are served in order, so the first goes to the services call and the second to
        // the prices call, matching the order in sync.
        server.enqueue(new MockResponse().setBody("{\"data\":["
                + "{\"shirkada\":\"Alpha\",\"logo\":\"a.png\",\"status\":1,\"last\":\"x\"},"
                + "{\"shirkada\":\"Beta\",\"logo\":\"b.png\",\"status\":0,\"last\":\"y\"}]}"));
        server.enqueue(new MockResponse().setBody("{\"data\":["
                + "{\"id\":1,\"shirkada\":\"Alpha\",\"price\":\"10\",\"data\":\"5 GB\",\"last\":\"x\"},"
                + "{\"id\":2,\"shirkada\":\"Alpha\",\"price\":\"2\",\"data\":\"1 GB\",\"last\":\"x\"},"
                + "{\"id\":3,\"shirkada\":\"Beta\",\"price\":\"3\",\"data\":\"1 GB\",\"last\":\"y\"}]}"));
        server.start();

        MainActivity.sync(ApiClient.create(server.url("/").toString()), db);

        // Both requests carry the company query, and the services request comes first.
        assertEquals("/App_Services/get?company=kifaax", server.takeRequest().getPath());
        assertEquals("/App_Price/get?company=kifaax", server.takeRequest().getPath());
        List<String> companies = new ArrayList<>();
        for (ShirkadahaItem item : db.getAllShirkadaha()) companies.add(item.getShirkada());
        assertEquals(List.of("Alpha", "Beta"), companies);
        List<String> data = new ArrayList<>();
        try (Cursor cursor = db.queryQiimahaByShirkada("Alpha")) {
            while (cursor.moveToNext()) data.add(cursor.getString(cursor.getColumnIndexOrThrow("COL_QIIMAHA_DATA")));
        }
        // Alpha's prices 10 and 2 come back sorted by price, so 1 GB comes before 5 GB, and Beta's
        // row is left out.
        assertEquals(List.of("1 GB", "5 GB"), data);
        server.shutdown();
    }

    @Test
    public void aServerThatIsDownLeavesTheStoreEmpty() throws Exception {
        // Starting and then stopping the server leaves an address with nothing listening. The
        // first call throws IOException, which sync catches and ignores.
        MockWebServer server = new MockWebServer();
        server.start();
        String url = server.url("/").toString();
        server.shutdown();

        MainActivity.sync(ApiClient.create(url), db);

        // The exception skips both calls, so the table stays as it was, which here is empty.
        assertTrue(db.getAllShirkadaha().isEmpty());
    }
}
