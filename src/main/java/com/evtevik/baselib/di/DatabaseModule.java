/*
 * Hilt module that builds the one Room database, hands out each DAO taken from it, wraps DAOs in
 * repository objects, and assembles Repository and TMSRepository from DAOs plus network services
 * bound elsewhere. Dependencies flow in one direction: AppDatabase first, then the DAOs that read
 * from it, then the repositories built on those DAOs. Every provider is scoped, so each object is
 * created once and shared. Existing database files are upgraded through four chained migrations
 * starting at version 7. On first creation, default EMV settings are seeded from a background
 * thread.
 */
package com.evtevik.baselib.di;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evtevik.baselib.db.AppDatabase;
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
import com.evtevik.baselib.db.model.EmvDetail;
import com.evtevik.baselib.network.DemoQRApiService;
import com.evtevik.baselib.network.EReceiptApiService;
import com.evtevik.baselib.network.KPayApiService;
import com.evtevik.baselib.network.KPayRefundApiService;
import com.evtevik.baselib.network.SiriusApiService;
import com.evtevik.baselib.repo.Repository;
import com.evtevik.baselib.repo.TMSRepository;
import com.evtevik.baselib.repo.local.BinRepository;
import com.evtevik.baselib.repo.local.ChipAidRepository;
import com.evtevik.baselib.repo.local.JSpeedyRepository;
import com.evtevik.baselib.repo.local.MPUCtlsRepository;
import com.evtevik.baselib.repo.local.PayPassRepository;
import com.evtevik.baselib.repo.local.PayWaveRepository;
import com.evtevik.baselib.repo.local.QuickPassRepository;
import com.evtevik.baselib.repo.local.RidRepository;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import java.util.concurrent.Executors;

import javax.inject.Provider;
import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
public class DatabaseModule {

