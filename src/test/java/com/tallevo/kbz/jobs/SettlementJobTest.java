package com.tallevo.kbz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.evtevik.paylibs.model.CardInfo;
import com.evtevik.paylibs.model.MAGCardInfo;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.tallevo.kbz.R;
import com.tallevo.kbz.Terminal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import java.util.Collections;

/** Job 12: settlement from the Settlement tile, with and without batch upload. */
@RunWith(RobolectricTestRunner.class)
public class SettlementJobTest {

    /** Totals the host holds too: one reconciliation (920000), answered 00; the batch is replaced by the settlement record. */
    @Test
    public void settlesWhenTotalsMatch() throws Exception {
        JobSteps s = JobSteps.startSignedOn();
        s.mpuSale("5000", JobSteps.MPU_PAN);
        int closed = Terminal.hosts.bank.settledBatches(JobSteps.tid());

        s.click("Settlement");
        s.password();
        s.waitFor(() -> s.at(R.id.settlementTransactionFragment) && s.shows("5,000.00"), 3000);
        s.click("Confirm");
        s.waitFor(() -> s.at(R.id.nav_main) && JobSteps.printed().contains("SETTLEMENT"), 20000);

        assertEquals(Collections.singletonList("3 920000 000 500000"), JobSteps.payRows());
        assertEquals(closed + 1, Terminal.hosts.bank.settledBatches(JobSteps.tid()));
    }

    /**
     * The terminal holds a sale the host never took: DE5 differs, the host answers 95, the app
     * uploads its batch (3xx) and settles again with 910000, which the host now closes with 00.
     */
    @Test
    public void uploadsBatchWhenHostAnswers95() throws Exception {
        JobSteps s = JobSteps.startSignedOn();
        s.mpuSale("5000", JobSteps.MPU_PAN);
        PayDetail offline = offlineSale("000090");
        offline.setReferNo("999999000090");
        s.storeSale(offline);
        int closed = Terminal.hosts.bank.settledBatches(JobSteps.tid());

        s.click("Settlement");
        s.password();
        s.waitFor(() -> s.at(R.id.settlementTransactionFragment) && s.shows("8,000.00"), 3000);
        s.click("Confirm");
        s.waitFor(() -> s.at(R.id.nav_main) && JobSteps.printed().contains("SETTLEMENT"), 30000);

        assertEquals(Collections.singletonList("3 910000 000 800000"), JobSteps.payRows());
        assertEquals(closed + 1, Terminal.hosts.bank.settledBatches(JobSteps.tid()));
        assertEquals(0, Terminal.hosts.bank.openNet(JobSteps.tid()));
    }

    /**
     * The host declines an uploaded record (30: the stored sale has no RRN): the settlement stops
     * there, and the batch and its number stay.
     */
    @Test
    public void keepsTheBatchWhenTheHostDeclinesAnUpload() throws Exception {
        JobSteps s = JobSteps.startSignedOn();
        s.mpuSale("5000", JobSteps.MPU_PAN);
        s.storeSale(offlineSale("000091"));
        String batch = SystemParamsOperation.getInstance().getCurrentBatchNum();

        s.click("Settlement");
        s.password();
        s.waitFor(() -> s.at(R.id.settlementTransactionFragment) && s.shows("8,000.00"), 3000);
        s.click("Confirm");
        s.waitFor(() -> s.at(R.id.nav_main) && s.shows("Card"), 30000);
        JobSteps.run(3000);

        assertEquals(2, JobSteps.payRows().size());
        assertEquals(batch, SystemParamsOperation.getInstance().getCurrentBatchNum());
    }

    /** The host declines (03, a merchant id it does not know): the batch and its number stay. */
    @Test
    public void keepsTheBatchWhenTheHostDeclines() throws Exception {
        JobSteps s = JobSteps.startSignedOn();
        s.mpuSale("5000", JobSteps.MPU_PAN);
        String mid = SystemParamsOperation.getInstance().getMerchantId();
        String batch = SystemParamsOperation.getInstance().getCurrentBatchNum();
        try {
            SystemParamsOperation.getInstance().setMerchantId("000000000000000");
            s.click("Settlement");
            s.password();
            s.waitFor(() -> s.shows("5,000.00"), 3000);
            s.click("Confirm");
            s.waitFor(() -> s.at(R.id.nav_main) && s.shows("Card"), 30000);
            assertEquals(Collections.singletonList("1 000000 000 500000"), JobSteps.payRows());
            assertEquals(batch, SystemParamsOperation.getInstance().getCurrentBatchNum());
        } finally {
            SystemParamsOperation.getInstance().setMerchantId(mid);
        }
    }

