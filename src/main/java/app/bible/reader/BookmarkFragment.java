/*
 * Lists the verses whose bookmark column equals the "searchString" argument, shown through a
 * SearchAdapter in a vertical list. It first hides the activity's floating button and resets the
 * reading position. When no verse matches, it shows the empty-state panel with a message and tints
 * the message background according to the argument's value.
 */
package app.bible.reader;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PrefHelper;


import com.miderel.bible.MainActivity;
import com.miderel.bible.R;

import java.util.List;

public class BookmarkFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.frag_readings, container, false);

        // fab is a static field of MainActivity, so this hides the single button shared across the
        // activity.
        MainActivity.fab.setVisibility(View.GONE);
        String searchString;

        getActivity().setTitle("Catholic Bible");
        List<VerseItem> listVerse;
        recyclerView = rootView.findViewById(R.id.recycle);
        MainActivity.resetReadingPosition(rootView.getContext());
        Bundle args = getArguments();
        if (args != null) {
            searchString = args.getString("searchString");
        } else searchString = "";
        String searchString1 = PrefHelper.instance.getStringPref(getContext(), "SearchString", "");
        // The bookmark value is bound as a query argument, so "2" returns the rows whose bookmark
        // is "2".
        listVerse = MainActivity.preferenceStore.queryVerses("bookmark = ? ", new String[]{searchString}, null);
        Log.d("aaaaaaaaaaaaaa", new StringBuilder("showData: ").append(listVerse.size()).toString());
        if (listVerse.size() == 0) {
            LinearLayout lin = rootView.findViewById(R.id.empty);
            TextView status = rootView.findViewById(R.id.emptyText);
            status.setText("There is no available Bookmarked content");
            lin.setVisibility(View.VISIBLE);
            // The values 1, 2 and 3 each select their own light colour; any other number leaves
            // the default background.
            if (Integer.parseInt(searchString) == 1)
                status.setBackgroundResource(R.color.colorLightone);
            if (Integer.parseInt(searchString) == 2)
                status.setBackgroundResource(R.color.colorLighttwo);
            if (Integer.parseInt(searchString) == 3)
                status.setBackgroundResource(R.color.colorLightthree);

        }
        // The adapter is set even when the list is empty, so the list area simply shows no rows.
        SearchAdapter adapter = new SearchAdapter(listVerse);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(lm);

        recyclerView.setAdapter(adapter);

        return rootView;
    }
}
