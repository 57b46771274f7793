package app.bible.reader;

import android.content.DialogInterface;

import b.a.a.n;

/**
 * Negative dialog button; dismisses the dialog captured at construction and ignores the owner.
 */
public class DismissClickListener implements DialogInterface.OnClickListener {
    public final n dialog;

    public DismissClickListener(RateFabListener owner, n dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
    }
}
