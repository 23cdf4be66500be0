package com.tallevo.kbz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evtevik.paylibs.model.PayDetail;
import com.tallevo.kbz.R;
import com.tallevo.kbz.Terminal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Job 12: settlement from the Settlement tile, with and without batch upload. */
@RunWith(RobolectricTestRunner.class)
public class SettlementJobTest {

    /** Totals the host holds too: one reconciliation (920000), answered 00; the batch is replaced by the settlement record. */
    @Test
    public void settlesWhenTotalsMatch() throws Exception {
        J5Steps s = J5Steps.startSignedOn();
        s.mpuSale("5000");
        int closed = Terminal.hosts.bank.settledBatches(J5Steps.tid());

        s.click("Settlement");
        s.password();
        s.waitFor(() -> s.at(R.id.settlementTransactionFragment) && s.shows("5,000.00"), 3000);
        s.click("Confirm");
        s.waitFor(() -> s.at(R.id.nav_main) && J5Steps.printed().contains("SETTLEMENT"), 20000);

        assertEquals(Collections.singletonList("3 920000 000 500000"), J5Steps.payRows());
        assertEquals(closed + 1, Terminal.hosts.bank.settledBatches(J5Steps.tid()));
    }

    /**
     * The terminal holds a sale the host never took: DE5 differs, the host answers 95, the app
     * uploads its batch (3xx) and settles again with 910000, which the host now closes with 00.
     */
    @Test
    public void uploadsBatchWhenHostAnswers95() throws Exception {
        J5Steps s = J5Steps.startSignedOn();
        s.mpuSale("5000");
        PayDetail offline = new PayDetail();
        offline.setTransactionType(1);
        offline.setTransType("SALE");
        offline.setProcessCode("000000");
        offline.setAmount(300000);
        offline.setCardNo("9503000000000026");
        offline.setVoucherNo("000090");
        offline.setReferNo("999999000090");
        offline.setTradeAnswerCode("00");
        s.storeSale(offline);
        int closed = Terminal.hosts.bank.settledBatches(J5Steps.tid());

        s.click("Settlement");
        s.password();
        s.waitFor(() -> s.at(R.id.settlementTransactionFragment) && s.shows("8,000.00"), 3000);
        s.click("Confirm");
        s.waitFor(() -> s.at(R.id.nav_main) && J5Steps.printed().contains("SETTLEMENT"), 30000);

        assertEquals(Collections.singletonList("3 910000 000 800000"), J5Steps.payRows());
        assertEquals(closed + 1, Terminal.hosts.bank.settledBatches(J5Steps.tid()));
        assertEquals(0, Terminal.hosts.bank.openNet(J5Steps.tid()));
    }
}
