/*
 * Click handler for the previous-chapter button. It stores the chapter before the one it was built
 * with and a verse of "0". It then swaps in a new ReadingsFragment, sliding in from the right,
 * which reloads from those preferences.
 */
package app.bible.reader;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.prefs.FragmentNavigator;
import app.prefs.PrefHelper;

import com.miderel.bible.R;

public class ChapterPrevListener implements View.OnClickListener {
    public final ReadingsFragment picker;
    public final Integer chapter;

    public ChapterPrevListener(ReadingsFragment picker, Integer chapter) {
        this.picker = picker;
        this.chapter = chapter;
    }

    @Override
    public void onClick(View v) {
        // Chapter 4 writes "3". ReadingsFragment hides this button on chapter 1, so it is not
        // offered there.
        PrefHelper.instance.putStringPref(picker.getContext(), "Chapter", String.valueOf(chapter-1));
        PrefHelper.instance.putStringPref(picker.getContext(), "Verse", "0");
        FragmentNavigator.navigateTo(R.id.landingScreenContainer, new ReadingsFragment(), (FragmentActivity) picker.getContext(), null, FragmentNavigator.Transition.SLIDE_RIGHT);
    }
}
