// Stand-in for the SimpleSearchView library (not served by Maven Central): a search bar laid over
// the toolbar, with only the members that MainActivity and ContentActivity call.
package com.ferfalk.simplesearchview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SimpleSearchView extends FrameLayout {

    /** Listener for the query: submitted, changed, cleared. */
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);

        boolean onQueryTextCleared();
    }

    public final EditText searchEditText;
    private OnQueryTextListener listener;
    private View toolbar;

    public SimpleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        searchEditText = new EditText(context);
        searchEditText.setSingleLine(true);
        searchEditText.setHint("Search");
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(searchEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String query = searchEditText.getText().toString();
                // Every query reaches the listener here, even an empty one, while the library
                // skips blank queries.
                if (listener == null || !listener.onQueryTextSubmit(query)) {
                    closeSearch(true);
                }
                return true;
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener == null) return;
                listener.onQueryTextChange(s.toString());
                if (s.length() == 0) listener.onQueryTextCleared();
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        setVisibility(GONE);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    /** Tapping the item opens the bar. */
    public void setMenuItem(MenuItem item) {
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                setVisibility(VISIBLE);
                searchEditText.requestFocus();
                return true;
            }
        });
    }

    public void setToolbarLayout(View toolbar) {
        this.toolbar = toolbar;
    }

    /** The right end of the toolbar, where the search item sits, at half its height. */
    public Point getRevealAnimationCenter() {
        View anchor = toolbar != null ? toolbar : this;
        return new Point(anchor.getWidth(), anchor.getHeight() / 2);
    }

    /** Clears the query. */
    public void e() {
        searchEditText.setText("");
    }

    /** Closes the bar at once. */
    public void a() {
        setVisibility(GONE);
    }

    /** Back press: closes an open bar and reports that it did. */
    public boolean onBackPressed() {
        if (getVisibility() != VISIBLE) return false;
        closeSearch(true);
        return true;
    }

    /** Closes the bar. */
    public void closeSearch(boolean animate) {
        // The animate flag is ignored and the bar hides at once, unlike the library, which
        // animates when it is true.
        setVisibility(GONE);
    }
}
