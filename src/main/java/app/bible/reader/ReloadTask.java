/*
 * Runnable that only resets the activity's backPressedOnce flag to false when it runs.
 */
package app.bible.reader;

import com.miderel.bible.MainActivity;

public class ReloadTask implements Runnable {
    public final MainActivity activity;

    public ReloadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
