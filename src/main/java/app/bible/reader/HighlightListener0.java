/*
 * Click handler for the first color button. It saves bookmark level 0 for the dialog's verse,
 * taking the book id from preferences, and then reloads ReadingsFragment with a fade.
 */
package app.bible.reader;

import android.view.View;

import app.prefs.FragmentNavigator;
import app.prefs.PrefHelper;

import com.miderel.bible.MainActivity;
import com.miderel.bible.R;

public class HighlightListener0 implements View.OnClickListener {

    public final VerseSettingsDialog setting;

    public HighlightListener0(VerseSettingsDialog setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        MainActivity.preferenceStore.setBookmark(
                PrefHelper.instance.getStringPref(setting.dialogView.getContext(), "Book", "523")
                , setting.chapter
                , setting.verse
                , 0);
        // Recreating the fragment rebinds every row. Level 0 matches none of ReadingsAdapter's 1
        // to 3 cases, so that row gets no color background.
        FragmentNavigator.navigateTo(R.id.landingScreenContainer, new ReadingsFragment(), setting.getActivity(), null, FragmentNavigator.Transition.FADE_IN);
    }
}
