/*
 * Opens a single SQLite database file from a configured directory, caches it, and brings its
 * schema to a target version through subclass callbacks. getWritableDatabase and
 * getReadableDatabase lock the instance and call getDatabaseLocked, which either returns the
 * cached mDatabase or opens a new one. On a fresh open the order is onConfigure, then onCreate,
 * onUpgrade or onDowngrade inside one transaction, then onOpen. mIsInitializing is set for the
 * whole open so that a nested get or a close from inside a callback throws instead of reentering.
 */
package com.dorvovan.oaf.apiv3.device.pinpad.db;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

public abstract class OpenHelper {

    private static final String TAG = OpenHelper.class.getSimpleName();

    private static final boolean DEBUG_STRICT_READONLY = false;
    /**
     * A null name makes getDatabaseLocked create an in-memory database instead of a file.
     */
    private final String mName;
    /**
     * Target schema version; the constructor keeps it at 1 or more.
     */
    private final int mNewVersion;
    private final CursorFactory mFactory;
    private final DatabaseErrorHandler mErrorHandler;

    /**
     * Called when the stored version is 0, inside the migration transaction, before the version is
     * set.
     */
    public abstract void onCreate(SQLiteDatabase db);

    /**
     * Called when the stored version is below the target; the new version is stored only if this
     * returns without throwing.
     */
    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * Runs after any migration, only when a new database object was opened, not when the cached
     * one is returned.
     */
    public void onOpen(SQLiteDatabase db) {
    }

    /**
     * Cached connection; getDatabaseLocked drops it when it finds it closed.
     */
    private SQLiteDatabase mDatabase;
    private boolean mIsInitializing;
    private boolean mEnableWriteAheadLogging;

    /**
     * Directory that getDatabasePath joins with the database name.
     */
    private final String mDbPath;

    public OpenHelper(String dbPath, String name, CursorFactory factory, int version) {
        this(dbPath, name, factory, version, null);
    }

    public OpenHelper(String dbPath, String name, CursorFactory factory, int version,
                      DatabaseErrorHandler errorHandler) {
        // A stored version of 0 means a new file and triggers onCreate, so 0 cannot be a target.
        if (version < 1)
            throw new IllegalArgumentException("Version must be >= 1, was " + version);

        mDbPath = dbPath;
        mName = name;
        mFactory = factory;
        mNewVersion = version;
        mErrorHandler = errorHandler;
    }

    public String getDatabaseName() {
        return mName;
    }

