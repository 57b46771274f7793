/*
 * Handles a tap on a chapter button. It saves the chapter number to the "Chapter" preference and
 * looks up the highest verse position for the saved book and that chapter. It then opens
 * VersePickerFragment with that value as "noOfVerses".
 */
package app.bible.reader;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.prefs.FragmentNavigator;
import app.prefs.PrefHelper;


import com.miderel.bible.MainActivity;
import com.miderel.bible.R;

public class ChapterButtonClickListener implements View.OnClickListener {
    public final ChapterPickerFragment picker;

    @Override
    public void onClick(View view) {
        // The button label is the chapter number, because ChapterPickerFragment sets each label
        // to its index.
        String myText = ""+((Button) view).getText();
        PrefHelper.instance.putStringPref(picker.rootView.getContext(), "Chapter", myText);
        Bundle args = new Bundle();
        // Falls back to book id "523" when no book has been saved yet.
        String curbook = PrefHelper.instance.getStringPref(picker.rootView.getContext(), "Book", "523");
        String chapterNo = myText;
        // Book "530" with chapter "4" asks for the top position among that chapter's rows, and the
        // result is passed on unchanged as the argument.
        Integer noofVerses = MainActivity.preferenceStore.getMaxPosition(curbook,chapterNo);
        args.putInt("noOfVerses", noofVerses);

        Fragment mFragment = new VersePickerFragment();
        mFragment.setArguments(args);

        FragmentNavigator.navigateTo(
                R.id.landingScreenContainer,
                mFragment,
                (FragmentActivity) picker.rootView.getContext(),
                null,
                FragmentNavigator.Transition.SLIDE_LEFT);

    }

    public ChapterButtonClickListener(ChapterPickerFragment picker) {
        this.picker=picker;
    }
}
