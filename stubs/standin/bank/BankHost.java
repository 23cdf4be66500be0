// Stand-in for the bank's ISO 8583 card host (the "BPC" host of ISOSocket), run on loopback: a TCP
// server, plain or TLS on the same port, that reads the terminal's message with the app's own
// packer (ISOMsgX), answers from BankLedger and sends the whole reply in one write.
// Start alone: java -cp <app classes + class path> standin.bank.BankHost [port] [keystore.p12] [tmkHex]
package standin.bank;

import com.evtevik.paylibs.isobuilder.ISOMode;
import com.evtevik.paylibs.isobuilder.builderx.ISOMsgX;
import com.evtevik.paylibs.isobuilder.builderx.ISOVersion;
import com.evtevik.paylibs.model.MsgField;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.MessageType;
import com.evtevik.paylibs.utils.enums.HostName;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class BankHost implements Closeable {

    /** ISOSocket's port when the address setting names none. */
    public static final int DEFAULT_PORT = 5001;
    /** The test TMK the key injection writes (TerminalKeyUtil's master key). */
    public static final String TEST_TMK = "E121249099A677E8B7D4F6A9D49FE8D1";
    public static final String KEYSTORE = "stubs/standin/bank-host.p12";
    public static final String KEYSTORE_PASSWORD = "standin";

    private final ServerSocket server;
    private final SSLSocketFactory tls;
    private final BankLedger ledger;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "standin-bank");
        t.setDaemon(true);
        return t;
    });

    public BankHost(int port, File keystore, String tmkHex) throws IOException {
        this.ledger = new BankLedger(BankLedger.unhex(tmkHex));
        this.tls = keystore != null && keystore.isFile() ? tlsFactory(keystore) : null;
        this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** Batches the host has closed for a terminal id, and its net of what stands open now. */
    public int settledBatches(String tid) {
        return ledger.settledBatches(tid);
    }

    public long openNet(String tid) {
        return ledger.openNet(tid);
    }

    /** Forgets a terminal (its records, batch and PIK), as a host freshly started would. */
    public void resetTerminal(String tid) {
        ledger.reset(tid);
    }

    public BankHost start() {
        pool.execute(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    pool.execute(() -> serve(s));
                } catch (IOException e) {
                    if (!server.isClosed()) {
                        e.printStackTrace();
                    }
                }
            }
        });
        System.out.println("[bank] ISO 8583 host on " + server.getLocalSocketAddress()
                + (tls != null ? " (plain and TLS)" : " (plain; no keystore for TLS)"));
        return this;
    }

    /** The host's records for this terminal id (see BankLedger.records). */
    public java.util.List<String> ledger(String tid) {
        return ledger.records(tid);
    }

    /** What the host holds for this terminal under the RRN ("KIND STATE amount"), null if nothing. */
    public String ledger(String tid, String rrn) {
        return ledger.describe(tid, rrn);
    }

    @Override
    public void close() throws IOException {
        server.close();
        pool.shutdownNow();
    }

    private void serve(Socket socket) {
        try (Socket s0 = socket) {
            Socket s = s0;
            s.setSoTimeout(60000);
            InputStream in = s.getInputStream();
            int first = in.read();
            if (first < 0) {
                return;
            }
            if (first == 0x16) {
                // a TLS ClientHello: the app's ssl switch is on
                if (tls == null) {
                    System.out.println("[bank] TLS connection refused: no keystore " + KEYSTORE);
                    return;
                }
                SSLSocket ssl = (SSLSocket) tls.createSocket(s, new ByteArrayInputStream(new byte[]{0x16}), true);
                ssl.setUseClientMode(false);
                ssl.setEnabledProtocols(new String[]{"TLSv1.2"});
                s = ssl;
                in = s.getInputStream();
                first = in.read();
                if (first < 0) {
                    return;
                }
            }
            byte[] request = readMessage(s, in, first);
            byte[] reply = answer(request);
            OutputStream out = s.getOutputStream();
            out.write(reply);
            out.flush();
            // the terminal reads once and closes; wait for that before closing here
            s.setSoTimeout(2000);
            try {
                while (in.read() >= 0) {
                    // drain
                }
            } catch (IOException ignored) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Reads until the 2-byte length prefix is satisfied, or until the sender pauses. */
    private static byte[] readMessage(Socket s, InputStream in, int first) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        buf.write(first);
        byte[] tmp = new byte[4096];
        s.setSoTimeout(500);
        while (!complete(buf.toByteArray())) {
            int n;
            try {
                n = in.read(tmp);
            } catch (SocketTimeoutException e) {
                break;
            }
            if (n < 0) {
                break;
            }
            buf.write(tmp, 0, n);
        }
        return buf.toByteArray();
    }

    private static boolean complete(byte[] b) {
        if (b.length < 2) {
            return false;
        }
        int len = ((b[0] & 0xFF) << 8) | (b[1] & 0xFF);
        return len + 2 == b.length || (len > 2 && len == b.length);
    }

    /** Parses one request with the app's packer and builds the reply with it. */
    byte[] answer(byte[] request) {
        ISOMsgX iso = new ISOMsgX.ISOMsgXBuilder(ISOVersion.VERSION_1993, ISOMode.BOTH_HEADER_TPDU, HostName.BPC).build();
        Map<String, MsgField> parsed = iso.parseISOPackets(request, request.length);
        Map<Integer, String> f = new HashMap<>();
        byte[] pinBlock = null;
        if (parsed != null) {
            for (Map.Entry<String, MsgField> e : parsed.entrySet()) {
                if (!e.getKey().matches("F\\d{3}")) {
                    continue;
                }
                int no = Integer.parseInt(e.getKey().substring(1));
                MsgField m = e.getValue();
                String v = m.getDataStr() != null ? m.getDataStr().trim() : "";
                f.put(no, v);
                if (no == 52) {
                    pinBlock = m.getDataBytes() != null && m.getDataBytes().length == 8
                            ? m.getDataBytes() : v.length() == 16 ? BankLedger.unhex(v) : null;
                }
            }
        }
        // the packer hands back the TPDU/header bytes as "header" and the MTI as "type"
        MsgField front = parsed != null ? parsed.get("header") : null;
        MsgField type = parsed != null ? parsed.get("type") : null;
        int mtiOffset = front != null ? 2 + front.getDataBytes().length : -1;
        String requestMti = type != null && type.getDataStr() != null && type.getDataStr().matches("\\d{4}")
                ? type.getDataStr() : null;
        BankLedger.Answer a = ledger.handle(requestMti, f, pinBlock);
        System.out.println("[bank] request MTI " + requestMti + " DE3 " + f.get(3) + " DE24 " + f.get(24)
                + " DE11 " + f.get(11) + " DE4 " + f.get(4) + " DE37 " + f.get(37) + " -> " + a.code);

        String nii = f.getOrDefault(24, "");
        TradeData td = new TradeData();
        PayDetail pd = new PayDetail();
        td.setPayDetail(pd);
        pd.setHostName(HostName.BPC.name);
        pd.setTransactionType(transactionTypeForNii(nii));
        TreeSet<Integer> fields = new TreeSet<>();
        if (f.containsKey(3)) {
            fields.add(3);
            pd.setProcessCode(f.get(3));
        }
        if (f.containsKey(4)) {
            fields.add(4);
            pd.setAmount(f.get(4).matches("\\d+") ? Long.parseLong(f.get(4)) : 0L);
        }
        if (f.containsKey(7)) {
            fields.add(7);
            pd.setTradeDateAndTime(f.get(7));
        }
        fields.add(11);
        pd.setVoucherNo(f.getOrDefault(11, "000000"));
        if (f.containsKey(12)) {
            String dt = f.get(12);
            fields.add(12);
            fields.add(13);
            pd.setTradeDateTime(dt);
            pd.setTradeDate(dt.length() >= 6 ? dt.substring(2, 6) : new SimpleDateFormat("MMdd", Locale.US).format(new Date()));
        }
        if (a.fields.containsKey(15)) {
            fields.add(15);
            pd.setSettleDate(a.fields.get(15));
        }
        if (!nii.isEmpty()) {
            fields.add(24);
        }
        if (a.fields.containsKey(37)) {
            fields.add(37);
            pd.setReferNo(a.fields.get(37));
        }
        if (a.fields.containsKey(38)) {
            fields.add(38);
            pd.setApprovalCode(a.fields.get(38));
        }
        fields.add(39);
        pd.setReversalReason(a.code);
        fields.add(41);
        pd.setTerminalNo(f.getOrDefault(41, ""));
        if (f.containsKey(42)) {
            fields.add(42);
            pd.setMerchantNo(f.get(42));
        }
        if (a.fields.containsKey(53)) {
            // the packer fills DE53 from tempKSN when there is a PIN cipher
            fields.add(53);
            pd.setPINCipher("PIK");
            pd.setTempKSN(a.fields.get(53));
        }
        byte[] built = iso.buildISOPackets(td, bitmap(fields), messageTypeFor(nii, requestMti));
        return frame(request, built, mtiOffset, requestMti);
    }

    /**
     * The reply carries the request's length/TPDU/header layout with the TPDU addresses swapped,
     * and the request's MTI turned into its response MTI (0200 -> 0210).
     */
    private static byte[] frame(byte[] request, byte[] built, int mtiOffset, String requestMti) {
        if (mtiOffset < 0 || requestMti == null || built.length < mtiOffset + 4) {
            return built;
        }
        byte[] out = built.clone();
        System.arraycopy(request, 0, out, 0, mtiOffset);
        char[] mti = requestMti.toCharArray();
        mti[2] = (char) (mti[2] + 1);
        byte[] mtiBytes = new String(mti).getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(mtiBytes, 0, out, mtiOffset, 4);
        int reqLen = ((request[0] & 0xFF) << 8) | (request[1] & 0xFF);
        int tpdu = -1;
        if (reqLen + 2 == request.length) {
            out[0] = (byte) ((out.length - 2) >> 8);
            out[1] = (byte) (out.length - 2);
            tpdu = 2;
        } else if (reqLen == request.length) {
            out[0] = (byte) (out.length >> 8);
            out[1] = (byte) out.length;
            tpdu = 2;
        } else if ((request[0] & 0xFF) == 0x60) {
            tpdu = 0;
        }
        if (tpdu >= 0 && mtiOffset >= tpdu + 5 && (out[tpdu] & 0xFF) == 0x60) {
            // TPDU: id, destination, source -> the reply goes back to the source
            out[tpdu + 1] = request[tpdu + 3];
            out[tpdu + 2] = request[tpdu + 4];
            out[tpdu + 3] = request[tpdu + 1];
            out[tpdu + 4] = request[tpdu + 2];
        }
        return out;
    }

    private static String bitmap(TreeSet<Integer> fields) {
        long bits = 0;
        for (int no : fields) {
            bits |= 1L << (64 - no);
        }
        return String.format("%016X", bits);
    }

    private static int transactionTypeForNii(String nii) {
        switch (nii) {
            case "811": return TransactionsType.SIGN_ON.value;
            case "831": return TransactionsType.ECHO_TEST.value;
            case "801": return TransactionsType.LOG_ON.value;
            case "802": return TransactionsType.LOG_OFF.value;
            case "821": return TransactionsType.NETWORK_CUT_OVER.value;
            case "504": return TransactionsType.SETTLEMENT.value;
            case "400": return TransactionsType.REVERSAL.value;
            default: return TransactionsType.SALE.value;
        }
    }

    private static MessageType messageTypeFor(String nii, String requestMti) {
        if (requestMti != null && requestMti.startsWith("32", 1)) {
            return MessageType.BATCH_UPLOAD;
        }
        switch (nii) {
            case "811":
            case "831":
            case "801":
            case "802":
            case "821":
                return MessageType.NETWORK_MANAGEMENT;
            case "504":
                return MessageType.SETTLEMENT;
            case "400":
                return MessageType.REVERSAL;
            default:
                return MessageType.FINANCIAL;
        }
    }

    private static SSLSocketFactory tlsFactory(File keystore) throws IOException {
        try (InputStream in = new FileInputStream(keystore)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, KEYSTORE_PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, KEYSTORE_PASSWORD.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLSv1.2");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx.getSocketFactory();
        } catch (Exception e) {
            throw new IOException("cannot load " + keystore + ": " + e, e);
        }
    }

    public static void main(String[] args) throws Exception {
        // android.util.Log has no native side outside Android
        LogUtil.setLevel(LogUtil.NOTHING);
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File keystore = new File(args.length > 1 ? args[1] : KEYSTORE);
        String tmk = args.length > 2 ? args[2] : TEST_TMK;
        new BankHost(port, keystore, tmk).start();
        Thread.currentThread().join();
    }

    /** What the host holds for a terminal: the PIK it issued at sign-on (clear), or null. */
    public byte[] issuedPik(String tid) {
        return ledger.pik(tid);
    }

    /** What the host holds for a terminal: the kind and state under a STAN, or null. */
    public String ledgerState(String tid, String stan) {
        return ledger.state(tid, stan);
    }
}
