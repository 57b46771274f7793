/*
 * Shows one chapter, taking the book id from "Book", the chapter from "Chapter" and a scroll
 * target from "Verse". onCreateView reads those preferences, labels the previous, current and next
 * buttons, queries the chapter's verses through preferenceStore, and hands them to a
 * ReadingsAdapter. The navigation listeners write new preferences and replace this fragment with a
 * new one, so every chapter change rebuilds the screen from preferences.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PrefHelper;

import com.miderel.bible.MainActivity;
import com.miderel.bible.R;

import java.util.List;

public class ReadingsFragment extends Fragment {

    public RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_readings, container, false);

        Button left = v.findViewById(R.id.left);
        Button right = v.findViewById(R.id.right);
        TextView center = v.findViewById(R.id.center);
        String book = b.r.S.b(PrefHelper.instance.getStringPref(getContext(), "Book", "523"));
        // A stored chapter that is not a number makes Integer.valueOf throw NumberFormatException.
        Integer chapter = Integer.valueOf(PrefHelper.instance.getStringPref(getContext(), "Chapter", "1"));
        // For chapter 3 the three labels read "<book> 2", "<book> 3" and "<book> 4".
        left.setText(book +" "+ (chapter - 1));
        right.setText(book +" "+ (chapter +1));
        center.setText(book +" "+ (chapter));

        if (chapter == 1) {
            left.setVisibility(View.INVISIBLE);
        }

        // Hide the next button on the book's last chapter
        if (chapter.equals(MainActivity.database.getChapterNumber(PrefHelper.instance.getStringPref(getContext(), "Book", "523")))) {
            right.setVisibility(View.INVISIBLE);
        }

        getActivity().setTitle(book +" "+ (chapter));
        MainActivity.fab.setVisibility(View.GONE);
        recyclerView = v.findViewById(R.id.recycle);

        // Both query arguments are the raw preference strings, bound in order to chapter_id and
        // chapter_num.
        String[] args = new String[] {PrefHelper.instance.getStringPref(getContext(), "Book", "523"),
                                        PrefHelper.instance.getStringPref(getContext(), "Chapter", "1")};

        List<VerseItem> items = MainActivity.preferenceStore
                .queryVerses("chapter_id = ? and chapter_num = ?", args, null);
        ReadingsAdapter adapter = new ReadingsAdapter(items);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(adapter);
        // "Verse" is 1-based while rows are 0-based, so verse 5 scrolls to row 4. The "0" written
        // by the chapter buttons gives -1.
        recyclerView.getLayoutManager().scrollToPosition(Integer.parseInt(PrefHelper.instance.getStringPref(getContext(), "Verse", "0")) - 1);

        // Each listener keeps the chapter read above, so next and previous are computed from the
        // chapter this screen shows.
        left.setOnClickListener(new ChapterPrevListener(this, chapter));
        center.setOnClickListener(new OpenChapterPickerListener(this));
        right.setOnClickListener(new ChapterNextListener(this, chapter));
        return v;
    }
}
