/*
 * Bottom sheet of actions for one verse. onCreateView reads the book, chapter, verse, verse text
 * and favorite flag from preferences written by VerseLongClickListener and the reader, and stores
 * them in public fields. It then wires the buttons: four color buttons that save bookmark levels 0
 * to 3, a highlight button that reveals the HighlightBody layout, a favorite toggle and a share
 * action. The listeners read the fields at click time.
 */
package app.bible.reader;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.prefs.PrefHelper;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.miderel.bible.R;

public class VerseSettingsDialog extends BottomSheetDialogFragment {

    public View dialogView;
    public String chapter, verse, title;
    public String reading;
    public Integer favorite;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        dialogView = inflater.inflate(R.layout.custom_dialog_setting, container, false);
        // Only the title uses S.b's text. Chapter and verse stay as raw preference strings, and
        // the listeners pass them on unchanged.
        String book = b.r.S.b(PrefHelper.instance.getStringPref(dialogView.getContext(), "Book", "523"));
        chapter = PrefHelper.instance.getStringPref(dialogView.getContext(), "Chapter", "1");
        verse = PrefHelper.instance.getStringPref(dialogView.getContext(), "Verse", "1");
        TextView v = dialogView.findViewById(R.id.title);
        // For chapter "3" and verse "16" the title reads "<book> 3 vs 16"; ShareListener puts it
        // on the first line of the shared text.
        title = book +" "+ (chapter) + " vs "+ verse;
        v.setText(title);
        reading = PrefHelper.instance.getStringPref(dialogView.getContext(), "Reading", "");
        // "Favorite" holds the row's flag as stored by the long-press listener, or 0 when absent.
        favorite = PrefHelper.instance.getIntPref(dialogView.getContext(), "Favorite", 0);
        Integer highlight = PrefHelper.instance.getIntPref(dialogView.getContext(), "Bookmark", 0);

        Button btHighlight = dialogView.findViewById(R.id.highlight),
                btShare = dialogView.findViewById(R.id.share),
                btFav =dialogView.findViewById(R.id.favorite);

        Button btn0, btn1, btn2,
                btn3;
        btn0 = dialogView.findViewById(R.id.color0);
        btn1 = dialogView.findViewById(R.id.color1);
        btn2 = dialogView.findViewById(R.id.color2);
        btn3 = dialogView.findViewById(R.id.color3);
        // Each color button has its own listener class, which writes a fixed level from 0 to 3 for
        // this dialog's chapter and verse.
        btn0.setOnClickListener(new HighlightListener0(this));
        btn1.setOnClickListener(new HighlightListener1(this));
        btn2.setOnClickListener(new HighlightListener2(this));
        btn3.setOnClickListener(new HighlightListener3(this));
        LinearLayout ll = dialogView.findViewById(R.id.HighlightBody);
        

        // Only a flag of exactly 1 changes the label; any other value keeps the layout's text.
        if (favorite == 1)
            btFav.setText("Make Normal");
        btHighlight.setOnClickListener(new ShowHighlightListener(this, ll));
        btFav.setOnClickListener(new FavoriteToggleListener(this));
        btShare.setOnClickListener(new ShareListener(this));
        return dialogView;
    }

    /**
     * onCancel has an empty body, so the superclass handler is not called when the sheet is
     * cancelled.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        
    }

}