    /**
     * Acts only when the flag changes; with no open writable database the flag is just recorded.
     */
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        synchronized(this) {
            if (mEnableWriteAheadLogging != enabled) {
                if (mDatabase != null && mDatabase.isOpen() && !mDatabase.isReadOnly()) {
                    if (enabled) {
                        mDatabase.enableWriteAheadLogging();
                    } else {
                        mDatabase.disableWriteAheadLogging();
                    }
                }
                mEnableWriteAheadLogging = enabled;
            }
        }
    }

    /**
     * Holds the same monitor as the synchronized close, so opening and closing cannot overlap.
     */
    public SQLiteDatabase getWritableDatabase() {
        synchronized(OpenHelper.this) {
            return getDatabaseLocked(true);
        }
    }

    public SQLiteDatabase getReadableDatabase() {
        synchronized(OpenHelper.this) {
            return getDatabaseLocked(false);
        }
    }

    /**
     * A cached open database is returned if a read is wanted or it is already writable; otherwise
     * a cached read-only one is switched to writable or a new database is opened.
     */
    private SQLiteDatabase getDatabaseLocked(boolean writable) {
        if (mDatabase != null) {
            if (!mDatabase.isOpen()) {
                mDatabase = null;
            } else if (!writable || !mDatabase.isReadOnly()) {
                return mDatabase;
            }
        }

        // The monitor is reentrant, so a callback that calls a getter again on the same thread
        // gets here with the flag still set.
        if (mIsInitializing) {
            throw new IllegalStateException("getDatabase called recursively");
        }

        // Non-null here only when a writable database was requested and the cached one is
        // read-only.
        SQLiteDatabase db = mDatabase;
        try {
            mIsInitializing = true;
            if (db != null) {
                if (writable && db.isReadOnly()) {
                    // reopenReadWrite is not public API, so it is called reflectively
                    try {
                        Method reOpenReadWriteMethod = db.getClass().getMethod("reopenReadWrite");
                        if (reOpenReadWriteMethod != null) {
                            reOpenReadWriteMethod.invoke(db);
                        }
                    } catch (Exception e) {
                        // The failure is only logged, and the code continues with db in whatever
                        // mode it now has.
                        Log.e(TAG, "An exception occurred while performing: reopenReadWrite " + e.getCause());
                    }
                }
            } else if (mName == null) {
                db = SQLiteDatabase.create(null);
            } else {
                try {
                    db = openOrCreateDatabase(mName, mEnableWriteAheadLogging ?
                            Context.MODE_ENABLE_WRITE_AHEAD_LOGGING : 0, mFactory, mErrorHandler);
                } catch (SQLiteException ex) {
                    // A writable request fails at once; a readable one falls back to opening the
                    // same file read-only.
                    if (writable) {
                        throw ex;
                    }
                    Log.e(TAG, "Couldn't open " + mName
                            + " for writing (will try read-only):", ex);

                    final String path = getDatabasePath(mName).getPath();
                    db = SQLiteDatabase.openDatabase(path, mFactory,
                            SQLiteDatabase.OPEN_READONLY, mErrorHandler);
                }
            }

            // Runs before the version check so that configuration is in place before any
            // migration.
            onConfigure(db);

            // For example, with a target of 3, a stored 0 runs onCreate, a stored 2 runs
            // onUpgrade(2, 3), and a stored 5 runs onDowngrade(5, 3), which throws by default.
            final int version = db.getVersion();
            if (version != mNewVersion) {
                if (db.isReadOnly()) {
                    throw new SQLiteException("Can't upgrade read-only database from version " +
                            db.getVersion() + " to " + mNewVersion + ": " + mName);
                }

                // If a callback throws, setTransactionSuccessful is skipped, so endTransaction
                // rolls back and the stored version stays unchanged.
                db.beginTransaction();
                try {
                    if (version == 0) {
                        onCreate(db);
                    } else {
                        if (version > mNewVersion) {
                            onDowngrade(db, version, mNewVersion);
                        } else {
                            onUpgrade(db, version, mNewVersion);
                        }
                    }
                    db.setVersion(mNewVersion);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }

            onOpen(db);

            if (db.isReadOnly()) {
                Log.w(TAG, "Opened " + mName + " in read-only mode");
            }

            mDatabase = db;
            return db;
        } finally {
            // A database that was opened here but not cached, because an exception was thrown, is
            // closed. A cached read-only instance is left open.
            mIsInitializing = false;
            if (db != null && db != mDatabase) {
                db.close();
            }
        }
    }

    public synchronized void close() {
        // Guards against a callback closing the database while it is being opened.
        if (mIsInitializing) throw new IllegalStateException("Closed during initialization");

        if (mDatabase != null && mDatabase.isOpen()) {
            mDatabase.close();
            mDatabase = null;
        }
    }

    public void onConfigure(SQLiteDatabase db) {}

    /**
     * The exception is thrown inside the migration transaction, so it is rolled back.
     */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new SQLiteException("Can't downgrade database from version " +
                oldVersion + " to " + newVersion);
    }

    /**
     * Returns the database file under the configured directory, creating the
     * directory and an empty world-accessible file if needed.
     *
     * @param name database file name
     * @return the file, or null if it could not be created
     */
    public File getDatabasePath(String name) {
        String databasePath = mDbPath + File.separator + name;

        File databaseDir = new File(mDbPath);
        if (!databaseDir.exists()) {
            databaseDir.mkdirs();
        }

        File databaseFile = new File(databasePath);
        if (!databaseFile.exists()) {
            boolean isCreateSuccess = false;

            try {
                isCreateSuccess = databaseFile.createNewFile();
                // The false argument grants each permission to all users, not just the owner.
                databaseFile.setReadable(true, false);
                databaseFile.setWritable(true, false);
                databaseFile.setExecutable(true, false);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (!isCreateSuccess) {
                return null;
            }
        }

        return databaseFile;
    }

    // mode and factory are not used; the file is opened from getDatabasePath
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
    }

    // mode, factory and errorHandler are not used; the file is opened from getDatabasePath
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        // getDatabasePath has already created an empty file, which SQLite opens as a new database
        // with user version 0.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
    }
}
