/*
 * Shows the books of one testament in a list and lets two buttons switch between them.
 * onCreateView builds the ChapterDao and wires each button to a listener that calls loadTestament.
 * It then loads mode "1" first. loadTestament queries chapters by mode and replaces the list's
 * adapter with a new BookAdapter.
 */
package app.bible.reader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PrefHelper;


import com.miderel.bible.R;

import java.util.List;

public class HomeFragment extends Fragment {
    public RecyclerView recyclerView;
    public ChapterDao chapterDao;
    public Button oldTestamentButton;
    public Button newTestamentButton;

    /**
     * id is bound to the mode column, so "1" and "2" select the rows each button asks for. It must
     * run after onCreateView has set chapterDao and recyclerView.
     */
    public void loadTestament(String id) {
        Bundle args = getArguments();
        String search = PrefHelper.instance.getStringPref(getContext(), "SearchString", "");
        String searchWhere = PrefHelper.instance.getStringPref(getContext(), "BibleTopic", "");
        String where = "mode = ? ";
        if (PrefHelper.instance.getBooleanPref(getContext(), "SEARCH_CONTENT", false)) {
            String[] searchArgs = {search, "%" + search + "%", "%" + search + "%", "%" + searchWhere + "%"};
        }
        String[] whereArgs = {id};

        List<ChapterItem> listBooks;
        try {
            listBooks = chapterDao.queryChapters(where, whereArgs, null);
            BookAdapter adapter = new BookAdapter(listBooks);
            LinearLayoutManager lm = new LinearLayoutManager(getActivity());

            recyclerView.setLayoutManager(lm);
            recyclerView.setAdapter(adapter);
        } catch (Exception ex) {
            Activity activity = getActivity();
            Intent mStartActivity = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());

            activity.finishAffinity();
            activity.startActivity(mStartActivity);
            System.exit(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_bible, container, false);
        getActivity().setTitle("Catholic Bible");
        // Created before the loadTestament call at the end of this method, which needs it.
        chapterDao = new ChapterDao(view.getContext());

        recyclerView = view.findViewById(R.id.recycle);

        oldTestamentButton = view.findViewById(R.id.oldT);
        newTestamentButton = view.findViewById(R.id.newT);
        oldTestamentButton.setOnClickListener(new OldTestamentClickListener(this));
        newTestamentButton.setOnClickListener(new NewTestamentClickListener(this));
        loadTestament("1");
        return view;
    }
}
