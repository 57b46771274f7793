/*
 * Reads book rows from the "chapters" table of the Bible.db SQLite file. queryChapters turns every
 * matching row into a ChapterItem, and getChapterNumber returns the num column of a single row.
 * Each method opens the database through ChapterDbHelper and closes it before returning, so no
 * connection is held between calls.
 */
package app.bible.reader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ChapterDao {
    public ChapterDbHelper dbHelper;

    public ChapterDao(Context context) {
        dbHelper = new ChapterDbHelper(context);
        new DecimalFormat("#,###,###");
    }

    public Integer getChapterNumber(String rowId) {
        // Stays 1 when no row has this _id or when any exception occurs, because the catch block
        // discards the exception.
        Integer count=1;
        try {
            String[] str;
            str = new String[]{rowId};

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            Cursor cursor = db.query("chapters",
                    new String[]{"_id", "title", "num", "short_title", "mode"}, "_id = ?", str, null, null, null, null);

            if (cursor.moveToNext())
                count = cursor.getInt(cursor.getColumnIndex("num"));
            cursor.close();
            db.close();
        } catch (Exception e) {
        }
        return count;
    }

    /**
     * title is the WHERE clause with ? placeholders, arguments fills them in order, and sort is
     * the ORDER BY text or null. For example, "mode = ? " with {"1"} returns the rows whose mode
     * is 1.
     */
    public List<ChapterItem> queryChapters(String title, String[] arguments, String sort) {
        List listBooks = new ArrayList<ChapterItem>();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor;
        cursor = db.query("chapters",
                new String[]{"_id", "title", "num", "short_title", "mode"}, title, arguments, null, null, sort, null);
        StringBuffer stringBuffer = new StringBuffer();

        while (cursor.moveToNext()) {
            int rowId = cursor.getInt(cursor.getColumnIndex("_id"));
            String charTitle = cursor.getString(cursor.getColumnIndex("title"));
            String num = cursor.getString(cursor.getColumnIndex("num"));
            String shortTitle = cursor.getString(cursor.getColumnIndex("short_title"));
            String mode = cursor.getString(cursor.getColumnIndex("mode"));


            // The integer _id becomes a string, and the values are passed in the constructor's
            // order: rowId, title, num, mode, short_title.
            listBooks.add(new ChapterItem(""+rowId, charTitle, num, mode, shortTitle));
        }


        cursor.close();


        db.close();
        return listBooks;

    }

    /**
     * Opens Bible.db at schema version 2, the same file name and version that VerseDao's helper
     * uses.
     */
    static  class ChapterDbHelper extends SQLiteOpenHelper {

        private final static String CHAPTER_TABLE = "CREATE TABLE chapters (_id "
                + "INTEGER PRIMARY KEY, title TEXT ,num INTEGER ,mode INTEGER ,short_title TEXT " +
                ")";


        public ChapterDbHelper(Context context) {
            super(context, "Bible.db", null, 2);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            try {
                // Creates only the chapters table; onCreate runs only when the file has no schema
                // yet, and a failure here is logged instead of thrown.
                db.execSQL(CHAPTER_TABLE);
            } catch (Exception e) {
                Log.d("", new StringBuilder("onUpgrade: ").append(e.toString()).toString());
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db,
                              int oldVersion,
                              int newVersion) {
            // Only logs, so raising the version drops or alters no table.
            Log.v("i", "Upgrading database, this will drop database and recreate.");
        }
    }

}
