/*
 * Dialog button listener that opens the store listing for the application id it was given.
 */
package app.bible.reader;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.miderel.bible.MainActivity;

public class OpenStoreCopyListener implements  DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final String appId;

    public OpenStoreCopyListener(MainActivity mainActivity, String applicationId) {
        activity = mainActivity;
        appId = applicationId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The store app's scheme is tried first, and the web listing is opened only if no activity
        // handles it; a failure on the web listing is not caught. Which button was pressed is
        // ignored.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appId)));
        }
    }

}
