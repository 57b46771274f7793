package app.bible.reader;

import android.view.View;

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
        b.k.a.d_2 newFragment = new RandomVerseDialog();
        b.k.a.n fm = activity.f();
        newFragment.fa = false;
        newFragment.ga = true;
        b.k.a.a_2 ft = (b.k.a.a_2) fm.a();
        // Added with tag "Dialog" and no container (0), so it is shown as a dialog rather than
        // placed in the layout.
        ft.a(0, newFragment, "Dialog", 1);
        ft.a();
    }

}
