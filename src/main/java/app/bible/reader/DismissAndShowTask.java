/*
 * Runnable that dismisses the given progress dialog and then asks the activity to show its home
 * fragment, in that order.
 */
package app.bible.reader;

import android.app.ProgressDialog;

import com.miderel.bible.MainActivity;

public class DismissAndShowTask implements Runnable {
    public final MainActivity activity;
    public final ProgressDialog dialog;

    public DismissAndShowTask(MainActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
        activity.showHomeFragment();
    }
}
