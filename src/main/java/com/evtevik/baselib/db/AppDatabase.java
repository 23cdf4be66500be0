/*
 * Room database declaration that binds the ten entity tables, including the payment detail table
 * from the paylibs package, to one SQLite file and exposes one DAO per table. Room generates the
 * concrete subclass, and callers reach every table through that one instance, so all DAOs read and
 * write the same database.
 */
package com.evtevik.baselib.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.evtevik.baselib.db.dao.BinDao;
import com.evtevik.baselib.db.dao.ChipAidDao;
import com.evtevik.baselib.db.dao.EmvDetailDao;
import com.evtevik.baselib.db.dao.JSpeedyDao;
import com.evtevik.baselib.db.dao.MPUCtlsDao;
import com.evtevik.baselib.db.dao.PayDetailDao;
import com.evtevik.baselib.db.dao.PayPassDao;
import com.evtevik.baselib.db.dao.PayWaveDao;
import com.evtevik.baselib.db.dao.QuickPassDao;
import com.evtevik.baselib.db.dao.RidDao;
import com.evtevik.baselib.db.model.*;
import com.evtevik.paylibs.model.PayDetail;

/**
 * Schema version 11 with ten entities; changing any entity's columns needs a version bump and a
 * migration, or Room refuses to open the existing file.
 */
@Database(entities = { EmvDetail.class, PayDetail.class,
        RidEntity.class,
        PayWaveEntity.class, PayPassEntity.class, QuickPassEntity.class,
        MPUCtlsEntity.class, JSpeedyEntity.class,
        ChipAidEntity.class, BinEntity.class}, version = 11)
public abstract class AppDatabase extends RoomDatabase {
    // Each accessor returns the DAO for its table; Room supplies the bodies of these abstract
    // methods.
    public abstract EmvDetailDao emvDetailDao();
    public abstract PayDetailDao payDetailDao();
    public abstract RidDao ridDao();
    public abstract PayWaveDao payWaveDao();
    public abstract PayPassDao payPassDao();
    public abstract QuickPassDao quickPassDao();
    public abstract MPUCtlsDao mpuCtlsDao();
    public abstract JSpeedyDao jSpeedyDao();
    public abstract ChipAidDao chipAidDao();
    public abstract BinDao binDao();
}
