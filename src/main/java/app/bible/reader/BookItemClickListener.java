package app.bible.reader;

import android.os.Bundle;
import android.view.View;

import app.prefs.FragmentNavigator;
import app.prefs.PrefHelper;

import b.k.a.h;
import b.k.a.j;

import com.miderel.bible.R;

/**
 * Click handler for one book row: stores the book id under "Book" and opens the chapter picker
 * with the chapter count as an argument.
 */
public class BookItemClickListener implements View.OnClickListener {
    public final BookAdapter adapter;
    public final String bookName;
    public final String chapterCount;

    @Override
    public void onClick(View view) {

        PrefHelper.instance.putStringPref(adapter.itemView.getContext(), "Book", bookName);
        Bundle args = new Bundle();
        // Throws NumberFormatException if chapterCount is null or not an integer; no fallback is
        // applied.
        args.putInt("noOfChapters", Integer.parseInt(chapterCount));

        h mFragment = new ChapterPickerFragment2();
        mFragment.f(args);

        // Casts the item view's context to j, so the adapter must only be used inside a j host.
        FragmentNavigator.replaceFragment(
                R.id.landingScreenContainer,
                mFragment,
                (j) adapter.itemView.getContext(),
                null,
                FragmentNavigator.Transition.SLIDE_LEFT);
    }

    public BookItemClickListener(BookAdapter adapter, String bookName, String chapterCount) {
        this.adapter = adapter;
        this.bookName = bookName;
        this.chapterCount = chapterCount;
    }
}
