/*
 * Long-press handler for a reading row. It copies the row's text, flag values and 1-based verse
 * number into preferences, then opens VerseSettingsDialog. The dialog is created with no arguments
 * and reads these values back from preferences in onCreateView, so every write must come before
 * show.
 */
package app.bible.reader;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.prefs.PrefHelper;

import com.miderel.bible.MainActivity;

public class VerseLongClickListener implements View.OnLongClickListener {
    public final ReadingsAdapter adapter;
    public final String reading;
    public final int position;

    public VerseLongClickListener(ReadingsAdapter adapter, String reading, int position) {
        this.adapter = adapter;
        this.reading = reading;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // The cast requires the row Context to be MainActivity; any other Context throws
        // ClassCastException.
        FragmentManager manager = ((MainActivity)adapter.rootView.getContext()).getSupportFragmentManager();
        PrefHelper.instance.putStringPref(adapter.rootView.getContext(), "Reading", reading);
        // favorite and highlight are this row's own values; a missing one counts as "0".
        VerseItem item = adapter.items.get(position);
        PrefHelper.instance.putIntPref(adapter.rootView.getContext(), "Favorite", Integer.parseInt(item.highlight == null ? "0" : item.highlight));
        PrefHelper.instance.putIntPref(adapter.rootView.getContext(), "Bookmark", Integer.parseInt(item.getBookmark() == null ? "0" : item.getBookmark()));
        // Position 0 becomes verse "1", matching the minus one that ReadingsFragment applies when
        // scrolling.
        PrefHelper.instance.putStringPref(adapter.rootView.getContext(), "Verse", String.valueOf(position+1));
        // Show the verse options dialog
        DialogFragment dialog = new VerseSettingsDialog();
        dialog.show(manager, "Dialog");
        // Returning false reports the long click as not consumed.
        return false;
    }
}
