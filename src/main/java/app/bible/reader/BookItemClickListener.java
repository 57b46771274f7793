/*
 * Handles a tap on a book row by saving the book id to the "Book" preference, then opening
 * ChapterPickerFragment with the chapter count as its "noOfChapters" argument and a slide-left
 * transition.
 */
package app.bible.reader;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.prefs.FragmentNavigator;
import app.prefs.PrefHelper;


import com.miderel.bible.R;

public class BookItemClickListener implements View.OnClickListener {
    public final BookAdapter adapter;
    public final String bookName;
    public final String chapterCount;

    @Override
    public void onClick(View view) {

        // Reads adapter.itemView, the most recently inflated row, only for its context.
        PrefHelper.instance.putStringPref(adapter.itemView.getContext(), "Book", bookName);
        Bundle args = new Bundle();
        // chapterCount must be a decimal integer string; anything else makes parseInt throw
        // NumberFormatException before any navigation happens.
        args.putInt("noOfChapters", Integer.parseInt(chapterCount));

        Fragment mFragment = new ChapterPickerFragment();
        mFragment.setArguments(args);

        // Casts the item view's context to FragmentActivity, so the adapter must only be used inside
        // one.
        FragmentNavigator.navigateTo(
                R.id.landingScreenContainer,
                mFragment,
                (FragmentActivity) adapter.itemView.getContext(),
                null,
                FragmentNavigator.Transition.SLIDE_LEFT);
    }

    public BookItemClickListener(BookAdapter adapter, String bookName, String chapterCount) {
        this.adapter = adapter;
        this.bookName = bookName;
        this.chapterCount = chapterCount;
    }
}
