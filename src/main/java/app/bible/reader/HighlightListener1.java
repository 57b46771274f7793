/*
 * Click handler for the second color button. It saves bookmark level 1 for the dialog's verse and
 * reloads ReadingsFragment with a fade, so the rebound row draws colorLightone.
 */
package app.bible.reader;

import android.util.Log;
import android.view.View;

import app.prefs.FragmentNavigator;
import app.prefs.PrefHelper;

import com.miderel.bible.MainActivity;
import com.miderel.bible.R;

public class HighlightListener1 implements View.OnClickListener {

    public final VerseSettingsDialog setting;

    public HighlightListener1(VerseSettingsDialog setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        // The book id, chapter and verse are written to the debug log before saving. This lets the
        // values passed to setBookmark be checked in logcat.
        Log.d("dddddddddd", "onClick1: " +
                PrefHelper.instance.getStringPref(setting.dialogView.getContext(), "Book", "523"));
        Log.d("dddddddddd", "onClick2: " + setting.chapter);
        Log.d("dddddddddd", "onClick3: " + setting.verse);
        MainActivity.preferenceStore.setBookmark(
                PrefHelper.instance.getStringPref(setting.dialogView.getContext(), "Book", "523")
                , setting.chapter
                , setting.verse
                , 1);
        FragmentNavigator.navigateTo(R.id.landingScreenContainer, new ReadingsFragment(), setting.getActivity(), null, FragmentNavigator.Transition.FADE_IN);
    }
}