    /**
     * Receives the EmvDetailDao as a Provider rather than the DAO itself, because the DAO is
     * obtained from this very database and requesting it directly would form a dependency cycle.
     * The Provider is only resolved later, inside the onCreate callback.
     */
    @Singleton
    @Provides
    public static AppDatabase provideAppDatabase(Application application
            , Provider<EmvDetailDao> emvDetailDaoProvider) {

        // Room runs the registered migrations in sequence, so a version 7 file is upgraded 7 to 8,
        // 8 to 9, 9 to 10 and then 10 to 11. No migration starts below 7, so older files have no
        // upgrade path here. allowMainThreadQueries lets DAO calls made on the UI thread proceed
        // instead of throwing.
        return Room.databaseBuilder(application, AppDatabase.class, "com.tallevo")
                .addMigrations(MIGRATION_7_8).addMigrations(MIGRATION_8_9).addMigrations(MIGRATION_9_10)
                .addMigrations(MIGRATION_10_11)
                .allowMainThreadQueries()
                .addCallback(new RoomDatabase.Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        // Room calls onCreate only when the database file is created for the first
                        // time, not when an existing file is opened or migrated, so upgraded
                        // installs do not receive the seeded EMV row.
                        super.onCreate(db);
                        // Seed the default EMV settings once the database is first created
                        Executors.newSingleThreadScheduledExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                // The Provider is resolved on the executor thread, not inside the
                                // callback, so the DAO lookup and the insert of
                                // EmvDetail.initData() happen outside the database-open sequence
                                // that triggered onCreate.
                                emvDetailDaoProvider.get().insert(
                                        EmvDetail.initData()
                                );
                            }
                        });
                    }
                })
                .build();
    }

    /**
     * Every DAO provider below returns the DAO generated for the single AppDatabase instance, so
     * all DAOs share one database, and the singleton scope keeps each DAO instance for the
     * component's lifetime.
     */
    @Singleton
    @Provides
    public static PayDetailDao providePayDetailDao(AppDatabase appDatabase) {
        return appDatabase.payDetailDao();
    }

    @Singleton
    @Provides
    public static EmvDetailDao provideEmvDetailDao(AppDatabase appDatabase) {
        return appDatabase.emvDetailDao();
    }

    @Singleton
    @Provides
    public static ChipAidDao provideChipAidDao(AppDatabase appDatabase){
        return appDatabase.chipAidDao();
    }

    @Singleton
    @Provides
    public static PayWaveDao providePayWaveDao(AppDatabase appDatabase){
        return appDatabase.payWaveDao();
    }

    @Singleton
    @Provides
    public static PayPassDao providePayPassDao(AppDatabase appDatabase){
        return appDatabase.payPassDao();
    }

    @Singleton
    @Provides
    public static QuickPassDao provideQuickPassDao(AppDatabase appDatabase){
        return appDatabase.quickPassDao();
    }

    @Singleton
    @Provides
    public static JSpeedyDao provideJSpeedyDao(AppDatabase appDatabase){
        return appDatabase.jSpeedyDao();
    }

    @Singleton
    @Provides
    public static RidDao provideRidDao(AppDatabase appDatabase){ return appDatabase.ridDao();}

    @Singleton
    @Provides
    public static MPUCtlsDao provideMPUCtlsDao(AppDatabase appDatabase){
        return appDatabase.mpuCtlsDao();
    }

    @Singleton
    @Provides
    public static BinDao provideBinDao(AppDatabase appDatabase){return appDatabase.binDao();}

    /**
     * Each local repository wraps exactly one DAO. Because the DAO providers are singletons, each
     * repository reads and writes the same tables as any other code holding that DAO.
     */
    @Provides
    @Singleton
    public static PayWaveRepository providePayWaveRepository(PayWaveDao payWaveDao){
        return new PayWaveRepository(payWaveDao);
    }

    @Provides
    @Singleton
    public static PayPassRepository providePayPassRepository(PayPassDao payPassDao){
        return new PayPassRepository(payPassDao);
    }

    @Provides
    @Singleton
    public static QuickPassRepository provideQuickPassRepository(QuickPassDao quickPassDao){
        return new QuickPassRepository(quickPassDao);
    }

    @Provides
    @Singleton
    public static JSpeedyRepository provideJSpeedyRepository(JSpeedyDao jSpeedyDao){
        return new JSpeedyRepository(jSpeedyDao);
    }

    @Provides
    @Singleton
    public static MPUCtlsRepository provideMPUCtlsRepository(MPUCtlsDao mpuCtlsDao){
        return new MPUCtlsRepository(mpuCtlsDao);
    }

    @Provides
    @Singleton
    public static RidRepository provideRidRepository(RidDao ridDao){
        return new RidRepository(ridDao);
    }

    @Provides
    @Singleton
    public static ChipAidRepository provideChipAidRepository(ChipAidDao chipAidDao){
        return new ChipAidRepository(chipAidDao);
    }

    @Provides
    @Singleton
    public static BinRepository provideBinRepository(BinDao binDao){
        return new BinRepository(binDao);
    }

    /**
     * Hilt resolves every parameter from this module or from others. The two DAOs and
     * PayWaveRepository come from the providers above, while the five network services must be
     * bound in another installed module or the graph fails to build. Only the pay-wave repository
     * is passed in, and none of the other contactless repositories is given to Repository.
     */
    @Singleton
    @Provides
    public static Repository provideRepository(PayDetailDao payDetailDao,
                                               SiriusApiService siriusApiService,
                                               EmvDetailDao emvDetailDao,
                                               PayWaveRepository payWaveRepository,
                                               DemoQRApiService demoQRApiService,
                                               KPayApiService kPayApiService,
                                               KPayRefundApiService kPayRefundApiService,
                                               EReceiptApiService eReceiptApiService) {
        return new Repository(payDetailDao, siriusApiService, emvDetailDao, payWaveRepository, demoQRApiService, kPayApiService, kPayRefundApiService, eReceiptApiService);
    }

    /**
     * Built only from SiriusApiService, so this repository receives no DAO.
     */
    @Singleton
    @Provides
    public static TMSRepository provideTMSRepository(SiriusApiService siriusApiService) {
        return new TMSRepository(siriusApiService);
    }

    /**
     * SQLite rejects adding a NOT NULL column without a non-null default, so DEFAULT 0 is required
     * here, and every existing paydetail row reads isSettlementEnabled as 0 after the upgrade.
     */
    static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE paydetail "
                    + " ADD COLUMN isSettlementEnabled INTEGER DEFAULT 0 NOT NULL");
        }
    };

    /**
     * Adds three nullable TEXT columns to emv_detail, so rows that existed before the upgrade hold
     * null in paramType, kernelType and zeroCheck until rewritten.
     */
    static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE emv_detail "
                    + " ADD COLUMN paramType TEXT");
            database.execSQL("ALTER TABLE emv_detail "
                    + " ADD COLUMN kernelType TEXT");
            database.execSQL("ALTER TABLE emv_detail "
                    + " ADD COLUMN zeroCheck TEXT");
        }
    };

    /**
     * Besides adding the nullable transCVM column to paydetail, this step drops and recreates
     * seven parameter tables, so every row they held before the upgrade is lost and must be loaded
     * again afterwards. Each CREATE statement must list exactly the column names, types and
     * nullability of its entity, or Room's schema check rejects the migrated database when it is
     * opened.
     */
    static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE paydetail "
                    + " ADD COLUMN transCVM TEXT");
            // Because the table is dropped first, the IF NOT EXISTS on the following CREATE never
            // skips, and the new definition always replaces whatever chip_aid looked like at
            // version 9.
            database.execSQL("DROP TABLE IF EXISTS chip_aid");
            database.execSQL("CREATE TABLE IF NOT EXISTS chip_aid " +
                    "(id INTEGER NOT NULL PRIMARY KEY, " +
                    "aid TEXT, aidEnable INTEGER NOT NULL, " +
                    "floorLimit TEXT, threshold TEXT, " +
                    "tacDenial TEXT, tacDefault TEXT, " +
                    "tacOnline TEXT, emvDDOL TEXT, " +
                    "transLimit TEXT, " +
                    "cvmLimit INTEGER NOT NULL, cardScheme TEXT, riskManageData TEXT, targetPercent TEXT, emvTDOL TEXT," +
                    " currencyCode TEXT, maxTargetPercent TEXT, cateCode TEXT, partialAidSelection INTEGER NOT NULL," +
                    " terminalCapability TEXT, applicationVersion TEXT)");

            // pay_wave, pay_pass, j_speedy, quick_pass and mpu_ctls are created with the same 24
            // columns, and only quick_pass also gets a unique index.
            database.execSQL("DROP TABLE IF EXISTS pay_wave");
            database.execSQL("CREATE TABLE IF NOT EXISTS pay_wave " +
                    "(id INTEGER PRIMARY KEY " +
                    "AUTOINCREMENT NOT NULL, " +
                    "floorLimit TEXT, threshold TEXT, " +
                    "tacDenial TEXT, cardLabel TEXT, " +
                    "tacDefault TEXT, emvDDOL TEXT, " +
                    "transLimit TEXT, kernelType TEXT, " +
                    "ttq TEXT, transLimitCDV TEXT, " +
                    "tacOnline TEXT, riskManageData TEXT, " +
                    "cvmLimit INTEGER NOT NULL, " +
                    "targetPercent TEXT, emvTDOL TEXT," +
                    " currencyCode TEXT, maxTargetPercent TEXT, " +
                    "cateCode TEXT, " +
                    "partialAidSelection INTEGER NOT NULL, " +
                    "terminalCapability TEXT, applicationVersion TEXT, " +
                    "aid TEXT, aidEnable INTEGER NOT NULL)");

            database.execSQL("DROP TABLE IF EXISTS pay_pass");
            database.execSQL("CREATE TABLE IF NOT EXISTS pay_pass " +
                    "(id INTEGER PRIMARY KEY " +
                    "AUTOINCREMENT NOT NULL, " +
                    "floorLimit TEXT, threshold TEXT, " +
                    "tacDenial TEXT, cardLabel TEXT, " +
                    "tacDefault TEXT, emvDDOL TEXT, " +
                    "transLimit TEXT, kernelType TEXT, " +
                    "ttq TEXT, transLimitCDV TEXT, " +
                    "tacOnline TEXT, riskManageData TEXT, " +
                    "cvmLimit INTEGER NOT NULL, " +
                    "targetPercent TEXT, emvTDOL TEXT," +
                    " currencyCode TEXT, maxTargetPercent TEXT, " +
                    "cateCode TEXT, " +
                    "partialAidSelection INTEGER NOT NULL, " +
                    "terminalCapability TEXT, applicationVersion TEXT, " +
                    "aid TEXT, aidEnable INTEGER NOT NULL)");

            database.execSQL("DROP TABLE IF EXISTS j_speedy");
            database.execSQL("CREATE TABLE IF NOT EXISTS j_speedy " +
                    "(id INTEGER PRIMARY KEY " +
                    "AUTOINCREMENT NOT NULL, " +
                    "floorLimit TEXT, threshold TEXT, " +
                    "tacDenial TEXT, cardLabel TEXT, " +
                    "tacDefault TEXT, emvDDOL TEXT, " +
                    "transLimit TEXT, kernelType TEXT, " +
                    "ttq TEXT, transLimitCDV TEXT, " +
                    "tacOnline TEXT, riskManageData TEXT, " +
                    "cvmLimit INTEGER NOT NULL, " +
                    "targetPercent TEXT, emvTDOL TEXT," +
                    " currencyCode TEXT, maxTargetPercent TEXT, " +
                    "cateCode TEXT, " +
                    "partialAidSelection INTEGER NOT NULL, " +
                    "terminalCapability TEXT, applicationVersion TEXT, " +
                    "aid TEXT, aidEnable INTEGER NOT NULL)");

            database.execSQL("DROP TABLE IF EXISTS quick_pass");
            // This definition must match QuickPassEntity, including the unique index on aid that
            // the entity declares. Room's schema check compares indices too.
            database.execSQL("CREATE TABLE IF NOT EXISTS quick_pass " +
                    "(id INTEGER PRIMARY KEY " +
                    "AUTOINCREMENT NOT NULL, " +
                    "floorLimit TEXT, threshold TEXT, " +
                    "tacDenial TEXT, cardLabel TEXT, " +
                    "tacDefault TEXT, emvDDOL TEXT, " +
                    "transLimit TEXT, kernelType TEXT, " +
                    "ttq TEXT, transLimitCDV TEXT, " +
                    "tacOnline TEXT, riskManageData TEXT, " +
                    "cvmLimit INTEGER NOT NULL, " +
                    "targetPercent TEXT, emvTDOL TEXT," +
                    " currencyCode TEXT, maxTargetPercent TEXT, " +
                    "cateCode TEXT, " +
                    "partialAidSelection INTEGER NOT NULL, " +
                    "terminalCapability TEXT, applicationVersion TEXT, " +
                    "aid TEXT, aidEnable INTEGER NOT NULL)");
            // Dropping quick_pass above also removed any old index on it, so this statement always
            // creates the index afresh on the empty table and cannot fail on duplicate aid values.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_quick_pass_aid " +
                    "ON quick_pass (aid)");

            database.execSQL("DROP TABLE IF EXISTS mpu_ctls");
            database.execSQL("CREATE TABLE IF NOT EXISTS mpu_ctls " +
                    "(id INTEGER PRIMARY KEY " +
                    "AUTOINCREMENT NOT NULL, " +
                    "floorLimit TEXT, threshold TEXT, " +
                    "tacDenial TEXT, cardLabel TEXT, " +
                    "tacDefault TEXT, emvDDOL TEXT, " +
                    "transLimit TEXT, kernelType TEXT, " +
                    "ttq TEXT, transLimitCDV TEXT, " +
                    "tacOnline TEXT, riskManageData TEXT, " +
                    "cvmLimit INTEGER NOT NULL, " +
                    "targetPercent TEXT, emvTDOL TEXT," +
                    " currencyCode TEXT, maxTargetPercent TEXT, " +
                    "cateCode TEXT, " +
                    "partialAidSelection INTEGER NOT NULL, " +
                    "terminalCapability TEXT, applicationVersion TEXT, " +
                    "aid TEXT, aidEnable INTEGER NOT NULL)");

            database.execSQL("DROP TABLE IF EXISTS rid_table");
            // The nine columns here match RidEntity field for field, and no index is created
            // because the entity declares none.
            database.execSQL("CREATE TABLE IF NOT EXISTS rid_table " +
                    "(id INTEGER PRIMARY KEY " +
                    "AUTOINCREMENT NOT NULL, " +
                    "checkSum TEXT, rid TEXT, " +
                    "hashInd TEXT, modul TEXT, " +
                    "arithInd TEXT, indx TEXT, " +
                    "expDate TEXT, exponent TEXT)");
        }
    };

    /**
     * Replaces bin_table outright, so any table of that name left from before version 11 is
     * discarded with its rows. contactlessCapable and magCapable are NOT NULL without a default,
     * so every insert must supply them.
     */
    static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS bin_table");
            database.execSQL("CREATE TABLE IF NOT EXISTS bin_table " +
                    "(id INTEGER PRIMARY KEY " +
                    "AUTOINCREMENT NOT NULL, " +
                    "binRangeStart TEXT, " +
                    "binRangeEnd TEXT, cardScheme TEXT, " +
                    "issuerName TEXT, countryCode TEXT, " +
                    "currencyCode TEXT, cardType TEXT, " +
                    "transCVM TEXT," +
                    "contactlessCapable INTEGER NOT NULL, " +
                    "magCapable INTEGER NOT NULL, " +
                    "additionalInfo TEXT)");
        }
    };

}
