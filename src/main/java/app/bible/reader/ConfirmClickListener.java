package app.bible.reader;

import android.content.DialogInterface;

/**
 * Positive dialog button; calls openRatePage() on the fragment held by the RateFabListener.
 */
public class ConfirmClickListener implements DialogInterface.OnClickListener{
    public final RateFabListener owner;

    public ConfirmClickListener(RateFabListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.fragment.openRatePage();
    }
}
