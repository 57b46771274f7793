/*
 * Click handler for the dialog's favorite button. It passes four values to
 * preferenceStore.toggleHighlight: the stored book id, the dialog's chapter and verse, and the
 * favorite value read when the dialog opened.
 */
package app.bible.reader;

import android.view.View;

import app.prefs.PrefHelper;

import com.miderel.bible.MainActivity;

public class FavoriteToggleListener implements View.OnClickListener {
    public final VerseSettingsDialog setting;

    public FavoriteToggleListener(VerseSettingsDialog setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        MainActivity.preferenceStore.toggleHighlight(
                PrefHelper.instance.getStringPref(setting.dialogView.getContext(), "Book", "523"),
                setting.chapter, setting.verse, setting.favorite);
    }
}
