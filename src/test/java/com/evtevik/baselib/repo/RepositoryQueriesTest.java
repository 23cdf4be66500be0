package com.evtevik.baselib.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evtevik.baselib.db.AppDatabase;
import com.evtevik.baselib.di.DatabaseModule;
import com.evtevik.paylibs.model.CardInfo;
import com.evtevik.paylibs.model.MAGCardInfo;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The database as the app opens it (DatabaseModule): a PayDetail stored through Repository is found
 * again by the void, refund, reprint and settlement queries, with the card's track 2 that the void
 * message sends; the EMV settings row is seeded when the database is created.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryQueriesTest {

    @Test
    public void storedSaleIsFoundByTheQueriesTheScreensUse() throws Exception {
        AppDatabase[] db = new AppDatabase[1];
        db[0] = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication(), () -> db[0].emvDetailDao());
        Repository repository = new Repository(db[0].payDetailDao(), null, db[0].emvDetailDao(), null, null, null, null, null);

        PayDetail sale = new PayDetail();
        sale.setTransactionType(TransactionsType.SALE.value);
        sale.setCardNo("9503404914491919");
        sale.setReferNo("634800000001");
        sale.setVoucherNo("000007");
        sale.setAmount(150000);
        CardInfo card = new CardInfo();
        card.setMAGCardInfo(new MAGCardInfo());
        card.getMAGCardInfo().setTrack2Cipher("9503404914491919D2812220");
        sale.setCardInfo(card);
        repository.insertPayDetail(sale);

        PayDetail byTrace = value(repository.getVoidTransaction(TransactionsType.SALE.value, "7"));
        assertEquals("634800000001", byTrace.getReferNo());
        assertEquals("9503404914491919D2812220", byTrace.getCardInfo().getMAGCardInfo().getTrack2Cipher());
        assertEquals(150000, value(repository.searchPayDetail("9503404914491919", "634800000001")).getAmount());
        assertNull(value(repository.searchPayDetail("4761739001010010", "634800000001")));
        assertEquals("000007", repository.getLastTransactionRx().blockingGet().getVoucherNo());
        List<PayDetail> batch = value(repository.getSettlementPOS());
        assertEquals(1, batch.size());

        byTrace.setIsCanceled(true);
        db[0].payDetailDao().update(byTrace);
        assertEquals(true, value(repository.searchPayDetail("634800000001")).getIsCanceled());

        long end = System.currentTimeMillis() + 5000;
        while (repository.getAllEmvData().blockingGet().isEmpty() && System.currentTimeMillis() < end)
            Thread.sleep(20);
        assertFalse(repository.getAllEmvData().blockingGet().isEmpty());
    }

    /** A database installed at version 9 opens after the upgrade to 11 (Room checks the schema). */
    @Test
    public void databaseFromVersion9Opens() throws Exception {
        AppDatabase[] db = new AppDatabase[1];
        db[0] = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication(), () -> db[0].emvDetailDao());
        SupportSQLiteDatabase file = db[0].getOpenHelper().getWritableDatabase();
        // the seed row is written on a thread of its own: it must not open the file again mid-upgrade
        long end = System.currentTimeMillis() + 5000;
        while (db[0].emvDetailDao().getAllData().blockingGet().isEmpty() && System.currentTimeMillis() < end)
            Thread.sleep(20);
        file.execSQL("ALTER TABLE paydetail DROP COLUMN transCVM");
        file.setVersion(9);
        db[0].close();

        db[0] = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication(), () -> db[0].emvDetailDao());
        assertEquals(11, db[0].getOpenHelper().getWritableDatabase().getVersion());
    }

    /** The value a query's LiveData delivers (null when it finds nothing), waiting up to 5 s. */
    private static <T> T value(LiveData<T> live) throws InterruptedException {
        Object[] got = new Object[1];
        boolean[] seen = new boolean[1];
        live.observeForever(v -> {
            got[0] = v;
            seen[0] = true;
        });
        long end = System.currentTimeMillis() + 5000;
        while (!seen[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        @SuppressWarnings("unchecked") T t = (T) got[0];
        return t;
    }
}
