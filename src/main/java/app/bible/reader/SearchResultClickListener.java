/*
 * Click handler for a search result. It writes the result's book id, chapter and verse to the
 * "Book", "Chapter" and "Verse" preferences, then fades in a new ReadingsFragment. All three
 * writes come before navigation because the new fragment reads them when it builds its view. The
 * verse makes it scroll to that row, e.g. verse "16" to row 15.
 */
package app.bible.reader;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.prefs.FragmentNavigator;
import app.prefs.PrefHelper;

import com.miderel.bible.R;

public class SearchResultClickListener implements View.OnClickListener {

    public final SearchAdapter adapter;
    public final String book;
    public final String chapter;
    public final String verse;

    public SearchResultClickListener(SearchAdapter adapter, String book, String chapter, String verse) {
        this.adapter = adapter;
        this.book = book;
        this.chapter = chapter;
        this.verse = verse;
    }

    @Override
    public void onClick(View v) {
        PrefHelper.instance.putStringPref(adapter.rootView.getContext(), "Book", book);
        PrefHelper.instance.putStringPref(adapter.rootView.getContext(), "Chapter", chapter);
        PrefHelper.instance.putStringPref(adapter.rootView.getContext(), "Verse", verse);
        FragmentNavigator.navigateTo(R.id.landingScreenContainer, new ReadingsFragment(), (FragmentActivity)adapter.rootView.getContext(), null, FragmentNavigator.Transition.FADE_IN);
    }
}
