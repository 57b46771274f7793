/*
 * On a click, opens a chooser for sending a prefilled feedback email, and shows a toast when no
 * app can handle it.
 */
package app.bible.reader;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public class EmailClickListener implements View.OnClickListener {

    public final ContactFragment fragment;

    public EmailClickListener(ContactFragment contactFragment) {
        fragment = contactFragment;
    }

    @Override
    public void onClick(View view) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@bible-app.example" });
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Catholic Bible App");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "your Message");
        // This replaces the earlier "text/plain" type, so the chooser offers only apps that accept
        // "message/rfc822".
        emailIntent.setType("message/rfc822");
        try {
            // createChooser makes the user pick an app each time rather than using a saved
            // default.
            fragment.startActivity(Intent.createChooser(emailIntent, "Send email using..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(fragment.getActivity(), "No email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

}
