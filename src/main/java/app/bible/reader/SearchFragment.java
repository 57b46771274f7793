/*
 * Runs the stored search and lists the matching verses. onCreateView resets the reading position
 * and shows a spinner dialog. It then builds four patterns from the "SearchString" preference,
 * queries preferenceStore.queryVersesByTopic, and shows an empty-state message when nothing
 * matches. Finally it binds the results to a SearchAdapter and dismisses the dialog, reusing the
 * frag_readings layout for its list and empty view.
 */
package app.bible.reader;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PrefHelper;

import com.miderel.bible.MainActivity;
import com.miderel.bible.R;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment {

    public RecyclerView recyclerView;
    public View rootView;
    public ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_readings, container, false);

        MainActivity.fab.setVisibility(View.GONE);
        getActivity().setTitle("Catholic Bible");
        recyclerView = rootView.findViewById(R.id.recycle);

        MainActivity.resetReadingPosition(rootView.getContext());
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Touching outside the dialog does not close it.
        progressDialog.setCanceledOnTouchOutside(false);
        // Any exception from show is caught and ignored. The later isShowing check keeps dismiss
        // from running on a dialog that never appeared.
        try {
            progressDialog.show();
        } catch (Exception e) {

        }

        String search = PrefHelper.instance.getStringPref(getContext(), "SearchString", "");

        // The four patterns find the term bounded by spaces. For "love" they are "% love %", "love
        // %", "% love" and "love", matching it in the middle, at the start, at the end, or as the
        // whole text.
        List<String> searchWords = new ArrayList<>();
        searchWords.add("% "+search + " %");
        searchWords.add(search + " %");
        searchWords.add("% " + search);
        searchWords.add(search);
        // toArray fills the presized array in list order, so the four placeholders receive the
        // patterns in that order.
        String[] args = new String[searchWords.size()];
        args = searchWords.toArray(args);

        List<VerseItem> items = MainActivity.preferenceStore
                .queryVersesByTopic("text like ? or text like ? or text like ? or text = ?", args, null);

        // An empty result still gets an adapter below, so the list is set up with zero rows behind
        // the visible message.
        if (items.size() == 0) {
            LinearLayout emptyView = rootView.findViewById(R.id.empty);
            TextView text = rootView.findViewById(R.id.emptyText);
            text.setText("There is no available Search content.\n" +
                    "Try searching again with another content.\n" + "Ensure the search setting is correct");
            emptyView.setVisibility(View.VISIBLE);
        }

        SearchAdapter adapter = new SearchAdapter(items);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(adapter);

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        return rootView;
    }
}
