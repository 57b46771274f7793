/*
 * Click handler that makes the layout handed in by VerseSettingsDialog, its HighlightBody panel,
 * visible; nothing here hides it again.
 */
package app.bible.reader;

import android.view.View;
import android.widget.LinearLayout;

public class ShowHighlightListener implements View.OnClickListener {
    public final LinearLayout layout;

    public ShowHighlightListener(VerseSettingsDialog setting, LinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.setVisibility(View.VISIBLE);
    }
}
