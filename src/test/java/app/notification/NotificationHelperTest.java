/*
 * Drives NotificationHelper against Robolectric's notification and activity managers. Plain
 * notifications post under id 100 with title, big text, a raw sound, a timestamp-based time and
 * the given intent. Picture notifications download their image and post under id 101, falling back
 * to id 100 when the address or download fails. Empty messages post nothing, and the timestamp
 * parser and background check are tested on their own.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final NotificationHelper helper = new NotificationHelper(context);
    private final NotificationManager manager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    private final Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/offer"));

    /**
     * Reads back what the helper posted under the id, or null if nothing was posted.
     */
    private Notification posted(int id) {
        return shadowOf(manager).getNotification(id);
    }

    @Test
    public void plainNotificationIsPostedWithItsTextSoundAndIntent() {
        helper.showNotification("New prices", "Bundles are cheaper today", "2026-12-16 10:30:00", open);

        Notification n = posted(100);
        assertEquals("New prices", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Bundles are cheaper today", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Bundles are cheaper today", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(Uri.parse("android.resource://internet.kifaax.com/raw/notification"), n.sound);
        // The notification time is the parsed timestamp, not the moment of posting.
        assertEquals(NotificationHelper.parseTimestamp("2026-12-16 10:30:00"), n.when);
        assertNotNull(n.getLargeIcon());
        Intent sent = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(open.getData(), sent.getData());
        // The content intent must carry FLAG_ACTIVITY_NEW_TASK, which Android requires when an
        // activity is started from outside an activity.
        assertTrue((sent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void pictureNotificationShowsTheDownloadedImage() throws Exception {
        MockWebServer server = new MockWebServer();
        // Serves the app's own launcher PNG, so this relative path needs the module directory as
        // the working directory.
        byte[] png = Files.readAllBytes(new File("src/main/res/drawable/ic_launcher.png").toPath());
        server.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png)));
        server.start();

        helper.showNotificationWithImage("Offer", "<b>Half</b> price", "2026-12-16 10:30:00", open,
                "http://127.0.0.1:" + server.getPort() + "/offer.png");

        Notification n = posted(101);
        Bitmap picture = n.extras.getParcelable(Notification.EXTRA_PICTURE);
        assertEquals(48, picture.getWidth());
        // The summary is the message with its HTML markup removed, so "<b>Half</b> price" becomes
        // "Half price".
        assertEquals("Half price", n.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
        assertEquals("Offer", n.extras.getCharSequence(Notification.EXTRA_TITLE_BIG).toString());
        // A picture notification is posted instead of the plain one, so nothing appears under id
        // 100.
        assertNull(posted(100));
        server.shutdown();
    }

    @Test
    public void badImageAddressOrFailedDownloadFallsBackToThePlainNotification() throws Exception {
        // "pic" is not a usable address, so the helper posts the plain notification instead.
        helper.showNotificationWithImage("Offer", "Short address", "2026-12-16 10:30:00", open, "pic");
        assertEquals("Short address", posted(100).extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());

        // Starting and then stopping a server yields a local port that refuses connections, so the
        // download fails.
        MockWebServer server = new MockWebServer();
        server.start();
        int port = server.getPort();
        server.shutdown();

        helper.showNotificationWithImage("Offer", "Half price", "2026-12-16 10:30:00", open,
                "http://127.0.0.1:" + port + "/offer.png");

        // No picture notification is posted, and the plain one under id 100 now holds the second
        // message.
        assertNull(posted(101));
        assertEquals("Half price", posted(100).extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
    }

    @Test
    public void emptyMessagePostsNothing() {
        helper.showNotification("Title", "", "2026-12-16 10:30:00", open);

        // An empty message posts nothing at all, under any id.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void timestampsParseToMillisecondsAndBadTextToZero() throws Exception {
        // Builds the expected value with the same pattern in the default time zone, so the test
        // holds in any zone.
        long expected = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-12-16 10:30:00").getTime();
        assertEquals(expected, NotificationHelper.parseTimestamp("2026-12-16 10:30:00"));
        // A date in another format does not throw; it gives 0.
        assertEquals(0, NotificationHelper.parseTimestamp("16/12/2026"));
    }

    @Test
    public void backgroundIsToldFromForeground() {
        // With no process list set, the helper reports the app as in the foreground.
        assertFalse(NotificationHelper.isAppInBackground(context));

        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        // A process entry for this package with cached importance makes the helper report the
        // background.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        process.pkgList = new String[] {context.getPackageName()};
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));

        assertTrue(NotificationHelper.isAppInBackground(context));
    }
}
