/*
 * Shows a list of ChapterItem rows in a RecyclerView, one row per item with its title, fading each
 * row in as it is bound. onCreateViewHolder inflates the row layout and wraps it in a
 * BookViewHolder. onBindViewHolder fills that holder from the list and attaches a
 * BookItemClickListener carrying the item's rowId and number. The list is kept by reference, so
 * getItemCount follows whatever the caller's list holds.
 */
package app.bible.reader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miderel.bible.R;

import java.util.List;

public class BookAdapter extends RecyclerView.Adapter {
    public View itemView;
    public ChapterItem boundBook;
    public TextView titleView;
    public LinearLayout containerView;
    public List<ChapterItem> books;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookViewHolder viewHolder = (BookViewHolder) holder;
        // boundBook, titleView and containerView are overwritten on every bind, so they hold the
        // last bound row.
        boundBook = books.get(position);
        // Marks each holder non-recyclable, so RecyclerView does not reuse it for another
        // position.
        viewHolder.setIsRecyclable(false);
        String num = boundBook.rowId;
        String title = boundBook.title;
        String no = boundBook.number;
        String mode = boundBook.mode;
        titleView = viewHolder.itemView.findViewById(R.id.title);
        containerView = viewHolder.itemView.findViewById(R.id.contain);

        titleView.setText(title);
        // rowId goes in as the listener's bookName and number as its chapterCount.
        containerView.setOnClickListener(new BookItemClickListener( this,num,no));

        final View itemView = viewHolder.itemView;
        // Fades the row from fully transparent to opaque over 300 ms each time it is bound.
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(300);
        itemView.startAnimation(anim);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shared fields point at the most recently inflated row; each bind looks up the views of
        // the holder passed in.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bible_adapter, null);
        titleView = itemView.findViewById(R.id.title);
        containerView = itemView.findViewById(R.id.contain);
        return new BookViewHolder(itemView);
    }

    public BookAdapter(List<ChapterItem> books) {
        this.books = books;
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    class BookViewHolder extends RecyclerView.ViewHolder {
        public BookViewHolder(View itemView) {
            super(itemView);
        }
    }
}
