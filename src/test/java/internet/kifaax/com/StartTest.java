/*
 * Launches MainActivity as the launcher would and waits for its start-up sync to finish. It then
 * checks the application class, the fragment shown and the version text, and prints the screen's
 * texts and the stored company count.
 */
package internet.kifaax.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.about.AboutFragment;
import app.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher does. Run alone (see README), it also prints what the screen
 * shows and what the start's sync stored.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsTheAboutScreen() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Joining the sync thread means the database read below sees whatever the sync stored, or
        // failed to store.
        activity.sync.join();

        assertTrue(activity.getApplication() instanceof App);
        // App.onCreate stored this same application object.
        assertSame(activity.getApplication(), App.getAppContext());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(shown instanceof AboutFragment);
        TextView version = activity.findViewById(R.id.app_version);
        assertEquals("Version 10.21", version.getText().toString());

        System.out.println("Screen: " + version.getText() + " | "
                + ((TextView) activity.findViewById(R.id.app_name)).getText() + " | "
                + ((TextView) activity.findViewById(R.id.brief_info)).getText() + " | "
                + ((TextView) activity.findViewById(R.id.textView_info)).getText());
        // A new helper on the same context reads the same database the sync thread wrote to.
        System.out.println("Stored companies: "
                + new DatabaseHelper(activity).getAllShirkadaha().size());
    }
}
