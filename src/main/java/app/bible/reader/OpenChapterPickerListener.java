/*
 * Handles clicks on the reader's chapter title by replacing the landing screen container's content
 * with a new chapter picker that slides up.
 */
package app.bible.reader;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.prefs.FragmentNavigator;

import com.miderel.bible.R;

/**
 * Opens ChapterPickerFragment from the chapter title, sliding up.
 */
public class OpenChapterPickerListener implements View.OnClickListener {
    public final ReadingsFragment picker;

    public OpenChapterPickerListener(ReadingsFragment picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {

        // The reader fragment's host context must be a FragmentActivity for this cast to hold.
        FragmentNavigator.navigateTo(R.id.landingScreenContainer, new ChapterPickerFragment(), (FragmentActivity) picker.getContext(), null, FragmentNavigator.Transition.SLIDE_UP);
    }
}
