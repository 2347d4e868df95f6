package monitor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.monitor.SpeedResult;

/**
 * The connection history database: one row of tbl_Hist_Connect per finished speed test, with the
 * columns in the order N_History_Connected reads them.
 */
public final class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context) {
        // Schema version 1. Raising it runs onUpgrade, which drops the table and all history.
        super(context, "db_Hist_Connect", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tbl_Hist_Connect (key_id_connect INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " download TEXT, upload TEXT, date TEXT, connect TEXT, securPower TEXT, publicIP TEXT,"
                + " server TEXT, ping TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every history row is lost on upgrade; nothing is migrated.
        db.execSQL("DROP TABLE IF EXISTS tbl_Hist_Connect");
        onCreate(db);
    }

    /** Saves one finished test as a new history row. */
    public void run(SpeedResult result) {
        SQLiteDatabase db = getWritableDatabase();
        // Values are bound as arguments in the same order as the column list. Reordering one list
        // without the other swaps columns.
        db.execSQL("INSERT INTO tbl_Hist_Connect (download, upload, date, connect, securPower, publicIP,"
                + " server, ping) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", new Object[]{result.downloadSpeed,
                result.uploadSpeed, result.date, result.connect, result.securPower, result.publicIP,
                result.server, result.ping});
        // Each call opens and closes its own connection.
        db.close();
    }

    /** Deletes every history row. */
    public void deleteAll() {
        SQLiteDatabase db = getWritableDatabase();
        // A null where clause deletes every row. AUTOINCREMENT still never reuses the ids of
        // deleted rows.
        db.delete("tbl_Hist_Connect", null, null);
        db.close();
    }
}
