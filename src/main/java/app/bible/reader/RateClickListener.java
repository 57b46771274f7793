/*
 * Forwards a click to the fragment's openRatePage, so the rate item and the outdated version label
 * share one path.
 */
package app.bible.reader;

import android.view.View;

public class RateClickListener implements View.OnClickListener {
    public final ContactFragment fragment;

    public RateClickListener(ContactFragment contactFragment) {
        fragment = contactFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openRatePage();
    }
}
