/*
 * Binds the verses of one chapter to RecyclerView rows. Each row shows the verse number and text
 * at the stored text size, is tinted by its bookmark level, and opens VerseSettingsDialog on long
 * press through VerseLongClickListener. The adapter keeps the last bound row's views and values in
 * public fields. rootView, the last inflated row, supplies the Context used for preferences here
 * and in the listener.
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

public class ReadingsAdapter extends RecyclerView.Adapter<ReadingsAdapter.ReadingsHolder> {

    public View rootView;
    public TextView contentText, verseText;
    public VerseItem current;
    public List<VerseItem> items;
    /**
     * highlight holds the row's getBookmark value and favorite holds its highlight field; each
     * becomes "0" when null.
     */
    public String highlight, favorite;

    public ReadingsAdapter(List<VerseItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ReadingsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row fields are overwritten on every inflate, and again on every bind from the
        // bound row.
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.readings_adapter, null);
        contentText = rootView.findViewById(R.id.content);
        verseText = rootView.findViewById(R.id.verse);
        LinearLayout contain = rootView.findViewById(R.id.contain);
        return new ReadingsHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ReadingsHolder holder, int position) {
        current = items.get(position);
        // Rows are not recycled, so each bind sets up fresh views; binding writes into the
        // adapter-wide text fields, taken from the bound row.
        holder.setIsRecyclable(false);
        contentText = holder.itemView.findViewById(R.id.content);
        verseText = holder.itemView.findViewById(R.id.verse);
        String verse = current.position;
        String reading = current.text;
        highlight = current.getBookmark();
        favorite = current.highlight;

        contentText.setText(reading);
        verseText.setText(verse);
        // TextView.setTextSize(float) takes scaled pixels, so the "TextSize" preference, 18 by
        // default, is in sp.
        Integer size = PrefHelper.instance.getIntPref(rootView.getContext(), "TextSize", 18);
        contentText.setTextSize(size);
        // A null bookmark or flag is treated as "0" so parseInt below never receives null. A
        // non-numeric value still throws NumberFormatException.
        if (highlight == null)
            highlight = "0";
        if (favorite == null)
            favorite = "0";

        // Only levels 1, 2 and 3 set a color, and since they are distinct at most one branch
        // applies. "2" gives colorLighttwo; 0 or any other number leaves the background unset.
        if (Integer.parseInt(highlight) == 1)
            contentText.setBackgroundResource(R.color.colorLightone);
        if (Integer.parseInt(highlight) == 2)
            contentText.setBackgroundResource(R.color.colorLighttwo);
        if (Integer.parseInt(highlight) == 3)
            contentText.setBackgroundResource(R.color.colorLightthree);

        // The listener gets the row's text and adapter position, and turns the position into a
        // 1-based verse number.
        contentText.setOnLongClickListener(new VerseLongClickListener(this, reading, position));

        // Each bound row fades from transparent to opaque over 100 ms.
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(100);
        holder.itemView.startAnimation(animation);
    }

    class ReadingsHolder extends RecyclerView.ViewHolder {
        public ReadingsHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
