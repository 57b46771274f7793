package app.bible.reader;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens Bible.db, which ships prebuilt in assets and is copied into the app's databases folder on
 * first use.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static String TAG = "c.f.a.v"; // Tag just for the LogCat window
    public static String DB_NAME ="Bible.db";// Database name
    public SQLiteDatabase database = null;

    public final Context context;
    public String databasePath;

    //Constructor
    public DatabaseHelper(Context contextIn) {

        super(contextIn, DB_NAME, null, 1);
        this.context = contextIn;

        // The folder is asked from the context, where SQLiteOpenHelper stores DB_NAME.
        databasePath = contextIn.getDatabasePath(DB_NAME).getParent() + "/";
        Log.v("log_tag", "DBPath: " + databasePath);
    }

    //Creates a empty database on the system and rewrites it with your own database.
    public void checkDatabase() throws IOException {

        if (new File(databasePath + DB_NAME).exists()) {

            // The database already exists
            Log.v( "log_tag","database does exist");
        } else {
            //By calling this method and empty database will be created into the default system path
            //of your application so we are going to be able to overwrite that database with our database.
            Log.v( "log_tag","database does not exist");

            // Opening the database first makes SQLiteOpenHelper create the databases folder and an
            // empty file, so the copy below has somewhere to write.
            this.getReadableDatabase();
            try {
                copyDatabase();
            }
            catch (IOException e) {
                // The empty or partial file is removed, so the next start copies again. A failed
                // copy is rethrown as an Error, which ordinary Exception handlers will not catch.
                context.deleteDatabase(DB_NAME);
                throw new Error("Error copying database: " + e.toString());
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) { }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only logs; nothing is dropped or recreated, despite the message.
        Log.v(TAG, "Upgrading database, this will drop database and recreate.");
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring byte-stream.
     * */
    public final void copyDatabase() throws IOException {
        //Open your local db as the input stream
        InputStream myInput = context.getAssets().open(DB_NAME);
        // Path to the just created empty db
        String outFileName = databasePath + DB_NAME;
        //Open the empty db as the output stream
        FileOutputStream myOutput = new FileOutputStream(outFileName);
        try {
            //transfer bytes from the input file to the output file
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop; a 0-byte read would also stop it
            // early.
            while ((length = myInput.read(buffer))>0){
                myOutput.write(buffer, 0, length);
            }

            File walFile = new File(databasePath + "Bible.db-wal");
            // A leftover write-ahead log from the empty database opened earlier would not match the
            // copied file, so it is removed before the copy is used.
            SQLiteDatabase.deleteDatabase(walFile);

            myOutput.flush();
        } finally {
            //Close the streams
            myOutput.close();
            myInput.close();
        }

    }

    @Override
    public synchronized void close() {
        if(database != null)
            database.close();
        super.close();
    }
}
