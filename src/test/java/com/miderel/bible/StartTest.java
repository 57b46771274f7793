/*
 * Robolectric tests of how MainActivity starts, sharing the activity field and the screen, row and
 * text helpers of Screens. A first launch shows a progress dialog that blocks the home screen
 * until the main looper is advanced. A later start shows the home list at once, and an intent
 * carrying the ApiClicked extra starts a store page.
 */
package com.miderel.bible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.bible.reader.HomeFragment;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends Screens {

    @Test
    public void firstStartShowsSetupThenHomeWithTheOldTestament() {
        activity = Robolectric.setupActivity(MainActivity.class);
        Dialog setup = ShadowDialog.getLatestDialog();
        assertTrue(setup instanceof ProgressDialog);
        assertTrue(setup.isShowing());
        assertNull(screen());

        // Running the main looper's tasks due within six seconds lets the setup finish and dismiss
        // its dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(setup.isShowing());
        assertTrue(screen() instanceof HomeFragment);
        List<View> rows = rows();
        // Genesis and Malachi bound the 46 Old Testament books, at indexes 0 and 45.
        assertEquals(46, rows.size());
        assertEquals("Genesis", text(rows.get(0), R.id.title));
        assertEquals("Malachi", text(rows.get(45), R.id.title));
        assertEquals("Catholic Bible", activity.getTitle().toString());
        // The ad banner and crash reporting started on their stand-ins.
        assertNotNull(activity.adView);
    }

    @Test
    public void laterStartShowsHomeAtOnce() {
        start();
        assertTrue(screen() instanceof HomeFragment);
        assertEquals(46, rows().size());
        // A null latest dialog means this start showed no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void apiClickedExtraOpensTheStorePage() {
        Intent intent = new Intent(app(), MainActivity.class).putExtra("ApiClicked", "yes");
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals("market://details?id=com.miderel.bible", started().getDataString());
    }
}
