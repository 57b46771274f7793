/*
 * Tests the verse pager opened on Genesis 1. Each test writes a note into verse 6 through SQL,
 * stores the Book and ID preferences, and starts ContentActivity. It then reads the page's title,
 * content and favourite icon.
 */
package com.miderel.bible;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import app.prefs.PrefHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ContentActivityTest extends Screens {

    ContentActivity pager;

    /** Starts the pager on Genesis 1, whose last verse (6) holds the given note. */
    void openWithNote(String note) {
        start();
        // The note is written before setupActivity, so the first page shown already holds it.
        sql("UPDATE texts SET note = ? WHERE chapter_id = '523' AND chapter_num = '1' AND position = '6'", note);
        PrefHelper.instance.putStringPref(app(), "Book", "523");
        PrefHelper.instance.putStringPref(app(), "ID", "1");
        pager = Robolectric.setupActivity(ContentActivity.class);
        idle();
    }

    int icon() {
        // The resource id the fab's current drawable was created from, read through its
        // Robolectric shadow.
        return shadowOf(((ImageView) pager.findViewById(R.id.fab)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pageShowsTheStoredVerseAndItsNote() {
        openWithNote("1 note");
        assertEquals("Genesis chapter 1 verse 6: placeholder text\nBible: 1 note",
                ((TextView) pager.findViewById(R.id.title)).getText().toString());
        assertEquals("1 note", ((TextView) pager.findViewById(R.id.content)).getText().toString());
        // A note of "1 note" starts with the love icon, and a click swaps it to unlove; a "plain"
        // note shows the reverse.
        assertEquals(R.drawable.love, icon());
        pager.findViewById(R.id.fab).performClick();
        assertEquals(R.drawable.unlove, icon());
    }

    @Test
    public void favouriteButtonOfANoteWithoutOneShowsLove() {
        openWithNote("plain");
        assertEquals(R.drawable.unlove, icon());
        pager.findViewById(R.id.fab).performClick();
        assertEquals(R.drawable.love, icon());
    }
}
