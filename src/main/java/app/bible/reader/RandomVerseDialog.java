/*
 * Bottom sheet that inflates custom_dialog_random_verse and fills its Text view with the string
 * returned by preferenceStore.getRandomVerse. The lookup happens inside onCreateView, so it runs
 * again whenever the view is rebuilt.
 */
package app.bible.reader;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.miderel.bible.MainActivity;
import com.miderel.bible.R;

public class RandomVerseDialog extends BottomSheetDialogFragment {

    public View dialogView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        dialogView = inflater.inflate(R.layout.custom_dialog_random_verse, container, false);
        TextView verse = dialogView.findViewById(R.id.Text);
        verse.setText(MainActivity.preferenceStore.getRandomVerse());

        return dialogView;

    }

    /**
     * onCancel is overridden with an empty body, so the superclass handler is not called when the
     * sheet is cancelled.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
