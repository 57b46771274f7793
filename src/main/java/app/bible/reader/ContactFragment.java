/*
 * Builds the contact screen and hands each button to a listener object that calls back into this
 * fragment. Rating goes through openRatePage, which builds its store intent with buildStoreIntent
 * and then records a preference flag. The version label reads the stored "LatestVersion" number to
 * decide whether to show an update prompt.
 */
package app.bible.reader;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.prefs.PrefHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miderel.bible.R;

public class ContactFragment extends Fragment {

    public TextView versionView;
    public View rootView;

    /**
     * Tries the store app's scheme first and falls back to the web listing when no activity can
     * open it. "isRated" is set after either launch, but an exception thrown by the fallback skips
     * it.
     */
    public void openRatePage() {
        try {
            startActivity(buildStoreIntent("market://details"));
        } catch (ActivityNotFoundException anfe) {
            startActivity(buildStoreIntent("https://play.google.com/store/apps/details"));
        }
        PrefHelper.instance.putBooleanPref(getContext(), "isRated", true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.contact_scrolling, container, false);
        FloatingActionButton actionButtonThatDisappears = rootView.findViewById(R.id.fab);
        actionButtonThatDisappears.setOnClickListener(new RateFabListener(this));

        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        rootView.findViewById(R.id.share).setOnClickListener(new ShareClickListener(this));

        rootView.findViewById(R.id.rate).setOnClickListener(new RateClickListener(this));

        rootView.findViewById(R.id.email).setOnClickListener(new EmailClickListener(this));

        versionView = rootView.findViewById(R.id.currentVersion);
        String currentVersion = "2.2";
        // With nothing stored, the default 8 is read and the plain label shows. A stored 9
        // switches the label to the outdated text and makes it a second rate button.
        int latestVersion = PrefHelper.instance.getIntPref(getContext(), "LatestVersion", 8);
        if (latestVersion > 8) {
            versionView.setText("Current Version: " + currentVersion + " (outdated)" + "\n    Please click here to update");
            versionView.setOnClickListener(new RateClickListener(this));
        } else {
            versionView.setText("Current Version: " + currentVersion);
        }

        return rootView;
    }

    public final Intent buildStoreIntent(String storeUrl) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", storeUrl, getContext().getPackageName())));
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return marketIntent;
    }
}
