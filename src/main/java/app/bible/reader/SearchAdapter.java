/*
 * Binds search results to rows that show the verse text and a "book chapter vs verse" label,
 * colored by bookmark level. Tapping a row's contain layout hands its book id, chapter and verse
 * to SearchResultClickListener, which opens that place in ReadingsFragment. The public row fields
 * hold the last bound row. rootView, the last inflated row, provides the Context used for
 * preferences here and in the listener.
 */
package app.bible.reader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PrefHelper;

import com.miderel.bible.R;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchHolder> {

    public View rootView;
    public TextView contentText, verseText;
    public VerseItem current;
    public List<VerseItem> items;
    public LinearLayout contain;

    public SearchAdapter(List<VerseItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public SearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Row fields are replaced on each inflate, and again on each bind from the bound row.
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.searched_adapter, null);
        contentText = rootView.findViewById(R.id.content);
        verseText = rootView.findViewById(R.id.verse);
        contain = rootView.findViewById(R.id.contain);
        return new SearchHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHolder holder, int position) {
        current = items.get(position);
        // With recycling turned off, a holder is not reused for another position, so each bind
        // works on views belonging to that row only.
        holder.setIsRecyclable(false);
        String verse = current.position;
        String reading = current.text;
        String highlight = current.getBookmark();
        String book = (current.chapterId);
        String chapter = (current.chapterNum);
        contentText = holder.itemView.findViewById(R.id.content);
        verseText = holder.itemView.findViewById(R.id.verse);
        contain = holder.itemView.findViewById(R.id.contain);

        contentText.setText(reading);
        // The label is S.b's text for the book id, followed by chapter and verse, e.g. "<book> 3
        // vs 16".
        verseText.setText(b.r.S.b(book) +" "+ chapter + " vs "+verse);
        Integer size = PrefHelper.instance.getIntPref(rootView.getContext(), "TextSize", 18);
        contentText.setTextSize(size);
        // Only the bookmark is checked here. Null becomes "0", which sets no color, while 1, 2 and
        // 3 map to colorLightone, colorLighttwo and colorLightthree.
        if (highlight == null)
            highlight = "0";

        if (Integer.parseInt(highlight) == 1)
            contentText.setBackgroundResource(R.color.colorLightone);
        if (Integer.parseInt(highlight) == 2)
            contentText.setBackgroundResource(R.color.colorLighttwo);
        if (Integer.parseInt(highlight) == 3)
            contentText.setBackgroundResource(R.color.colorLightthree);

        // The click is attached to the whole contain layout, not just the text, and carries the
        // ids as raw strings.
        contain.setOnClickListener(new SearchResultClickListener(this, book, chapter, verse));

        // Search rows fade in over 300 ms.
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);

        holder.itemView.startAnimation(animation);
    }

    class SearchHolder extends RecyclerView.ViewHolder {
        public SearchHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
