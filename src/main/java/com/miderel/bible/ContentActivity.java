/*
 * Shows a portrait, swipeable pager whose pages render the verse rows picked by stored
 * preferences. onCreate attaches a ContentPagerAdapter to the ViewPager. The adapter builds one
 * ContentFragment per position, and each fragment queries MainActivity.preferenceStore with the
 * stored Book and ID values to fill its title, text and favourite button. The fragment reads
 * static fields of MainActivity, so MainActivity.onCreate must have run in the same process first.
 */
package com.miderel.bible;

import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.bible.reader.FavoriteClickListener;
import app.bible.reader.VerseItem;
import app.prefs.PrefHelper;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class ContentActivity extends AppCompatActivity {

    /**
     * The adapter that provides the pages shown in the {@link ViewPager}.
     */
    public ContentPagerAdapter pagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    public ViewPager viewPager;

    public ContentActivity() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_activity);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        Toolbar toolbar = findViewById(R.id.toolbar);

        // Create the adapter that supplies the pages.
        pagerAdapter = new ContentPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        // Passing true asks the pager to draw pages in reverse order while the given transformer
        // is applied.
        viewPager.setPageTransformer(true, new c.a.a.a.b_2());
    }


    /**
     * A fragment showing the stored verse of the selected book.
     */
    public static class ContentFragment extends Fragment {

        public View rootView;
        public FloatingActionButton favoriteButton;
        public TextView titleText;
        public TextView contentText;
        /**
         * Holds the note of the last row handled in onCreateView, since each loop pass overwrites
         * it.
         */
        public String contentValue;

        public ContentFragment() {
        }

        /**
         * Returns a new instance of this fragment; the section number is only logged.
         */
        public static ContentFragment newInstance(int sectionNumber) {
            Log.d("iiiiiiiiiiiiiiii", "newInstance: "+sectionNumber);
            ContentFragment fragment = new ContentFragment();
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {

            rootView = inflater.inflate(
                    R.layout.fragment_content, container, false);

            // Every page creation resets the activity title and closes MainActivity's static
            // search view, which stays null until MainActivity.onCreate assigns it.
            getActivity().setTitle("Catholic Bible");
            MainActivity.searchView.closeSearch(true);

            favoriteButton = rootView.findViewById(R.id.fab);
            contentText = rootView.findViewById(R.id.content);
            titleText = rootView.findViewById(R.id.title);

            favoriteButton.setOnClickListener(new FavoriteClickListener(this));


            // Both values come from shared preferences with fallbacks "1" and "523": BOOK selects the
            // book and ID the chapter.
            String ID = PrefHelper.instance.getStringPref(rootView.getContext(), "ID", "1");
            // MainActivity.resetReadingPosition writes "0" under the same "Book" key on each
            // MainActivity.onCreate, so the "523" fallback applies only when that key was never
            // stored.
            String BOOK = PrefHelper.instance.getStringPref(getContext(), "Book", "523");

            // Rows must match both columns. With several rows the loop leaves the last row's
            // values in the views, and with none the layout's own text and drawable stay.
            List<VerseItem> TickerQR = MainActivity.preferenceStore.queryVerses("chapter_id = ? and chapter_num= ?",
                    new String[]{BOOK, ID}, null);
            for (VerseItem verse : TickerQR) {
                String rowid = verse.rowId;
                String content = verse.text;
                contentValue = verse.note;

                // Any "1" anywhere in the note switches the button to the love drawable, so both
                // "1" and "10" match; otherwise the layout's drawable is kept.
                if (contentValue.contains("1")) {
                    favoriteButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.love));
                }
                contentText.setText(contentValue);
                // Size defaults to 18 and is read on every page creation, so changes made by
                // MainActivity's zoom items show on the next page built.
                contentText.setTextSize(PrefHelper.instance.getIntPref(getContext(), "TextSize", 18));
                // All periods are stripped from the verse text, so "Gen. 1.1" becomes "Gen 11". A
                // second line of "Bible: " plus the note follows.
                titleText.setText(content.replace(".", "") + "\n" + "Bible: " + contentValue);
                // ORing in the flag keeps the existing paint flags and adds underlining.
                titleText.setPaintFlags(titleText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }

            return rootView;
        }
    }



    /**
     * A pager adapter that shows a fixed number of pages.
     */
    public class ContentPagerAdapter extends FragmentStatePagerAdapter {

        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions are passed one-based, so position 0 gives 1, which newInstance only logs.
            return ContentFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            // The pager always reports 500 pages, yet every page reads the same preferences, so
            // all of them show the same content.
            return 500;
        }
    }
}
