/*
 * Exercises DatabaseHelper on Robolectric's application context. Companies are inserted, read back
 * in insertion order, looked up, updated and cleared. Prices arrive as Gson-built items and come
 * back per company in price order. onUpgrade is checked against an outdated table, and manage
 * entries keep one value per name.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.PriceResponse;
import app.model.QiimahaItem;
import app.model.ShirkadahaItem;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    private static ShirkadahaItem company(String name, String logo, int status, String last) {
        ShirkadahaItem item = new ShirkadahaItem();
        item.setShirkada(name);
        item.setLogo(logo);
        item.setStatus(status);
        item.setLast(last);
        return item;
    }

    /** Rows as the server sends them: id, shirkada, price, data. */
    private static List<QiimahaItem> prices(String... rows) {
        List<String> items = new ArrayList<>();
        for (String row : rows) {
            // Fields are split on commas, so no field may contain one, and last is always "t".
            // Going through Gson builds the items as the server's JSON would, since QiimahaItem
            // has no setters.
            String[] f = row.split(",");
            items.add(String.format("{\"id\":%s,\"shirkada\":\"%s\",\"price\":\"%s\",\"data\":\"%s\",\"last\":\"t\"}",
                    f[0], f[1], f[2], f[3]));
        }
        return new Gson().fromJson("{\"data\":[" + String.join(",", items) + "]}", PriceResponse.class).getData();
    }

    /**
     * Lists a company's prices as "id:data" strings in the cursor's order. Try-with-resources
     * closes the cursor when the loop ends.
     */
    private List<String> rows(String shirkada) {
        List<String> found = new ArrayList<>();
        try (Cursor cursor = db.queryQiimahaByShirkada(shirkada)) {
            while (cursor.moveToNext()) {
                found.add(cursor.getInt(cursor.getColumnIndexOrThrow("COL_QIIMAHA_ID")) + ":"
                        + cursor.getString(cursor.getColumnIndexOrThrow("COL_QIIMAHA_DATA")));
            }
        }
        return found;
    }

    /**
     * Joins each company's name, logo, status and last with slashes, separating items with spaces,
     * so a whole table compares as one string.
     */
    private String describe(List<ShirkadahaItem> items) {
        StringBuilder s = new StringBuilder();
        for (ShirkadahaItem i : items) {
            s.append(i.getShirkada()).append('/').append(i.getLogo()).append('/').append(i.getStatus())
                    .append('/').append(i.getLast()).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void companiesAreStoredFoundUpdatedAndCleared() {
        assertTrue(db.getAllShirkadaha().isEmpty());
        db.insertShirkadahaList(List.of(company("Alpha", "a.png", 1, "mon"), company("Beta", "b.png", 0, "tue")));

        assertEquals("Alpha/a.png/1/mon Beta/b.png/0/tue", describe(db.getAllShirkadaha()));
        assertTrue(db.existsShirkadaha("Beta"));
        assertTrue(db.existsShirkadahaByLast("mon"));

        // The update is keyed by name and rewrites logo, status and last without changing the row
        // order.
        db.updateShirkadaha("Alpha", "new.png", 0, "wed");
        assertEquals("Alpha/new.png/0/wed Beta/b.png/0/tue", describe(db.getAllShirkadaha()));

        db.clearShirkadaha();
        assertTrue(db.getAllShirkadaha().isEmpty());
        assertFalse(db.existsShirkadaha("Alpha"));
    }

    @Test
    public void companyInsertKeepsARowAndTheListReplacesIt() {
        db.insertShirkadaha(company("Alpha", "a.png", 1, "mon"));
        // A second single insert with the same name leaves the first row untouched. The list
        // insert below replaces it and drops the old last value "mon".
        db.insertShirkadaha(company("Alpha", "other.png", 0, "tue"));
        assertEquals("Alpha/a.png/1/mon", describe(db.getAllShirkadaha()));

        db.insertShirkadahaList(List.of(company("Alpha", "other.png", 0, "tue")));
        assertEquals("Alpha/other.png/0/tue", describe(db.getAllShirkadaha()));
        assertFalse(db.existsShirkadaha("Gamma"));
        assertFalse(db.existsShirkadahaByLast("mon"));
        // Updating a name that has no row changes nothing and adds nothing.
        db.updateShirkadaha("Gamma", "g.png", 1, "sun");
        assertEquals("Alpha/other.png/0/tue", describe(db.getAllShirkadaha()));
    }

    @Test
    public void pricesAreStoredInAscendingOrderAndCleared() {
        db.insertQiimahaList(prices("1,Alpha,10,5 GB", "2,Alpha,2,1 GB", "3,Beta,3,1 GB", "4,Alpha,5,2 GB"));

        // Order is numeric by price: prices 10, 2 and 5 give ids 2, 4, 1, whereas text order would
        // have put "10" first. Beta's row stays out of Alpha's result.
        assertEquals(List.of("2:1 GB", "4:2 GB", "1:5 GB"), rows("Alpha"));
        assertTrue(db.existsQiimahaById(3));
        assertFalse(db.existsQiimahaById(9));

        db.clearQiimaha();
        assertEquals(List.of(), rows("Alpha"));
        assertFalse(db.existsQiimahaById(3));
    }

    @Test
    public void pricesReplaceARowThatClashesOnIdOrOnCompanyAndPrice() {
        db.insertQiimahaList(prices("1,Alpha,10,5 GB", "2,Alpha,2,1 GB"));
        // Id 1 clashes by id, so its row becomes price 12 and 6 GB. Id 7 clashes with id 2 on
        // Alpha and price 2, so id 2's row is replaced. Sorted by price, 2 before 12 puts 7 before
        // 1.
        db.insertQiimahaList(prices("1,Alpha,12,6 GB", "7,Alpha,2,1.5 GB"));

        assertEquals(List.of("7:1.5 GB", "1:6 GB"), rows("Alpha"));
        assertFalse(db.existsQiimahaById(2));
    }

    @Test
    public void upgradeRecreatesTheTablesInTheCurrentSchema() {
        SQLiteDatabase handle = db.getWritableDatabase();
        // Swaps QIIMAHA for a one-column table as an older schema, then calls onUpgrade directly.
        // The insert and query below work only if the table was rebuilt with every column.
        handle.execSQL("DROP TABLE QIIMAHA");
        handle.execSQL("CREATE TABLE QIIMAHA (COL_QIIMAHA_ID INTEGER PRIMARY KEY)");
        db.onUpgrade(handle, 1, 2);
        handle.close();

        db.insertQiimahaList(prices("1,Alpha,10,5 GB"));
        assertEquals(List.of("1:5 GB"), rows("Alpha"));
    }

    @Test
    public void manageEntriesKeepOneRowPerName() {
        db.insertManage("prices", "v1", "mon");
        assertTrue(db.existsManageEntry("prices", "v1"));
        assertTrue(db.existsManageByLast("mon"));

        // A second value under the same name replaces the first, together with its last field, and
        // it does not match under another name.
        db.insertManage("prices", "v2", "tue");
        assertFalse(db.existsManageEntry("prices", "v1"));
        assertTrue(db.existsManageEntry("prices", "v2"));
        assertFalse(db.existsManageEntry("other", "v2"));
        assertFalse(db.existsManageByLast("mon"));
        assertTrue(db.existsManageByLast("tue"));
    }
}
