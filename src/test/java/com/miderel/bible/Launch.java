package com.miderel.bible;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts MainActivity as a first start on Robolectric, waits out
 * the setup dialog and prints what the home screen shows. Not a test; surefire's default includes
 * skip it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Six seconds of looper time let the first-start setup dialog finish before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        RecyclerView list = activity.findViewById(R.id.recycle);
        // No window draws the list here, so it is measured unspecified and laid out by hand. The
        // 100000 px height lets every book row become a child.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 100000);
        System.out.println("Toolbar: " + activity.toolbar.getTitle());
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText());
        }
    }
}
