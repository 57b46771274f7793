/*
 * Reads and updates verse rows in the "texts" table of Bible.db. queryVerses returns every row
 * matching a caller's WHERE clause. queryVersesByTopic fetches rows and then filters them in Java
 * by the "BibleTopicPosition", "OldCheck" and "NewCheck" preferences. getMaxPosition finds the top
 * position in one chapter, and getRandomVerse formats one random verse as text. setBookmark and
 * toggleHighlight write one verse, found by chapter_id, chapter_num and position.
 */
package app.bible.reader;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.prefs.PrefHelper;

import b.r.S;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VerseDao {
    public VerseDbHelper dbHelper;
    /**
     * Kept so queryVersesByTopic can read preferences while it walks the cursor.
     */
    public Context context;

    public VerseDao(Context context) {
        this.context = context;
        dbHelper = new VerseDbHelper(context);
        new DecimalFormat("#,###,###");
    }

    // Picks one verse of a randomly chosen book
    public String getRandomVerse() {

        // nextInt(73) yields 0 to 72, so the chapter_id looked up runs from 523 to 595 inclusive.
        String Limit = "" + (523 + (new Random().nextInt(73)));
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.query("texts", new String[]{"_id", "chapter_id", "position", "chapter_num", "rank", "bookmark", "highlight", "note", "bookmark_date", "highlight_date", "note_date", "head", "text"}, "chapter_id = ? ", new String[]{Limit}, null, null, null, null);
        StringBuffer stringBuffer = new StringBuffer();
        List listVerses = new ArrayList<String>();
        int count = 0;

        // count ends equal to the number of rows read, which is also the size of listVerses.
        while (cursor.moveToNext()) {
            count++;
            int rowId = cursor.getInt(cursor.getColumnIndex("_id"));
            String chapter_id = cursor.getString(cursor.getColumnIndex("chapter_id"));
            String position = cursor.getString(cursor.getColumnIndex("position"));
            String chapter_num = cursor.getString(cursor.getColumnIndex("chapter_num"));
            String text = cursor.getString(cursor.getColumnIndex("text"));
            // Each entry is "<S.b(chapter_id)> <chapter_num> vs <position>", then a newline, then
            // the verse text.
            listVerses.add(new StringBuilder().append(S.b(chapter_id)).append(" ").append(chapter_num).append(" vs ").append(position).append("\n").append(text).toString());
        }


        cursor.close();


        db.close();
        int from = 0;
        int to = count - 1;
        // With from at 0 and to at count - 1, this is nextInt(count), an index from 0 to count -
        // 1; for 12 rows it is 0 to 11. count must be at least 1, since nextInt rejects a bound of
        // 0 with IllegalArgumentException.
        int position = new Random().nextInt(to - from + 1) + from;
        return (String) listVerses.get(position);
    }

    /**
     * Runs the same kind of query as queryVerses, then keeps only the rows that pass the
     * preference test below. The preferences are read again for every row, so a change made
     * mid-loop would apply to the later rows.
     */
    public List<VerseItem> queryVersesByTopic(String title, String[] arguments, String sort) {
        List<VerseItem> listVerse = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor;
        cursor = db.query("texts",
                new String[]{"_id", "chapter_id", "position", "chapter_num", "rank", "bookmark", "highlight", "note", "bookmark_date", "highlight_date", "note_date", "head", "text"}, title, arguments, null, null, sort, null);
        StringBuffer stringBuffer = new StringBuffer();

        while (cursor.moveToNext()) {
            int rowId = cursor.getInt(cursor.getColumnIndex("_id"));
            Integer chapter_id = cursor.getInt(cursor.getColumnIndex("chapter_id"));
            String position = cursor.getString(cursor.getColumnIndex("position"));
            String chapter_num = cursor.getString(cursor.getColumnIndex("chapter_num"));
            String rank = cursor.getString(cursor.getColumnIndex("rank"));
            String bookmark = cursor.getString(cursor.getColumnIndex("bookmark"));
            String highlight = cursor.getString(cursor.getColumnIndex("highlight"));
            String note = cursor.getString(cursor.getColumnIndex("note"));
            String bookmark_date = cursor.getString(cursor.getColumnIndex("bookmark_date"));
            String highlight_date = cursor.getString(cursor.getColumnIndex("highlight_date"));
            String note_date = cursor.getString(cursor.getColumnIndex("note_date"));
            String head = cursor.getString(cursor.getColumnIndex("head"));
            String text = cursor.getString(cursor.getColumnIndex("text"));


            // Stored value plus 522 equals 523 only when the preference is 1 (the default, the
            // whole Bible), which selects by testament instead of a single chapter id.
            if ((PrefHelper.instance.getIntPref(context, "BibleTopicPosition", 1) + 522) == 523) {
                Log.d("aaaaaaaaaaaaa", new StringBuilder("xxxx: ").append((PrefHelper.instance.getIntPref(context, "BibleTopicPosition", 523))).append((522)).toString());

                // Chapter ids 523 to 568 belong to the Old Testament, higher ones to the New Testament
                if (PrefHelper.instance.getBooleanPref(context, "OldCheck", true)) {
                    // The two flag checks are independent. With both on, rows from either range
                    // are kept; with both off, this branch keeps nothing. chapter_id 540 passes
                    // only under OldCheck, and 580 only under NewCheck.
                    if (chapter_id <= 568 && chapter_id >= 523) {
                        listVerse.add(new VerseItem("" + rowId, "" + chapter_id, position, text, chapter_num, rank, bookmark, highlight, note, bookmark_date, highlight_date, note_date, head));
                    }
                }
                if (PrefHelper.instance.getBooleanPref(context, "NewCheck", true)) {
                    if (chapter_id > 568) {
                        listVerse.add(new VerseItem("" + rowId, "" + chapter_id, position, text, chapter_num, rank, bookmark, highlight, note, bookmark_date, highlight_date, note_date, head));
                    }
                }
            } else if ((PrefHelper.instance.getIntPref(context, "BibleTopicPosition", 523) + 522) == chapter_id) {
                Log.d("aaaaaaaaaaaaa", new StringBuilder("xxxx: ").append((PrefHelper.instance.getIntPref(context, "BibleTopicPosition", 523))).append((522)).toString());
                listVerse.add(new VerseItem("" + rowId, "" + chapter_id, position, text, chapter_num, rank, bookmark, highlight, note, bookmark_date, highlight_date, note_date, head));

            }
        }


        cursor.close();


        db.close();
        return listVerse;
    }

    /**
     * Sorts the chapter's rows by position descending and reads only the first one. chapterId and
     * chapterNo are bound to chapter_id and chapter_num, in that order.
     */
    public Integer getMaxPosition(String chapterId, String chapterNo) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor;

        List<VerseItem> listVerse = new ArrayList<>();

        cursor = db.query("texts", new String[]{"_id", "chapter_id", "position", "chapter_num", "rank", "bookmark", "highlight", "note", "bookmark_date", "highlight_date", "note_date", "head", "text"}, "chapter_id = ? and chapter_num = ?", new String[]{chapterId, chapterNo}, null, null, "position DESC", null);


        StringBuffer stringBuffer = new StringBuffer();

        // An empty result makes getInt throw.
        cursor.moveToNext();
        Integer max = cursor.getInt(cursor.getColumnIndex("position"));
        cursor.close();
        db.close();
        return max;


    }


    /**
     * title is the WHERE clause with ? placeholders, arguments fills them, and sort is the ORDER
     * BY text or null. Every column comes back as a string, with _id converted from an int. For
     * example, "bookmark = ? " with {"1"} returns the verses whose bookmark is "1".
     */
    public List<VerseItem> queryVerses(String title, String[] arguments, String sort) {
        List<VerseItem> listVerses = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor;
        cursor = db.query("texts",
                new String[]{"_id", "chapter_id", "position", "chapter_num", "rank", "bookmark", "highlight", "note", "bookmark_date", "highlight_date", "note_date", "head", "text"}, title, arguments, null, null, sort, null);
        StringBuffer stringBuffer = new StringBuffer();

        while (cursor.moveToNext()) {
            int rowId = cursor.getInt(cursor.getColumnIndex("_id"));
            String chapter_id = cursor.getString(cursor.getColumnIndex("chapter_id"));
            String position = cursor.getString(cursor.getColumnIndex("position"));
            String chapter_num = cursor.getString(cursor.getColumnIndex("chapter_num"));
            String rank = cursor.getString(cursor.getColumnIndex("rank"));
            String bookmark = cursor.getString(cursor.getColumnIndex("bookmark"));
            String highlight = cursor.getString(cursor.getColumnIndex("highlight"));
            String note = cursor.getString(cursor.getColumnIndex("note"));
            String bookmark_date = cursor.getString(cursor.getColumnIndex("bookmark_date"));
            String highlight_date = cursor.getString(cursor.getColumnIndex("highlight_date"));
            String note_date = cursor.getString(cursor.getColumnIndex("note_date"));
            String head = cursor.getString(cursor.getColumnIndex("head"));
            String text = cursor.getString(cursor.getColumnIndex("text"));


            // text goes fourth and chapter_num fifth, which is the order VerseItem's constructor
            // expects.
            listVerses.add(new VerseItem("" + rowId, chapter_id, position, text, chapter_num, rank, bookmark, highlight, note, bookmark_date, highlight_date, note_date, head));
        }


        cursor.close();


        db.close();
        return listVerses;

    }

    /**
     * Writes status unchanged into bookmark for the verse matching all three keys, each bound as a
     * string. No row changes when nothing matches.
     */
    public void setBookmark(String chapterId, String chapterNo, String position, Integer status) {
        String[] str;
        str = new String[]{chapterId, chapterNo, position};

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("bookmark", status);
        db.update("texts",
                values,
                "chapter_id = ? and chapter_num = ? and position = ?",
                str
        );
    }

    /**
     * status is the verse's current highlight value. 0 writes 1 and any other value writes 0, so
     * passing the value just read flips it; for example, status 1 stores 0.
     */
    public void toggleHighlight(String chapterId, String chapterNo, String position, Integer status) {

        String[] str = new String[]{chapterId, chapterNo, position};

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("highlight", (status == 0 ? 1 : 0));
        db.update("texts",
                values,
                "chapter_id = ? and chapter_num = ? and position = ?",
                str
        );
    }

    /**
     * Opens Bible.db at schema version 2, the same file name and version as ChapterDao's helper.
     */
    static class VerseDbHelper extends SQLiteOpenHelper {
        /**
         * Declares every column but _id as TEXT; onCreate logs a failure to create it instead of
         * throwing.
         */
        private  static final String TEXT_TABLE = "CREATE TABLE texts (_id "
                + "INTEGER PRIMARY KEY, chapter_id TEXT ,position TEXT ,chapter_num TEXT ,rank TEXT ,bookmark TEXT" +
                " ,highlight TEXT" +
                " ,note TEXT" +
                " ,bookmark_date TEXT" +
                " ,highlight_date TEXT" +
                " ,note_date TEXT" +
                " ,head TEXT" +
                " ,text TEXT" +

                ")";

        public VerseDbHelper(Context context) {
            super(context, "Bible.db", null, 2);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            try {
                db.execSQL(TEXT_TABLE);
            } catch (Exception e) {
                Log.d("", new StringBuilder("onUpgrade: ").append(e.toString()).toString());
            }
        }

        /**
         * Empty, so raising the version leaves the texts table unchanged.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db,
                              int oldVersion,
                              int newVersion) {
        }
    }

}
