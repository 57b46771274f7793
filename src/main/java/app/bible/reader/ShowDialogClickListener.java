package app.bible.reader;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.miderel.bible.MainActivity;

/**
 * Shows the random verse dialog as a fragment when clicked.
 */
public class ShowDialogClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ShowDialogClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        DialogFragment newFragment = new RandomVerseDialog();
        FragmentManager fm = activity.getSupportFragmentManager();
        // Shown as a dialog under the tag "Dialog" rather than placed in the layout.
        newFragment.show(fm, "Dialog");
    }

}
