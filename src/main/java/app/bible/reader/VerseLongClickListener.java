package app.bible.reader;

import android.view.View;

import app.prefs.PrefHelper;

import com.miderel.bible.MainActivity;

/**
 * Long-press handler for a verse row: stores the verse's details in preferences, then opens
 * VerseSettingsDialog, which reads them back.
 */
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
        // The view's context must be a MainActivity or this cast throws.
        b.k.a.n manager = ((MainActivity)adapter.rootView.getContext()).f();
        PrefHelper.instance.putStringPref(adapter.rootView.getContext(), "Reading", reading);
        // favorite and highlight are read from the adapter, so they hold whatever the last bound
        // row set, not necessarily this row's values.
        PrefHelper.instance.putIntPref(adapter.rootView.getContext(), "Favorite", Integer.parseInt(adapter.favorite));
        PrefHelper.instance.putIntPref(adapter.rootView.getContext(), "Bookmark", Integer.parseInt(adapter.highlight));
        // position is zero-based; the stored verse number is one-based, so row 0 saves "1".
        PrefHelper.instance.putStringPref(adapter.rootView.getContext(), "Verse", String.valueOf(position+1));
        // Show the verse options dialog
        b.k.a.d_2 dialog = new VerseSettingsDialog();
        dialog.fa = false;
        dialog.ga = true;
        b.k.a.B transaction = manager.a();
        ((b.k.a.a_2) transaction).a(0, dialog, "Dialog", 1);
        transaction.a();
        // Returning false leaves the long press unconsumed, so a normal click may also fire.
        return false;
    }
}
