/*
 * Drives a VISA sale through TransactionsOperation against the host simulators that Terminal
 * starts, and checks both the packed request bytes and the bank's ledger. newTerminal resets the
 * stored settings, starts the hosts and stores the TID and MID they give a fixed serial, so it
 * must run before sale, whose request carries those values. sale starts the operation, pumps
 * Terminal.settle until a listener callback records an outcome, and returns the trade's PayDetail,
 * which holds the sent bytes and the answer code. The second test points the stored IP address at
 * a local relay that forwards to the bank and splits its answer.
 */
package com.evtevik.paylibs.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.evtevik.paylibs.isobuilder.ISOMode;
import com.evtevik.paylibs.isobuilder.builderx.ISOMsgX;
import com.evtevik.paylibs.isobuilder.builderx.ISOVersion;
import com.evtevik.paylibs.model.MsgField;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.core_utils.SystemParamsSettings;
import com.evtevik.paylibs.utils.enums.HostName;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;
import com.evtevik.paylibs.utils.params.Params;
import com.tallevo.kbz.Terminal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import standin.Terminals;

/** A sale request of TransactionsOperation's own path packs to bytes that parse back. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsOperationTest {

    @Test
    public void saleRequestPacksAndParsesBackToItsFields() throws Exception {
        String tid = newTerminal();
        PayDetail pd = sale(1500);
        byte[] sent = pd.getSendBag();
        // The parser uses ISO 1993, TPDU-plus-header framing and the BPC host; the fields read
        // back must equal what the PayDetail recorded.
        ISOMsgX iso = new ISOMsgX.ISOMsgXBuilder(ISOVersion.VERSION_1993, ISOMode.BOTH_HEADER_TPDU, HostName.BPC).build();
        Map<String, MsgField> f = iso.parseISOPackets(sent, sent.length);
        assertEquals("1200", f.get("type").getDataStr());
        assertEquals(pd.getProcessCode(), f.get("F003").getDataStr());
        // F004 is the amount as 12 zero-padded digits, so 1500 reads back as "000000001500".
        assertEquals(String.format("%012d", pd.getAmount()), f.get("F004").getDataStr());
        assertEquals(pd.getVoucherNo(), f.get("F011").getDataStr());
        assertEquals(pd.getTerminalNo(), f.get("F041").getDataStr());
        assertEquals(pd.getMerchantNo(), f.get("F042").getDataStr());
        assertEquals("104", f.get("F049").getDataStr());
        // a frame cut short is no message
        assertNull(iso.parseISOPackets(sent, sent.length - 3));
        // the bank host read the same bytes: it approved and holds the sale under that STAN
        assertEquals("000", pd.getTradeAnswerCode());
        assertEquals("SALE OPEN", Terminal.hosts.bank.ledgerState(tid, pd.getVoucherNo()));
    }

    /** The bank's answer reaches the terminal in two TCP segments a moment apart: it is read whole. */
    @Test
    public void answerInTwoSegmentsIsReadWhole() throws Exception {
        String tid = newTerminal();
        try (ServerSocket line = new ServerSocket(0)) {
            Thread relay = new Thread(() -> {
                // The relay accepts the app's connection, opens its own to the bank host and
                // forwards one framed request.
                try (Socket app = line.accept(); Socket bank = new Socket("127.0.0.1", Terminal.hosts.bank.getPort())) {
                    bank.getOutputStream().write(frame(app.getInputStream()));
                    byte[] answer = frame(bank.getInputStream());
                    OutputStream out = app.getOutputStream();
                    // The answer is split after its first 20 bytes with a 300 ms gap, so the app
                    // must keep reading until the length prefix is met.
                    out.write(answer, 0, 20);
                    out.flush();
                    Thread.sleep(300);
                    out.write(answer, 20, answer.length - 20);
                    out.flush();
                    // Waits for the app to send more or close, so the relay does not close its end
                    // first.
                    app.getInputStream().read();
                } catch (Exception ignored) {
                }
            });
            // As a daemon, a relay left blocked does not keep the JVM alive.
            relay.setDaemon(true);
            relay.start();
            // Set after newTerminal, whose saved default settings would otherwise overwrite this
            // address.
            SystemParamsOperation.getInstance().setIpAddress("127.0.0.1:" + line.getLocalPort());
            PayDetail pd = sale(2500);
            assertEquals("000", pd.getTradeAnswerCode());
            assertEquals("SALE OPEN", Terminal.hosts.bank.ledgerState(tid, pd.getVoucherNo()));
        }
    }

    /** One length-prefixed ISO message off the stream. */
    private static byte[] frame(InputStream in) throws IOException {
        DataInputStream d = new DataInputStream(in);
        // The prefix is a big-endian unsigned two bytes; it is kept in the returned frame so it
        // can be written on unchanged, e.g. len 300 gives f[0]=1, f[1]=44.
        int len = d.readUnsignedShort();
        byte[] f = new byte[2 + len];
        f[0] = (byte) (len >> 8);
        f[1] = (byte) len;
        d.readFully(f, 2, len);
        return f;
    }

    /** The settings of a new terminal, with the TID and MID the stand-in bank gives it. */
    private static String newTerminal() throws Exception {
        // Saving fresh default settings first clears values that earlier tests in this JVM left.
        SystemParamsOperation.getInstance().saveSystemParamsSettings(new SystemParamsSettings());
        Terminal.startHosts();
        String tid = Terminals.tidForSerial("SIM0000000001");
        SystemParamsOperation.getInstance().setTerminalId(tid);
        SystemParamsOperation.getInstance().setMerchantId(Terminals.midForTid(tid));
        return tid;
    }

    /** A VISA sale of amount through TransactionsOperation, run until it ends. */
    private static PayDetail sale(long amount) throws Exception {
        TradeData trade = Params.newTrade(false);
        PayDetail pd = trade.getPayDetail();
        pd.setCardNo("4761739001010010");
        pd.setAccountType("VISA");
        pd.setAmount(amount);

        AtomicReference<TradeData> done = new AtomicReference<>();
        TransactionsOperation.getInstance().getStartOperation(trade, TransactionsType.SALE).checkOperation(new TransactionsOperationListener() {
            @Override public void onSuccess(TradeData data) { done.set(data); }
            @Override public void onReversal(TradeData data) { done.set(data); }
            @Override public void onError(String error) { done.set(new TradeData()); }
        });
        // At most 500 rounds of Terminal.settle(20); onError stores an empty TradeData so the loop
        // still stops, and assertNotNull fails only when nothing answered.
        for (int i = 0; i < 500 && done.get() == null; i++) {
            Terminal.settle(20);
        }
        assertNotNull(done.get());
        // Returns the trade's own PayDetail, not the data the callback passed.
        return pd;
    }
}
