package b.r;

import android.content.Context;

import app.bible.reader.ChapterItem;

import com.miderel.bible.MainActivity;

import java.util.List;

/**
 * Small helpers: dp to pixels, and a book's title from its id.
 */
public class S {

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25, so 26.
     */
    public static int a(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The title of the chapters row with this id, or "" where there is none. */
    public static String b(String bookId) {
        // Only the first matching row's title is used.
        List<ChapterItem> books = MainActivity.database.queryChapters("_id = ?", new String[]{bookId}, null);
        return books.isEmpty() ? "" : books.get(0).title;
    }
}
