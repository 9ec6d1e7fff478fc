/*
 * Builds an about screen: it inflates one layout, fills its text views from string resources and
 * turns phone numbers in the info text into tappable links. It then configures an a_2 object from
 * the fragment's context and adds the view it returns to a frame layout. A configuration change
 * clears the fragment's root and repeats the same steps inside it, so both paths share initViews.
 */
package app.about;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import internet.kifaax.com.App;
import internet.kifaax.com.R;

import l.a.a.f.a_2;

public class AboutFragment extends Fragment   {

    /**
     * Reassigned on every initViews call, so after a configuration change it refers to the text
     * view in the newest inflated layout.
     */
    public TextView versionView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.activity_about_app, container, false);
        initViews(inflate);
        return  inflate;
    }
    public final void initViews(View view) {
        // Any exception in the setup below is caught and ignored, so a missing view or context
        // leaves the remaining steps undone while onCreateView still returns the inflated layout.
        try {

            FrameLayout frameLayout = view.findViewById(R.id.about_app_FrameLayout);

            versionView = view.findViewById(R.id.app_version);
            versionView.setText("Version 10.21");

            TextView appName = view.findViewById(R.id.app_name);
            TextView briefInfo = view.findViewById(R.id.brief_info);
            TextView infoView = view.findViewById(R.id.textView_info);
            appName.setText(getContext().getString(R.string.app_name));
            briefInfo.setText(getContext().getString(R.string.brief_info));
            infoView.setText(getContext().getString(R.string.textView_info));
            infoView.setLinkTextColor(App.getAppResources().getColor(R.color.link));
            infoView.setMovementMethod(LinkMovementMethod.getInstance());
            // Linkify works on the text already set, turning phone-number patterns into link spans
            // that the movement method makes tappable; calling setText afterwards would replace
            // the text and drop these links.
            Linkify.addLinks(infoView, Linkify.PHONE_NUMBERS);

            a_2 create = a_2.a(getContext());

            create.a(true);
            // add facebook action
            create.a(getContext().getString(R.string.addFacebookAction));
            // add tell action
            create.b(getContext().getString(R.string.addWhatsappAction), getContext().getString(R.string.addTellAction));
            // add website action

            create.g(getContext().getString(R.string.addWebsiteAction));

            // add twitter action

            create.e(getContext().getString(R.string.addTwitterAction));
            // add instagram action
            create.c(getContext().getString(R.string.addInstagramAction));
            create.a();

            // add more from me action
            create.d(getContext().getString(R.string.addMoreFromMeAction));

            create.n();

            // add share action with specific text
            create.a(getContext().getString(R.string.addShareAction),
                    getContext().getString(R.string.addUrldActiondownload));

           create.b();

            create.a(2);

            // add feedback action
            create.a(getContext().getString(R.string.addFeedbackActionMAIL),
                    "feedback about" + getContext().getString(R.string.app_name) + " version: ",
                    "Magacaada : \n" +
                            "Taleefoon Numbarkaada : \n" +
                            "Maxaad ka cabanaysaa : ",
                    "10"


            );
            create.c(true);
            create.b(true);
            // The view returned by create.c() is added last, after every configuration call on
            // create, as the frame layout's child.
            frameLayout.addView(create.c());
        } catch (Exception e) {
        }
     }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // getView() is the root returned from onCreateView, so the layout must have a ViewGroup as
        // its root for this cast to hold.
        reinflateLayout(LayoutInflater.from(getContext()), (ViewGroup) getView());
    }

    public final void reinflateLayout(LayoutInflater inflater, ViewGroup root) {
        // Removes the old children without requesting a layout pass; inflate with a non-null root
        // then attaches a fresh copy and returns that root, so initViews looks up its views inside
        // it.
        root.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.activity_about_app, root);
        this.initViews(view);
    }

}
