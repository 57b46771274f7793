/*
 * Swaps a new fragment into an activity's container with a named pair of animations. Each
 * Transition holds two animation resource ids, and navigateTo applies them to a replace
 * transaction. Commit only schedules that transaction, so the new screen appears once the main
 * looper runs.
 */
package app.prefs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.miderel.bible.R;

/**
 * Puts a screen into a container of the activity, with the enter and exit animations of the
 * chosen transition.
 */
public class FragmentNavigator {

    public enum Transition {
        FADE_IN(android.R.anim.fade_in, android.R.anim.fade_out),
        SLIDE_UP(R.anim.abc_slide_in_bottom, android.R.anim.fade_out),
        SLIDE_LEFT(R.anim.slide_in_right, R.anim.slide_out_left),
        SLIDE_RIGHT(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        /**
         * Resource ids of the animations for the incoming and the outgoing fragment.
         */
        public final int enter;
        public final int exit;

        Transition(int enter, int exit) {
            this.enter = enter;
            this.exit = exit;
        }
    }

    public static void navigateTo(int containerId, Fragment fragment, FragmentActivity activity, String tag, Transition transition) {
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(transition.enter, transition.exit)
                .replace(containerId, fragment, tag)
                .commit();
    }
}
