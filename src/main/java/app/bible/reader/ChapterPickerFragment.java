/*
 * Builds a grid of numbered chapter buttons for the book stored under the "Book" preference. The
 * chapter count comes from MainActivity.database for that book id, and one button per chapter is
 * added to a FlexboxLayout. Each button's click goes to a ChapterButtonClickListener that holds
 * this fragment.
 */
package app.bible.reader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.flexbox.FlexboxLayout;
import com.miderel.bible.MainActivity;
import com.miderel.bible.R;

import app.prefs.PrefHelper;

import b.r.S;

public class ChapterPickerFragment extends Fragment {
    public Integer chapterCount;
    public FlexboxLayout optionsLayout = null;
    public View rootView;
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_chapter_picker, container, false);
        getActivity().setTitle("Catholic Bible");

        optionsLayout = rootView.findViewById(R.id.options);
        TextView textV = rootView.findViewById(R.id.Book);

        // The heading is the text S.b returns for the stored book id, followed by " Chapter ?".
        String BookName = S.b(PrefHelper.instance.getStringPref(getContext(), "Book", "523"));
        textV.setText(BookName + " Chapter ?");
        chapterCount = MainActivity.database.getChapterNumber(PrefHelper.instance.getStringPref(getContext(), "Book", "523"));

        // Runs from 1 to chapterCount inclusive, so a count of 0 adds no buttons and the grid
        // stays empty.
        for (Integer i = 1; i <= chapterCount; i++) {
            final Button btNum = new Button(rootView.getContext());
            // The id and the label both equal the chapter number, so chapter 7 gets id 7 and text
            // "7".
            btNum.setId(i);
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // LayoutParams margins are in pixels, so each button gets 15 on every side.
            layoutParams.setMargins(15, 15, 15, 15);
            btNum.setLayoutParams(layoutParams);
            btNum.setBackground(getResources().getDrawable(R.drawable.button_background));
            btNum.setText(i.toString());

            btNum.setOnClickListener(new ChapterButtonClickListener(this));

            optionsLayout.addView(btNum);
        }
        return rootView;
    }
}
