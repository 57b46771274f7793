package app.bible.reader;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

/**
 * Click handler for the contact screen's floating button; shows a Yes/No dialog asking the user to
 * rate or comment.
 */
public class RateFabListener implements View.OnClickListener {

    public final ContactFragment fragment;

    public RateFabListener(ContactFragment contactFragment) {
        fragment = contactFragment;
    }

    @Override
    public void onClick(View view) {
        b.a.a.n.a_2 ab = new b.a.a.n.a_2(view.getContext());
        b.a.a.n dialog = ab.a();
        dialog.setTitle("Rate or Comment");
        AlertController controller = dialog.c;
        // The message is stored on the controller and also pushed into the message view if it
        // already exists, so the text shows whether or not the view was built yet.
        controller.f = "Hi, thank you for using Catholic Bible App.\nWould you like to rate us or make a comment on playstore";
        TextView messageView = controller.F;
        if (messageView != null) {
            messageView.setText("Hi, thank you for using Catholic Bible App.\nWould you like to rate us or make a comment on playstore");
        }

        DialogInterface.OnClickListener listener = new ConfirmClickListener(this);
        // -1 is DialogInterface.BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE; swapping them swaps
        // which side Yes and No appear on.
        dialog.c.a(-1, "Yes", listener, null, null);

        DialogInterface.OnClickListener listener2 = new DismissClickListener(this, dialog);
        dialog.c.a(-2, "No",listener2, null, null);

        dialog.show();

    }

}
