/*
 * Builds a vertical list of labelled text items, each starting its own intent when tapped. c()
 * returns that list, while the no-argument and flag methods only return the builder.
 */
package l.a.a.f;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the about-box builder of a library that no registry here serves. It has only the
 * members that AboutFragment calls: each action adds a tappable item that starts its intent, and
 * c() gives the view that holds the items. The calls that only style the box return the builder.
 */
public class a_2 {

    private final Context context;
    private final LinearLayout items;

    private a_2(Context context) {
        this.context = context;
        this.items = new LinearLayout(context);
        this.items.setOrientation(LinearLayout.VERTICAL);
    }

    public static a_2 a(Context context) {
        return new a_2(context);
    }

    private a_2 item(String label, final Intent intent) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setPadding(0, 24, 0, 24);
        view.setOnClickListener(v -> context.startActivity(intent));
        items.addView(view);
        return this;
    }

    private a_2 page(String label, String address) {
        return item(label, new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
    }

    /** Facebook page. */
    public a_2 a(String address) {
        return page("Facebook", address);
    }

    /** A chat with the first number and a call to the second. */
    public a_2 b(String chatNumber, String callNumber) {
        item("WhatsApp", new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + chatNumber)));
        return item("Call", new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callNumber)));
    }

    /** Website. */
    public a_2 g(String address) {
        return page("Website", address);
    }

    /** Twitter page. */
    public a_2 e(String address) {
        return page("Twitter", address);
    }

    /** Instagram page. */
    public a_2 c(String address) {
        return page("Instagram", address);
    }

    /** More apps from the maker. */
    public a_2 d(String address) {
        return page("More apps", address);
    }

    /** Shares the text through a chooser with this title. */
    public a_2 a(String title, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
        return item(title, Intent.createChooser(send, title));
    }

    /** A mail to the address; the version follows the subject. */
    public a_2 a(String address, String subject, String text, String version) {
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address))
                .putExtra(Intent.EXTRA_SUBJECT, subject + version)
                .putExtra(Intent.EXTRA_TEXT, text);
        return item("Feedback", mail);
    }

    public View c() {
        return items;
    }

    public a_2 a() {
        return this;
    }

    public a_2 a(boolean b) {
        return this;
    }

    public a_2 a(int i) {
        return this;
    }

    public a_2 b() {
        return this;
    }

    public a_2 b(boolean b) {
        return this;
    }

    public a_2 c(boolean b) {
        return this;
    }

    public a_2 n() {
        return this;
    }
}
