/*
 * Keeps one SQLite row per logical master key index, holding the real secure-module slots of that
 * master key and of its tek, tpk, tak and tdk work keys. The constructor only builds the helper,
 * whose onCreate defines the table. queryBymKeyIndex reads a row back into a KeyBean, and addKey
 * writes a whole bean, overwriting any row with the same logical index.
 */
package com.dorvovan.oaf.apiv3.device.pinpad.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.dorvovan.oaf.apiv3.device.pinpad.db.bean.KeyBean;

import java.io.File;

/**
 * The key index table shared by the applications on the terminal: for each logical master key
 * index, where the master key and its work keys really sit in the secure module.
 */
public class DBUtils {

    /**
     * The column names are shared by the CREATE statement, the query and the insert, so each is
     * spelled once here.
     */
    private static final String DB_NAME = "keyindex.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "key_index";
    private static final String COL_MKEY_INDEX = "mkey_index";
    private static final String COL_MKEY_REAL_INDEX = "mkey_real_index";
    private static final String COL_TEK_REAL_INDEX = "tek_real_index";
    private static final String COL_TPK_REAL_INDEX = "tpk_real_index";
    private static final String COL_TAK_REAL_INDEX = "tak_real_index";
    private static final String COL_TDK_REAL_INDEX = "tdk_real_index";

    private final OpenHelper mHelper;

    public DBUtils() {
        // The database sits under a fixed folder on shared external storage rather than in
        // app-private storage, which gives every application on the terminal the same file.
        String dbPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "dorvovan";
        mHelper = new OpenHelper(dbPath, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // mkey_index is INTEGER PRIMARY KEY, so SQLite keeps one row per logical index and
                // uses that value as the row id; IF NOT EXISTS leaves an existing table alone.
                db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " ("
                        + COL_MKEY_INDEX + " INTEGER PRIMARY KEY, "
                        + COL_MKEY_REAL_INDEX + " INTEGER, "
                        + COL_TEK_REAL_INDEX + " INTEGER, "
                        + COL_TPK_REAL_INDEX + " INTEGER, "
                        + COL_TAK_REAL_INDEX + " INTEGER, "
                        + COL_TDK_REAL_INDEX + " INTEGER)");
            }

            // With no upgrade steps, raising DB_VERSION changes no existing table.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * The record of a logical master key index, or null when there is none.
     */
    public KeyBean queryBymKeyIndex(int mKeyIndex) {
        SQLiteDatabase db = mHelper.getReadableDatabase();
        Cursor cursor = db.query(TABLE, null, COL_MKEY_INDEX + " = ?",
                new String[]{String.valueOf(mKeyIndex)}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            KeyBean keyBean = new KeyBean(cursor.getInt(cursor.getColumnIndexOrThrow(COL_MKEY_INDEX)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(COL_MKEY_REAL_INDEX)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(COL_TEK_REAL_INDEX)));
            keyBean.setTpkRealIndex(cursor.getInt(cursor.getColumnIndexOrThrow(COL_TPK_REAL_INDEX)));
            keyBean.setTakRealIndex(cursor.getInt(cursor.getColumnIndexOrThrow(COL_TAK_REAL_INDEX)));
            keyBean.setTdkRealIndex(cursor.getInt(cursor.getColumnIndexOrThrow(COL_TDK_REAL_INDEX)));
            return keyBean;
        } finally {
            // The finally block closes the cursor on the no-row return, on the normal return and
            // when a column lookup throws.
            cursor.close();
        }
    }

    /**
     * Stores the record, replacing an earlier one of the same master key index. Returns the row id,
     * or -1 on failure.
     */
    public long addKey(KeyBean keyBean) {
        ContentValues values = new ContentValues();
        values.put(COL_MKEY_INDEX, keyBean.getmKeyIndex());
        values.put(COL_MKEY_REAL_INDEX, keyBean.getmKeyRealIndex());
        values.put(COL_TEK_REAL_INDEX, keyBean.getTekRealIndex());
        values.put(COL_TPK_REAL_INDEX, keyBean.getTpkRealIndex());
        values.put(COL_TAK_REAL_INDEX, keyBean.getTakRealIndex());
        values.put(COL_TDK_REAL_INDEX, keyBean.getTdkRealIndex());
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // CONFLICT_REPLACE drops the old row before inserting, so every column comes from this
        // bean; the returned row id equals mkey_index, e.g. a bean for index 7 returns 7.
        return db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void close() {
        mHelper.close();
    }
}
