/*
 * Click handler for the reader's next-chapter button. It stores the following chapter number and a
 * verse of "0" in preferences. It then replaces the landing container with a fresh
 * ReadingsFragment, which slides in from the left and reads those values when it builds its view.
 */
package app.bible.reader;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.prefs.FragmentNavigator;
import app.prefs.PrefHelper;

import com.miderel.bible.R;

public class ChapterNextListener implements View.OnClickListener {
    public final ReadingsFragment picker;
    public final Integer chapter;

    public ChapterNextListener(ReadingsFragment picker, Integer chapter) {
        this.picker = picker;
        this.chapter = chapter;
    }

    @Override
    public void onClick(View v) {
        // The chapter is the one this listener was built with, so chapter 4 writes "5".
        PrefHelper.instance.putStringPref(picker.getContext(), "Chapter", String.valueOf(chapter+1));
        PrefHelper.instance.putStringPref(picker.getContext(), "Verse", "0");
        FragmentNavigator.navigateTo(R.id.landingScreenContainer, new ReadingsFragment(), (FragmentActivity) picker.getContext(), null, FragmentNavigator.Transition.SLIDE_LEFT);
    }
}
