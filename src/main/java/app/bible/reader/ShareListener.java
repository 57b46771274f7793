/*
 * Click handler that shares the selected verse as plain text through the system chooser, with a
 * fixed subject.
 */
package app.bible.reader;

import android.content.Intent;
import android.view.View;

public class ShareListener implements View.OnClickListener {
    public final VerseSettingsDialog setting;

    public ShareListener(VerseSettingsDialog setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The body is the dialog's title line, a newline, then the verse text, e.g. "<book> 3 vs
        // 16" above the reading.
        String shareBody = setting.title + "\n" + setting.reading;
        share.putExtra(Intent.EXTRA_SUBJECT, "Catholic Bible App");
        share.putExtra(Intent.EXTRA_TEXT, shareBody);
        setting.startActivity(Intent.createChooser(share, "Sharing Option"));
    }
}
