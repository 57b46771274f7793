/*
 * Click handler for the fourth color button. It saves bookmark level 3 for the dialog's verse,
 * taking the book id from preferences.
 */
package app.bible.reader;

import android.view.View;

import app.prefs.FragmentNavigator;
import app.prefs.PrefHelper;

import com.miderel.bible.MainActivity;
import com.miderel.bible.R;

public class HighlightListener3 implements View.OnClickListener {

    public final VerseSettingsDialog setting;

    public HighlightListener3(VerseSettingsDialog setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        MainActivity.preferenceStore.setBookmark(
                PrefHelper.instance.getStringPref(setting.dialogView.getContext(), "Book", "523")
                , setting.chapter
                , setting.verse
                , 3);
        // The new ReadingsFragment queries the chapter again, and ReadingsAdapter paints level 3
        // with colorLightthree.
        FragmentNavigator.navigateTo(R.id.landingScreenContainer, new ReadingsFragment(), setting.getActivity(), null, FragmentNavigator.Transition.FADE_IN);
    }
}
