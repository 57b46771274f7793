/*
 * Switches the home list to the mode "1" rows. It then gives the old-testament button the block
 * background and the new-testament button the block2 background.
 */
package app.bible.reader;

import android.view.View;

import com.miderel.bible.R;

public class OldTestamentClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public OldTestamentClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadTestament("1");
        fragment.oldTestamentButton.setBackground(fragment.getResources().getDrawable(R.drawable.button_background_block));

        fragment.newTestamentButton.setBackground(fragment.getResources().getDrawable(R.drawable.button_background_block2));
    }
}
