/*
 * Click handler for a verse-number button. It stores the button's label as the "Verse" preference
 * and fades in a new ReadingsFragment, which scrolls to that verse; label "12" lands on row 11.
 */
package app.bible.reader;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import app.prefs.FragmentNavigator;
import app.prefs.PrefHelper;

import com.miderel.bible.R;

public class VerseButtonListener implements View.OnClickListener {
    public final VersePickerFragment picker;

    public VerseButtonListener(VersePickerFragment picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        // Concatenating with "" turns the button's CharSequence text into a String.
        String i = "" +((Button)v).getText();
        PrefHelper.instance.putStringPref(picker.rootView.getContext(), "Verse", i);
        FragmentNavigator.navigateTo(R.id.landingScreenContainer, new ReadingsFragment(), (FragmentActivity)picker.rootView.getContext(), null, FragmentNavigator.Transition.FADE_IN);
    }
}
