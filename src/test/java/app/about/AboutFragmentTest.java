/*
 * Runs MainActivity under Robolectric and checks the about screen: its titles, its linked info
 * text, the nine items of the about box and the web intent one of them starts. It also checks that
 * a landscape configuration change rebuilds the views inside the same activity instance.
 */
package app.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import internet.kifaax.com.MainActivity;
import internet.kifaax.com.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    /**
     * Walks the view tree depth-first and gathers every view with the id, so a test can tell one
     * copy from several.
     */
    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /**
     * Finds an about-box item by its label, using contentEquals because getText gives a
     * CharSequence. A missing label fails the test.
     */
    private static TextView item(ViewGroup items, String label) {
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView item = (TextView) items.getChildAt(i);
            if (label.contentEquals(item.getText())) return item;
        }
        throw new AssertionError("no item " + label);
    }

    @Test
    public void aboutScreenShowsItsTextsLinksAndActions() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertEquals("Internet Prices", ((TextView) activity.findViewById(R.id.app_name)).getText().toString());
        assertEquals(activity.getString(R.string.brief_info),
                ((TextView) activity.findViewById(R.id.brief_info)).getText().toString());
        TextView info = activity.findViewById(R.id.textView_info);
        // Only one URL span may exist, and it must be a tel: link, so the info text links a phone
        // number and nothing else.
        URLSpan[] links = ((Spanned) info.getText()).getSpans(0, info.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertTrue(links[0].getURL().startsWith("tel:"));
        assertEquals(activity.getColor(R.color.link), info.getLinkTextColors().getDefaultColor());

        FrameLayout box = activity.findViewById(R.id.about_app_FrameLayout);
        // The about box holds a single child, which is the list of items.
        ViewGroup items = (ViewGroup) box.getChildAt(0);
        assertEquals(9, items.getChildCount());
        // Tapping Website records the started intent in Robolectric's shadow instead of launching
        // anything.
        item(items, "Website").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.com/"), started.getData());
    }

    @Test
    public void configurationChangeRebuildsTheScreenInPlace() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Copies the current configuration with only the orientation changed.
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        View before = activity.findViewById(R.id.app_version);

        controller.configurationChange(landscape);

        // The same instance means the activity was not destroyed and recreated. The version view
        // still differs from the one taken before, so the content was rebuilt in place.
        assertTrue(controller.get() == activity);
        List<View> versions = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), R.id.app_version, versions);
        // Exactly one version view, and one child in the box, show that the old layout was
        // replaced rather than kept beside the new one.
        assertEquals(1, versions.size());
        assertTrue(versions.get(0) != before);
        assertEquals("Version 10.21", ((TextView) versions.get(0)).getText().toString());
        List<View> boxes = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), R.id.about_app_FrameLayout, boxes);
        assertEquals(1, ((ViewGroup) boxes.get(0)).getChildCount());
    }
}