    /**
     * The host cannot be reached on either address: after the secondary try the app says
     * "Network Error!", goes home and keeps its batch for the next settlement.
     */
    @Test
    public void keepsTheBatchWhenNoHostAnswers() throws Exception {
        JobSteps s = JobSteps.startSignedOn();
        s.mpuSale("5000", JobSteps.MPU_PAN);
        String bank = SystemParamsOperation.getInstance().getIpAddress();
        try (ServerSocket closed = new ServerSocket(0)) {
            String dead = "127.0.0.1:" + closed.getLocalPort();
            closed.close();
            SystemParamsOperation.getInstance().setIpAddress(dead);
            SystemParamsOperation.getInstance().setSecIpAddress(dead);

            s.click("Settlement");
            s.password();
            s.waitFor(() -> s.shows("5,000.00"), 3000);
            s.click("Confirm");
            s.waitFor(() -> s.at(R.id.nav_main) && s.shows("Card"), 30000);
            JobSteps.run(500);
            Dialog shown = ShadowDialog.getLatestDialog();
            assertTrue(shown != null && shown.isShowing()
                    && Terminal.texts(shown.getWindow().getDecorView()).contains("Network Error!"));
            assertEquals(Collections.singletonList("1 000000 000 500000"), JobSteps.payRows());
        } finally {
            SystemParamsOperation.getInstance().setIpAddress(bank);
            SystemParamsOperation.getInstance().setSecIpAddress(bank);
        }
    }

    /**
     * The host settles, then the cut-over after it cannot reach the host: the app shows the
     * communication error and goes home.
     */
    @Test
    public void reportsAFailedCutOver() throws Exception {
        JobSteps s = JobSteps.startSignedOn();
        s.mpuSale("5000", JobSteps.MPU_PAN);
        String bank = SystemParamsOperation.getInstance().getIpAddress();
        // passes the first connection (the settlement) on to the bank, then takes no more
        ServerSocket once = new ServerSocket(0);
        new Thread(() -> {
            try (Socket app = once.accept(); Socket host = new Socket("127.0.0.1", Terminal.hosts.bank.getPort())) {
                once.close();
                new Thread(() -> {
                    try {
                        app.getInputStream().transferTo(host.getOutputStream());
                        host.shutdownOutput();
                    } catch (IOException ignored) {
                    }
                }).start();
                host.getInputStream().transferTo(app.getOutputStream());
            } catch (IOException ignored) {
            }
        }).start();
        try {
            s.click("Settlement");
            s.password();
            s.waitFor(() -> s.shows("5,000.00"), 3000);
            SystemParamsOperation.getInstance().setIpAddress("127.0.0.1:" + once.getLocalPort());
            SystemParamsOperation.getInstance().setSecIpAddress("127.0.0.1:" + once.getLocalPort());
            s.click("Confirm");
            s.waitFor(() -> s.at(R.id.nav_main) && JobSteps.dialog().contains("Comm Error"), 20000);
            assertEquals(Collections.singletonList("3 920000 000 500000"), JobSteps.payRows());
        } finally {
            once.close();
            SystemParamsOperation.getInstance().setIpAddress(bank);
            SystemParamsOperation.getInstance().setSecIpAddress(bank);
        }
    }

    /** A sale of 3,000.00 that the terminal holds as approved and the host never took. */
    private static PayDetail offlineSale(String voucherNo) {
        PayDetail offline = new PayDetail();
        offline.setTransactionType(1);
        offline.setTransType("SALE");
        offline.setProcessCode("000000");
        offline.setAmount(300000);
        offline.setCardNo("9503000000000026");
        offline.setVoucherNo(voucherNo);
        offline.setTradeAnswerCode("00");
        CardInfo cardInfo = new CardInfo();
        cardInfo.setMAGCardInfo(new MAGCardInfo());
        offline.setCardInfo(cardInfo);
        return offline;
    }
}
