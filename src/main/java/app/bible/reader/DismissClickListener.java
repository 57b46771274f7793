/*
 * Closes the AlertDialog supplied at construction when its button is tapped, ignoring the
 * DialogInterface and button index that onClick receives.
 */
package app.bible.reader;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener(RateFabListener owner, AlertDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
    }
}
