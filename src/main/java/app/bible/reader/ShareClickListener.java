/*
 * Opens a share chooser that carries a fixed subject and a message promoting the app.
 */
package app.bible.reader;

import android.content.Intent;
import android.view.View;

import com.miderel.bible.R;

public class ShareClickListener implements View.OnClickListener {

    public final ContactFragment fragment;

    public ShareClickListener(ContactFragment contactFragment) {
        fragment = contactFragment;
    }

    @Override
    public void onClick(View view) {
        Intent wIntent = new Intent(Intent.ACTION_SEND);
        wIntent.setType("text/plain");

        // The fixed id is appended straight after the resource text with no separator, so any
        // space before it must already be at the end of the resource string.
        String shareBody = fragment.getResources().getString(R.string.share_message) + "com.example.bible";
        String shareSub =  "Catholic Bible App";
        wIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        wIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        fragment.startActivity(Intent.createChooser(wIntent, "Sharing Option"));
    }

}
