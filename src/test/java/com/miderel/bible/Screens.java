package com.miderel.bible;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PrefHelper;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Steps shared by the tests: start the app as a user does and read what its screens show. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

    MainActivity activity;

    /** A later start (the setup dialog already done): home shows at once. */
    MainActivity start() {
        // FIRSTSTART false skips the setup dialog, so home is on screen after one idle.
        PrefHelper.instance.putBooleanPref(app(), "FIRSTSTART", false);
        activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        return activity;
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the looper for a second, long enough for posted work and screen transitions. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    Fragment screen() {
        // The current screen is whatever fragment sits in the landing container that
        // FragmentNavigator replaces.
        return activity.getSupportFragmentManager().findFragmentById(R.id.landingScreenContainer);
    }

    <T extends View> T find(int id) {
        // Looks only inside the current screen, so views of the toolbar or drawer are not found
        // here.
        return screen().getView().findViewById(id);
    }

    void click(View view) {
        view.performClick();
        // Every click is followed by an idle, so callers read the settled screen and any committed
        // fragment.
        idle();
    }

    void drawer(int itemId) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    /** The rows of the screen's list, all laid out. */
    List<View> rows() {
        RecyclerView list = find(R.id.recycle);
        // An exact 1080 by 200000 px layout is tall enough for RecyclerView to create a child for
        // every row of the lists these tests use.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    Intent started() {
        // Consumes the intent: each call returns the next started activity, or null once none is
        // left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The text handed to the share chooser that the app started last. */
    String sharedText() {
        Intent chooser = started();
        // Fails unless the last start was a chooser; the shared text sits in the intent the
        // chooser wraps.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Runs SQL on the app's Bible.db, as a test's own setup. */
    static void sql(String statement, Object... args) {
        // Uses its own connection and closes it after one statement, so the change is on disk
        // before the screen under test queries it.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("Bible.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL(statement, args);
        db.close();
    }
}
