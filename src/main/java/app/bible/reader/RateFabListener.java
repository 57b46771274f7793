/*
 * On a floating-button click, shows a yes/no dialog asking the user to rate or comment.
 */
package app.bible.reader;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class RateFabListener implements View.OnClickListener {

    public final ContactFragment fragment;

    public RateFabListener(ContactFragment contactFragment) {
        fragment = contactFragment;
    }

    @Override
    public void onClick(View view) {
        // The dialog is created from the builder first, and its title, message and buttons are
        // then set on the dialog itself.
        AlertDialog.Builder ab = new AlertDialog.Builder(view.getContext());
        AlertDialog dialog = ab.create();
        dialog.setTitle("Rate or Comment");
        dialog.setMessage("Hi, thank you for using Catholic Bible App.\nWould you like to rate us or make a comment on playstore");

        DialogInterface.OnClickListener listener = new ConfirmClickListener(this);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", listener);

        // The negative-button listener receives both this listener and the dialog, while the
        // positive one receives only this listener.
        DialogInterface.OnClickListener listener2 = new DismissClickListener(this, dialog);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No",listener2);

        dialog.show();

    }

}
