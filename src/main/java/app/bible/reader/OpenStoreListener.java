/*
 * Opens the store listing for the given application id when a dialog button is pressed.
 */
package app.bible.reader;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.miderel.bible.MainActivity;

public class OpenStoreListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final String appId;

    public OpenStoreListener(MainActivity mainActivity, String applicationId) {
        activity = mainActivity;
        appId = applicationId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The market scheme needs an installed store app, and the web address is the fallback when
        // none exists. The button index is not used, so every button this is attached to acts the
        // same.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appId)));
        }
    }

}
