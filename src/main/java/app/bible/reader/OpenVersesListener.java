package app.bible.reader;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.prefs.FragmentNavigator;

import com.miderel.bible.R;

/**
 * Opens ChapterPickerFragment2 from the chapter title, sliding up.
 */
public class OpenVersesListener implements View.OnClickListener {
    public final ReadingsFragment picker;

    public OpenVersesListener(ReadingsFragment picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {

        FragmentNavigator.navigateTo(R.id.landingScreenContainer, new ChapterPickerFragment2(), (FragmentActivity) picker.getContext(), null, FragmentNavigator.Transition.SLIDE_UP);
    }
}
