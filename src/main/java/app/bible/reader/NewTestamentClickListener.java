/*
 * Switches the home list to the mode "2" rows. It then gives the new-testament button the block
 * background and the old-testament button the block2 background.
 */
package app.bible.reader;

import android.view.View;

import com.miderel.bible.R;

public class NewTestamentClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public NewTestamentClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadTestament("2");

        fragment.oldTestamentButton.setBackground(fragment.getResources().getDrawable(R.drawable.button_background_block2));
        fragment.newTestamentButton.setBackground(fragment.getResources().getDrawable(R.drawable.button_background_block));
    }
}
