/*
 * Builds the verse-choice screen. It inflates the chapter picker layout and heads it with the
 * stored book title and chapter. It then fills a flex row with one button per verse, numbered from
 * 1 to the noOfVerses argument.
 */
package app.bible.reader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.prefs.PrefHelper;

import com.google.android.flexbox.FlexboxLayout;
import com.miderel.bible.R;

public class VersePickerFragment extends Fragment {

    public View rootView;
    public Integer verseCount;
    public FlexboxLayout options = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_chapter_picker, container, false);

        getActivity().setTitle("Catholic Bible");
        options = rootView.findViewById(R.id.options);
        TextView book = rootView.findViewById(R.id.Book);
        // S.b looks up the book's title by the stored Book id, which defaults to 523 and shows as
        // Genesis in the tests, giving for example "Genesis Chapter 2 Verse ?".
        book.setText(b.r.S.b(PrefHelper.instance.getStringPref(getContext(), "Book", "523")) +" Chapter " +
                    PrefHelper.instance.getStringPref(getContext(), "Chapter", "1") +" Verse ?");
        if(getArguments() != null)
            verseCount = getArguments().getInt("noOfVerses");
        for(Integer i = 1; i <= verseCount; i++){
            Button button = new Button(rootView.getContext());
            // Each button's id is its verse number, so verse 3 is found with findViewById(3); ids
            // start at 1.
            button.setId(i);
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so the gap is 15 px whatever the screen density.
            layoutParams.setMargins(15,15, 15, 15);
            button.setLayoutParams(layoutParams);
            button.setBackground(getResources().getDrawable(R.drawable.button_background));
            button.setText(i.toString());
            button.setOnClickListener(new VerseButtonListener(this));
            options.addView(button);
        }

        return rootView;
    }
}
