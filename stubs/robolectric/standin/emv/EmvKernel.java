// Stand-in for the native EMV level 2 kernel behind com.dorvovan.libpboc.EmvCore's native methods
// (the vendor's kernel library is not available here; ShadowEmvCore hands the natives to this
// class). A plain contact / contactless EMV flow: application selection (PSE or list of AIDs,
// PPSE), GET PROCESSING OPTIONS, READ RECORD by the AFL, processing restrictions, cardholder
// verification, terminal risk management, terminal action analysis and GENERATE AC, then the
// completion after the host's answer. It drives EmvCore's own jni* callbacks the way the kernel
// does (jniSelApp, jniAfterFinalSelectedApp, jniConfirmCardNo, jniInputPwd, jniPrompt,
// jniRemoveCard) and talks to the card with APDUs only: through EmvCore.jniSmartposApdu when an
// external reader is set (setExternalReader(1)), otherwise through the terminal's own contact or
// contactless reader driver (Ddi), as the kernel does on the terminal. Offline data
// authentication is not performed by this stand-in (TVR byte 1 bit 8 is set).
//
// Result codes of emvProcessFlow1/emvProcessFlow2 (EmvHandler2Impl maps them): 203/303 go online
// (contact/contactless), 201/301 offline approved, 202/302 approved after the online answer,
// -206/-306 declined offline, -205/-305 declined after the online answer, -210/-311 cancelled,
// -213/-314 card communication failed (card removed), -221/-303 terminated, -223/-319 no
// application, -308 contactless conditions not satisfied (try another interface).
package standin.emv;

import com.dorvovan.libpboc.EmvCore;
import com.dorvovan.libpboc.EmvTransData;
import com.xinguodu.ddiinterface.Ddi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the AID and CAPK entries in lists that setAppId reloads from aid.txt and capk.txt in the
 * directory it names, and that each set or delete call writes back there. emvProcessFlow1 clears
 * and then refills the per-transaction state: the card and terminal tag maps, the TVR, the TSI,
 * the AIP and the selected application. emvProcessFlow2, getIccReadTLV and the other getters only
 * read what that run left behind. So flow 2 and the getters give meaningful results only after
 * flow 1 has run on the same instance.
 */
final class EmvKernel {

    // ------------------------------------------------------------------ result codes
    static final int CT_OFFLINE_APPROVED = 201;
    static final int CT_ONLINE_APPROVED = 202;
    static final int CT_GO_ONLINE = 203;
    static final int CT_ONLINE_DECLINED = -205;
    static final int CT_OFFLINE_DECLINED = -206;
    static final int CT_CANCELLED = -210;
    static final int CT_CARD_ERROR = -213;
    static final int CT_TERMINATED = -221;
    static final int CT_NO_APP = -223;
    static final int CL_OFFLINE_APPROVED = 301;
    static final int CL_ONLINE_APPROVED = 302;
    static final int CL_GO_ONLINE = 303;
    static final int CL_TERMINATED = -303;
    static final int CL_ONLINE_DECLINED = -305;
    static final int CL_OFFLINE_DECLINED = -306;
    static final int CL_TRY_OTHER_INTERFACE = -308;
    static final int CL_CANCELLED = -311;
    static final int CL_CARD_ERROR = -314;
    static final int CL_NO_APP = -319;

    /** Default terminal data, as this app configures its kernels (EmvParamOperation). */
    private static final String DEFAULT_COUNTRY = "0104";
    private static final String DEFAULT_CURRENCY = "0104";
    private static final String TERMINAL_TYPE = "22";
    private static final String TERMINAL_CAPABILITIES = "E0F8C8";
    private static final String ADDITIONAL_CAPABILITIES = "E000F0F001";
    private static final String TTQ = "3600C000";

    private static final String PSE = "1PAY.SYS.DDF01";
    private static final String PPSE = "2PAY.SYS.DDF01";

    /** Thrown when the card does not answer (removed, not powered): the transaction stops. */
    private static final class CardGone extends Exception {
    }

    /** Ends the flow with a result code. */
    private static final class Stop extends Exception {
        final int code;

        Stop(int code) {
            this.code = code;
        }
    }

    /** One terminal application (AID parameters as set with setAid). */
    private static final class TermApp {
        byte[] aid;
        boolean exactMatch;
        byte[] appVersion;
        byte[] tacDefault;
        byte[] tacOnline;
        byte[] tacDenial;
        long floorLimit = -1;
        long contactlessCvmLimit = -1;
    }

    /** One candidate of the candidate list. */
    private static final class Candidate {
        byte[] aid;
        byte[] label;
        byte[] preferredName;
        int priority;
        byte[] language;
        byte[] codeTable;
        byte[] kernelId;
        TermApp termApp;
    }

    private final SecureRandom random = new SecureRandom();

    // ------------------------------------------------------------------ parameters
    private final List<byte[]> aids = new ArrayList<>();
    private final List<byte[]> capks = new ArrayList<>();
    private final Map<String, byte[]> userTags = new ConcurrentHashMap<>();
    private byte[] terminalAttribute;
    private File paramDir;
    private static volatile boolean externalReader;
    private static volatile int lastContactlessCardType;

    // ------------------------------------------------------------------ transaction
    // Read by the app (getIccReadTLV) while the flow waits in a callback: the flow holds no lock.
    private final Map<String, byte[]> card = new ConcurrentHashMap<>();
    private final Map<String, byte[]> terminal = new ConcurrentHashMap<>();
    private final byte[] tvr = new byte[5];
    private final byte[] tsi = new byte[2];
    private volatile boolean contactless;
    private volatile boolean signNeed;
    private volatile int cvmResult;
    private boolean onlinePinPending;
    private boolean forceOnline;
    private byte[] aip = new byte[2];
    private volatile TermApp selected;
    private volatile byte[] kernelId;

    // ================================================================== parameters

    synchronized void setAppId(String path) {
        if (path == null || path.isEmpty()) {
            return;
        }
        paramDir = new File(path);
        aids.clear();
        capks.clear();
        aids.addAll(load("aid.txt"));
        capks.addAll(load("capk.txt"));
    }

    private List<byte[]> load(String name) {
        List<byte[]> list = new ArrayList<>();
        if (paramDir == null) {
            return list;
        }
        File f = new File(paramDir, name);
        if (!f.isFile()) {
            return list;
        }
        try {
            for (String line : Files.readAllLines(f.toPath(), StandardCharsets.US_ASCII)) {
                if (!line.trim().isEmpty()) {
                    list.add(EmvTlv.bytes(line.trim()));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    private void save(String name, List<byte[]> list) {
        if (paramDir == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (byte[] b : list) {
            sb.append(EmvTlv.hex(b)).append('\n');
        }
        try {
            paramDir.mkdirs();
            Files.write(new File(paramDir, name).toPath(), sb.toString().getBytes(StandardCharsets.US_ASCII));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The items of a parameter entry: BER-TLV keyed by tag, or, where the SDK layer wrote the
     * entry without tags, its length-value items in order (keys "#0", "#1", ...).
     */
    private static Map<String, byte[]> entryItems(byte[] data) {
        Map<String, byte[]> m = new HashMap<>();
        List<EmvTlv.Item> items = EmvTlv.parseLevel(data);
        if (items != null) {
            for (EmvTlv.Item i : items) {
                m.put(i.tag, i.value);
            }
            if (m.containsKey("9F06")) {
                return m;
            }
            m.clear();
        }
        int[] pos = {0};
        int n = 0;
        while (pos[0] < data.length) {
            int len = EmvTlv.readLength(data, pos);
            if (len < 0 || pos[0] + len > data.length) {
                m.clear();
                return m;
            }
            m.put("#" + n++, Arrays.copyOfRange(data, pos[0], pos[0] + len));
            pos[0] += len;
        }
        return m;
    }

    private static TermApp termApp(byte[] data) {
        Map<String, byte[]> m = entryItems(data);
        TermApp t = new TermApp();
        t.aid = m.containsKey("9F06") ? m.get("9F06") : m.get("#0");
        if (t.aid == null || t.aid.length < 5) {
            return null;
        }
        byte[] asi = m.get("DF01");
        t.exactMatch = asi != null && asi.length > 0 && asi[0] == 1;
        t.appVersion = m.get("9F09");
        t.tacDefault = m.get("DF11");
        t.tacOnline = m.get("DF12");
        t.tacDenial = m.get("DF13");
        t.floorLimit = binary(m.get("9F1B"));
        t.contactlessCvmLimit = bcd(m.get("DF21"));
        return t;
    }

    private static long binary(byte[] b) {
        if (b == null || b.length == 0) {
            return -1;
        }
        long v = 0;
        for (byte x : b) {
            v = (v << 8) | (x & 0xff);
        }
        return v;
    }

    private static long bcd(byte[] b) {
        if (b == null || b.length == 0) {
            return -1;
        }
        try {
            return Long.parseLong(EmvTlv.hex(b));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** RID and key index of a CAPK entry ("9F06"/"9F22", or the first two items). */
    private static String capkKey(byte[] data) {
        Map<String, byte[]> m = entryItems(data);
        byte[] rid = m.containsKey("9F06") ? m.get("9F06") : m.get("#0");
        byte[] idx = m.containsKey("9F22") ? m.get("9F22") : m.get("#1");
        if (rid == null || rid.length == 0 || idx == null || idx.length == 0) {
            return null;
        }
        return EmvTlv.hex(Arrays.copyOf(rid, Math.min(5, rid.length))) + ":" + (idx[0] & 0xff);
    }

    synchronized int setAid(byte[] data, int len) {
        if (data == null || len <= 0 || len > data.length) {
            return -1;
        }
        byte[] entry = Arrays.copyOf(data, len);
        TermApp t = termApp(entry);
        if (t == null) {
            return -1;
        }
        for (int i = 0; i < aids.size(); i++) {
            TermApp o = termApp(aids.get(i));
            if (o != null && Arrays.equals(o.aid, t.aid)) {
                aids.remove(i);
                break;
            }
        }
        aids.add(entry);
        save("aid.txt", aids);
        return 1;
    }

    synchronized int getAidNum() {
        return aids.size();
    }

    synchronized List<byte[]> getAidList() {
        List<byte[]> list = new ArrayList<>();
        for (byte[] b : aids) {
            list.add(b.clone());
        }
        return list;
    }

    synchronized void delAllAid() {
        aids.clear();
        save("aid.txt", aids);
    }

    synchronized int delOneAid(byte[] aid, int len) {
        if (aid == null) {
            return 0;
        }
        byte[] a = Arrays.copyOf(aid, Math.min(len, aid.length));
        for (int i = 0; i < aids.size(); i++) {
            TermApp t = termApp(aids.get(i));
            if (t != null && Arrays.equals(t.aid, a)) {
                aids.remove(i);
                save("aid.txt", aids);
                return 1;
            }
        }
        return 0;
    }

    synchronized int setCapk(byte[] data, int len) {
        if (data == null || len <= 0 || len > data.length) {
            return -1;
        }
        byte[] entry = Arrays.copyOf(data, len);
        String key = capkKey(entry);
        if (key == null) {
            return -1;
        }
        for (int i = 0; i < capks.size(); i++) {
            if (key.equals(capkKey(capks.get(i)))) {
                capks.remove(i);
                break;
            }
        }
        capks.add(entry);
        save("capk.txt", capks);
        return 1;
    }

    synchronized int getCapkNum() {
        return capks.size();
    }

    synchronized List<byte[]> getCapkList() {
        List<byte[]> list = new ArrayList<>();
        for (byte[] b : capks) {
            list.add(b.clone());
        }
        return list;
    }

    synchronized void delAllCapk() {
        capks.clear();
        save("capk.txt", capks);
    }

    /** EmvHandler2Impl passes the RID and the key index. */
    synchronized int delOneCapk(byte[] rid, int index) {
        if (rid == null) {
            return 0;
        }
        String key = EmvTlv.hex(Arrays.copyOf(rid, Math.min(5, rid.length))) + ":" + (index & 0xff);
        for (int i = 0; i < capks.size(); i++) {
            if (key.equals(capkKey(capks.get(i)))) {
                capks.remove(i);
                save("capk.txt", capks);
                return 1;
            }
        }
        return 0;
    }

    int setIccConfigTLV(byte[] tag, byte[] value, int len) {
        if (tag == null || tag.length == 0 || value == null || len < 0 || len > value.length) {
            return -1;
        }
        userTags.put(EmvTlv.hex(tag), Arrays.copyOf(value, len));
        return 1;
    }

    void initUserSetTag() {
        userTags.clear();
    }

    synchronized int setTerminalAttribute(byte[] attribute, int len) {
        if (attribute == null || len < 0 || len > attribute.length) {
            return -1;
        }
        terminalAttribute = Arrays.copyOf(attribute, len);
        return 1;
    }

    static void setExternalReader(int type) {
        externalReader = type == 1;
    }

    static int ctlsGetCardType() {
        return lastContactlessCardType;
    }

    // ================================================================== data

    /** Clears the data of the last transaction. */
    void initEmvConfiguration() {
        card.clear();
        terminal.clear();
        Arrays.fill(tvr, (byte) 0);
        Arrays.fill(tsi, (byte) 0);
        signNeed = false;
        cvmResult = 0;
        onlinePinPending = false;
        selected = null;
        kernelId = null;
    }

    /** Card, terminal and kernel data of the transaction; FROM_CARD asks for the card's only. */
    byte[] getIccReadTLV(byte[] tagBuf, boolean fromCard) {
        if (tagBuf == null || tagBuf.length == 0) {
            return null;
        }
        List<String> tags = EmvTlv.tagList(tagBuf);
        if (tags.size() == 1) {
            byte[] v = value(tags.get(0), fromCard);
            return v == null ? null : v.clone();
        }
        byte[] out = new byte[0];
        for (String t : tags) {
            byte[] v = value(t, fromCard);
            if (v != null) {
                out = EmvTlv.concat(out, EmvTlv.encode(t, v));
            }
        }
        return out.length == 0 ? null : out;
    }

    private byte[] value(String tag, boolean fromCard) {
        if (fromCard) {
            return card.get(tag);
        }
        switch (tag) {
            case "95":
                return selected != null ? tvr : null;
            case "9B":
                return selected != null ? tsi : null;
            default:
                break;
        }
        if (userTags.containsKey(tag)) {
            return userTags.get(tag);
        }
        if (terminal.containsKey(tag)) {
            return terminal.get(tag);
        }
        return card.get(tag);
    }

    /** Everything a DOL may ask for: card data under terminal and kernel data. */
    private Map<String, byte[]> dolSource() {
        Map<String, byte[]> m = new HashMap<>(card);
        m.putAll(terminal);
        m.putAll(userTags);
        m.put("95", tvr.clone());
        m.put("9B", tsi.clone());
        return m;
    }

    boolean getSignNeed() {
        return signNeed;
    }

    int getEmvContactlessCvmResult() {
        return cvmResult;
    }

    /** 1 EMV mode (AIP byte 2 bit 8 on the contactless interface), 0 otherwise. */
    int getEmvContectLessMode() {
        return contactless && selected != null ? 1 : 0;
    }

    byte[] getEmvContactlessKernelId() {
        return contactless && kernelId != null ? kernelId.clone() : null;
    }

    /** TVR and TSI of the last transaction (7 bytes). */
    byte[] getPayWaveResult() {
        return selected == null ? null : EmvTlv.concat(tvr, tsi);
    }

    private String pan() {
        byte[] p = card.get("5A");
        if (p != null) {
            return EmvTlv.hex(p).replace("F", "");
        }
        byte[] t2 = card.get("57");
        if (t2 != null) {
            String s = EmvTlv.hex(t2);
            int d = s.indexOf('D');
            return d > 0 ? s.substring(0, d) : null;
        }
        return null;
    }

    // ================================================================== card transport

    /** One APDU to the card in the transaction's slot: response data plus SW1 SW2. */
    private byte[] transmit(EmvCore core, byte[] apdu) throws CardGone {
        byte[] resp = new byte[300];
        int[] respLen = new int[1];
        int ret;
        if (externalReader) {
            ret = core.jniSmartposApdu(apdu, apdu.length, resp, respLen);
        } else if (contactless) {
            ret = Ddi.ddi_rf_exchange_apdu(apdu, apdu.length, resp, respLen, resp.length);
        } else {
            ret = Ddi.ddi_iccpsam_exchange_apdu(0, apdu, apdu.length, resp, respLen, resp.length);
        }
        if (ret != 0 || respLen[0] < 2) {
            throw new CardGone();
        }
        return Arrays.copyOf(resp, respLen[0]);
    }

    /** Sends a command case 1-4 APDU, handling 61xx (GET RESPONSE) and 6Cxx (wrong Le). */
    private byte[] command(EmvCore core, int cla, int ins, int p1, int p2, byte[] data, boolean le)
            throws CardGone {
        byte[] apdu = new byte[]{(byte) cla, (byte) ins, (byte) p1, (byte) p2};
        if (data != null) {
            apdu = EmvTlv.concat(apdu, new byte[]{(byte) data.length}, data);
        }
        if (le) {
            apdu = EmvTlv.concat(apdu, new byte[]{0x00});
        }
        byte[] r = transmit(core, apdu);
        int sw1 = r[r.length - 2] & 0xff;
        if (sw1 == 0x6C) {
            apdu[apdu.length - 1] = r[r.length - 1];
            r = transmit(core, apdu);
        }
        byte[] body = Arrays.copyOf(r, r.length - 2);
        while ((r[r.length - 2] & 0xff) == 0x61) {
            r = transmit(core, new byte[]{0x00, (byte) 0xC0, 0x00, 0x00, r[r.length - 1]});
            body = EmvTlv.concat(body, Arrays.copyOf(r, r.length - 2));
        }
        return EmvTlv.concat(body, Arrays.copyOfRange(r, r.length - 2, r.length));
    }

    private static int sw(byte[] r) {
        return ((r[r.length - 2] & 0xff) << 8) | (r[r.length - 1] & 0xff);
    }

    private static byte[] data(byte[] r) {
        return Arrays.copyOf(r, r.length - 2);
    }

    private byte[] select(EmvCore core, byte[] name, boolean next) throws CardGone {
        return command(core, 0x00, 0xA4, 0x04, next ? 0x02 : 0x00, name, true);
    }

    // ================================================================== flow 1

    int emvProcessFlow1(EmvCore core, EmvTransData d) {
        initEmvConfiguration();
        contactless = d.channelType == 1;
        forceOnline = d.isForceOnline == 1 || d.isQpbocForceOnline == 1 && contactless;
        setTerminalData(d);
        try {
            List<Candidate> candidates = buildCandidateList(core);
            if (candidates.isEmpty()) {
                return contactless ? CL_NO_APP : CT_NO_APP;
            }
            byte[] fci = finalSelect(core, candidates, d);
            if (!"1".equals(core.jniAfterFinalSelectedApp())) {
                return cancelled();
            }
            initiateApplication(core, fci);
            readApplicationData(core);
            String pan = pan();
            if (pan == null) {
                tvr[0] |= 0x20;
                throw new Stop(contactless ? CL_TERMINATED : CT_TERMINATED);
            }
            if (!"1".equals(core.jniConfirmCardNo(pan))) {
                return cancelled();
            }
            tvr[0] |= (byte) 0x80;
            processingRestrictions();
            if (contactless) {
                cardholderVerification(core, false);
            } else if ((aip[0] & 0x10) != 0) {
                cardholderVerification(core, true);
            } else {
                setCvm(0x3F, 0x00, 0x00, 0);
            }
            terminalRiskManagement();
            int cid = firstGenerateAc(core);
            if (contactless) {
                lastContactlessCardType = 1;
                core.jniRemoveCard();
                if (onlinePinPending && (cid & 0xC0) == 0x80) {
                    String r = core.jniInputPwd(amountString(), pinTries(core, false), 0);
                    if ("-1".equals(r)) {
                        return cancelled();
                    }
                    if ("1".equals(r)) {
                        tvr[2] |= 0x04;
                    } else {
                        tvr[2] |= 0x08;
                    }
                }
            }
            switch (cid & 0xC0) {
                case 0x40:
                    return contactless ? CL_OFFLINE_APPROVED : CT_OFFLINE_APPROVED;
                case 0x80:
                    return contactless ? CL_GO_ONLINE : CT_GO_ONLINE;
                default:
                    return contactless ? CL_OFFLINE_DECLINED : CT_OFFLINE_DECLINED;
            }
        } catch (CardGone e) {
            return contactless ? CL_CARD_ERROR : CT_CARD_ERROR;
        } catch (Stop s) {
            return s.code;
        }
    }

    private int cancelled() {
        return contactless ? CL_CANCELLED : CT_CANCELLED;
    }

    private void setTerminalData(EmvTransData d) {
        Date now = new Date();
        String amount = digits(d.transAmt, "000000000000");
        terminal.put("9F02", EmvTlv.bytes(amount));
        terminal.put("81", EmvTlv.bytes(String.format(Locale.ENGLISH, "%08X", Long.parseLong(amount))));
        String other = digits(d.cashbackAmt, "000000000000");
        terminal.put("9F03", EmvTlv.bytes(other));
        terminal.put("9F04", EmvTlv.bytes(String.format(Locale.ENGLISH, "%08X", Long.parseLong(other))));
        terminal.put("9A", d.transDate != null && d.transDate.length == 3 ? d.transDate.clone()
                : EmvTlv.bytes(new SimpleDateFormat("yyMMdd", Locale.ENGLISH).format(now)));
        terminal.put("9F21", d.transTime != null && d.transTime.length == 3 ? d.transTime.clone()
                : EmvTlv.bytes(new SimpleDateFormat("HHmmss", Locale.ENGLISH).format(now)));
        terminal.put("9C", new byte[]{d.b9C});
        terminal.put("5F2A", EmvTlv.bytes(code(d.currencyCode, DEFAULT_CURRENCY)));
        terminal.put("5F36", new byte[]{0x00});
        terminal.put("9F1A", EmvTlv.bytes(code(d.countryCode, DEFAULT_COUNTRY)));
        if (d.traceNo != null && d.traceNo.length > 0) {
            terminal.put("9F41", d.traceNo.clone());
        }
        if (d.termId != null) {
            terminal.put("9F1C", d.termId.clone());
        }
        if (d.merId != null) {
            terminal.put("9F16", d.merId.clone());
        }
        if (d.merName != null) {
            terminal.put("9F4E", d.merName.clone());
        }
        terminal.put("9F35", EmvTlv.bytes(TERMINAL_TYPE));
        terminal.put("9F33", EmvTlv.bytes(TERMINAL_CAPABILITIES));
        terminal.put("9F40", EmvTlv.bytes(ADDITIONAL_CAPABILITIES));
        terminal.put("9F39", new byte[]{(byte) (contactless ? 0x07 : 0x05)});
        if (contactless) {
            terminal.put("9F66", EmvTlv.bytes(TTQ));
        }
        byte[] sn = new byte[33];
        Ddi.ddi_sys_read_dsn(sn);
        String s = new String(sn, StandardCharsets.US_ASCII).trim();
        if (!s.isEmpty()) {
            terminal.put("9F1E", Arrays.copyOfRange((("00000000" + s).getBytes(StandardCharsets.US_ASCII)),
                    s.length(), s.length() + 8));
        }
        byte[] un = new byte[4];
        random.nextBytes(un);
        terminal.put("9F37", un);
    }

    /** ASCII digits to BCD, left-padded to the default's length. */
    private static String digits(byte[] ascii, String zeros) {
        if (ascii == null || ascii.length == 0) {
            return zeros;
        }
        String s = new String(ascii, StandardCharsets.US_ASCII).replaceAll("[^0-9]", "");
        if (s.isEmpty()) {
            return zeros;
        }
        if (s.length() > zeros.length()) {
            return s.substring(s.length() - zeros.length());
        }
        return zeros.substring(s.length()) + s;
    }

    private static String code(byte[] ascii, String dflt) {
        String s = digits(ascii, "0000");
        return "0000".equals(s) ? dflt : s;
    }

    private String amountString() {
        return EmvTlv.hex(terminal.get("9F02"));
    }

    private synchronized List<TermApp> terminalApps() {
        List<TermApp> list = new ArrayList<>();
        for (byte[] b : aids) {
            TermApp t = termApp(b);
            if (t != null) {
                list.add(t);
            }
        }
        return list;
    }

    private static TermApp match(List<TermApp> apps, byte[] cardAid) {
        for (TermApp t : apps) {
            if (Arrays.equals(t.aid, cardAid)) {
                return t;
            }
        }
        for (TermApp t : apps) {
            if (!t.exactMatch && cardAid.length > t.aid.length
                    && Arrays.equals(t.aid, Arrays.copyOf(cardAid, t.aid.length))) {
                return t;
            }
        }
        return null;
    }

    private Candidate candidate(Map<String, byte[]> entry, byte[] aid, TermApp t) {
        Candidate c = new Candidate();
        c.aid = aid;
        c.label = entry.get("50");
        c.preferredName = entry.get("9F12");
        byte[] p = entry.get("87");
        c.priority = p != null && p.length > 0 ? p[0] & 0xff : 0;
        c.language = entry.get("5F2D");
        c.codeTable = entry.get("9F11");
        c.kernelId = entry.get("9F2A");
        c.termApp = t;
        return c;
    }

    /** EMV Book 1, 12.3: directory (PSE/PPSE) first, the list of AIDs on a contact card next. */
    private List<Candidate> buildCandidateList(EmvCore core) throws CardGone {
        List<TermApp> apps = terminalApps();
        List<Candidate> list = new ArrayList<>();
        byte[] r = select(core, (contactless ? PPSE : PSE).getBytes(StandardCharsets.US_ASCII), false);
        // Any status other than 9000 from the directory SELECT falls through to the list of AIDs.
        // EMV application selection instead ends the session when SELECT of the PSE returns 6A81
        // (card blocked or command not supported).
        if (sw(r) == 0x9000) {
            List<byte[]> entries = new ArrayList<>();
            if (contactless) {
                byte[] bf0c = EmvTlv.find(data(r), "BF0C");
                collectEntries(bf0c, entries);
            } else {
                byte[] sfi = EmvTlv.find(data(r), "88");
                if (sfi != null && sfi.length == 1) {
                    for (int rec = 1; rec < 32; rec++) {
                        byte[] rr = command(core, 0x00, 0xB2, rec, ((sfi[0] & 0x1F) << 3) | 0x04, null, true);
                        if (sw(rr) != 0x9000) {
                            break;
                        }
                        byte[] t70 = EmvTlv.find(data(rr), "70");
                        collectEntries(t70, entries);
                    }
                }
            }
            for (byte[] e : entries) {
                Map<String, byte[]> m = new HashMap<>();
                EmvTlv.parseInto(e, m);
                byte[] aid = m.get("4F");
                TermApp t = aid == null ? null : match(apps, aid);
                if (t != null) {
                    list.add(candidate(m, aid, t));
                }
            }
        }
        if (list.isEmpty() && !contactless) {
            for (TermApp t : apps) {
                boolean next = false;
                while (true) {
                    byte[] rr = select(core, t.aid, next);
                    if (sw(rr) != 0x9000 && sw(rr) != 0x6283) {
                        break;
                    }
                    Map<String, byte[]> m = new HashMap<>();
                    EmvTlv.parseInto(data(rr), m);
                    byte[] df = m.get("84");
                    if (df == null) {
                        break;
                    }
                    if (sw(rr) == 0x9000 && (Arrays.equals(df, t.aid)
                            || !t.exactMatch && df.length > t.aid.length)) {
                        list.add(candidate(m, df, t));
                    }
                    if (Arrays.equals(df, t.aid) && t.exactMatch) {
                        break;
                    }
                    next = true;
                }
            }
        }
        list.sort((a, b) -> Integer.compare(order(a.priority), order(b.priority)));
        return list;
    }

    private static int order(int priority) {
        int p = priority & 0x0F;
        return p == 0 ? 16 : p;
    }

    private static void collectEntries(byte[] template, List<byte[]> entries) {
        if (template == null) {
            return;
        }
        List<EmvTlv.Item> items = EmvTlv.parseLevel(template);
        if (items == null) {
            return;
        }
        for (EmvTlv.Item i : items) {
            if ("61".equals(i.tag)) {
                entries.add(i.value);
            }
        }
    }

    /** Candidate as the kernel hands it to jniSelApp: 9F06, 50, 9F12, 87, 5F2D, 9F11, DF21. */
    private static byte[] candidateTlv(Candidate c) {
        byte[] out = EmvTlv.encode("9F06", c.aid);
        if (c.label != null) {
            out = EmvTlv.concat(out, EmvTlv.encode("50", c.label));
        }
        if (c.preferredName != null) {
            out = EmvTlv.concat(out, EmvTlv.encode("9F12", c.preferredName));
        }
        out = EmvTlv.concat(out, EmvTlv.encode("87", new byte[]{(byte) c.priority}));
        if (c.language != null) {
            out = EmvTlv.concat(out, EmvTlv.encode("5F2D", c.language));
        }
        if (c.codeTable != null) {
            out = EmvTlv.concat(out, EmvTlv.encode("9F11", c.codeTable));
        }
        if (c.kernelId != null) {
            out = EmvTlv.concat(out, EmvTlv.encode("DF21", c.kernelId));
        }
        return out;
    }

    /**
     * Application selection (EMV Book 1, 12.4): the cardholder chooses (jniSelApp) when there are
     * several candidates or the only one asks for confirmation; then the final SELECT. An
     * application that cannot be selected leaves the list and the choice is made again.
     */
    private byte[] finalSelect(EmvCore core, List<Candidate> candidates, EmvTransData d)
            throws CardGone, Stop {
        boolean first = true;
        while (!candidates.isEmpty()) {
            Candidate chosen = candidates.get(0);
            boolean ask = candidates.size() > 1 || (chosen.priority & 0x80) != 0;
            if (contactless) {
                ask = candidates.size() > 1 && d.isContactlessSupportSelectApp == 1;
            }
            if (ask) {
                byte[][] list = new byte[candidates.size()][];
                for (int i = 0; i < list.length; i++) {
                    list[i] = candidateTlv(candidates.get(i));
                }
                int index;
                try {
                    index = Integer.parseInt(core.jniSelApp(first, list).trim());
                } catch (NumberFormatException e) {
                    index = -1;
                }
                if (index < 0 || index >= candidates.size()) {
                    throw new Stop(cancelled());
                }
                chosen = candidates.get(index);
            }
            first = false;
            byte[] r = select(core, chosen.aid, false);
            Map<String, byte[]> fci = new HashMap<>();
            if (sw(r) == 0x9000 && EmvTlv.parseInto(data(r), fci) && fci.containsKey("84")) {
                card.putAll(fci);
                card.put("4F", fci.get("84"));
                terminal.put("9F06", chosen.termApp.aid.clone());
                if (chosen.termApp.appVersion != null) {
                    terminal.put("9F09", chosen.termApp.appVersion.clone());
                }
                selected = chosen.termApp;
                kernelId = chosen.kernelId != null ? chosen.kernelId : defaultKernelId(chosen.aid);
                return data(r);
            }
            candidates.remove(chosen);
            if (!candidates.isEmpty() && !contactless) {
                core.jniPrompt(0);
            }
        }
        throw new Stop(contactless ? CL_NO_APP : CT_NO_APP);
    }

    /** Contactless kernel of the scheme by RID (EMV Book A, kernel identifiers). */
    private static byte[] defaultKernelId(byte[] aid) {
        String rid = EmvTlv.hex(Arrays.copyOf(aid, 5));
        switch (rid) {
            case "A000000004":
                return new byte[]{0x02};
            case "A000000003":
                return new byte[]{0x03};
            case "A000000025":
                return new byte[]{0x04};
            case "A000000065":
                return new byte[]{0x05};
            case "A000000152":
                return new byte[]{0x06};
            case "A000000333":
                return new byte[]{0x07};
            default:
                return new byte[]{0x00};
        }
    }

    /** GET PROCESSING OPTIONS with the PDOL data (EMV Book 3, 10.1). */
    private void initiateApplication(EmvCore core, byte[] fci) throws CardGone, Stop {
        byte[] pdol = EmvTlv.find(fci, "9F38");
        byte[] pdolData = pdol == null ? new byte[0] : EmvTlv.buildDolData(pdol, dolSource());
        byte[] gpoData = EmvTlv.concat(new byte[]{(byte) 0x83}, EmvTlv.encodeLength(pdolData.length), pdolData);
        byte[] r = command(core, 0x80, 0xA8, 0x00, 0x00, gpoData, true);
        if (sw(r) == 0x6985) {
            throw new Stop(contactless ? CL_TRY_OTHER_INTERFACE : CT_TERMINATED);
        }
        if (sw(r) != 0x9000) {
            throw new Stop(contactless ? CL_TERMINATED : CT_TERMINATED);
        }
        byte[] resp = data(r);
        List<EmvTlv.Item> items = EmvTlv.parseLevel(resp);
        if (items == null || items.isEmpty()) {
            throw new Stop(contactless ? CL_TERMINATED : CT_TERMINATED);
        }
        EmvTlv.Item top = items.get(0);
        if ("80".equals(top.tag) && top.value.length >= 2) {
            aip = Arrays.copyOf(top.value, 2);
            card.put("82", aip.clone());
            card.put("94", Arrays.copyOfRange(top.value, 2, top.value.length));
        } else if ("77".equals(top.tag)) {
            EmvTlv.parseInto(top.value, card);
            if (!card.containsKey("82")) {
                throw new Stop(contactless ? CL_TERMINATED : CT_TERMINATED);
            }
            aip = card.get("82").clone();
        } else {
            throw new Stop(contactless ? CL_TERMINATED : CT_TERMINATED);
        }
    }

    /** READ RECORD for each AFL entry (EMV Book 3, 10.2). */
    private void readApplicationData(EmvCore core) throws CardGone, Stop {
        byte[] afl = card.get("94");
        if (afl == null || afl.length == 0 || afl.length % 4 != 0) {
            if (afl == null && card.containsKey("57")) {
                return;
            }
            throw new Stop(contactless ? CL_TERMINATED : CT_TERMINATED);
        }
        for (int i = 0; i < afl.length; i += 4) {
            int sfi = (afl[i] & 0xff) >> 3;
            int from = afl[i + 1] & 0xff;
            int to = afl[i + 2] & 0xff;
            if (sfi < 1 || sfi > 30 || from == 0 || to < from) {
                throw new Stop(contactless ? CL_TERMINATED : CT_TERMINATED);
            }
            for (int rec = from; rec <= to; rec++) {
                byte[] r = command(core, 0x00, 0xB2, rec, (sfi << 3) | 0x04, null, true);
                if (sw(r) != 0x9000) {
                    throw new Stop(contactless ? CL_TERMINATED : CT_TERMINATED);
                }
                List<EmvTlv.Item> items = EmvTlv.parseLevel(data(r));
                if (items == null || items.isEmpty() || !"70".equals(items.get(0).tag)
                        || !EmvTlv.parseInto(items.get(0).value, card)) {
                    throw new Stop(contactless ? CL_TERMINATED : CT_TERMINATED);
                }
            }
        }
        if (!contactless && (!card.containsKey("5F24") || !card.containsKey("5A")
                || !card.containsKey("8C") || !card.containsKey("8D"))) {
            tvr[0] |= 0x20;
            throw new Stop(CT_TERMINATED);
        }
    }

    /** EMV Book 3, 10.4: application version, usage control, dates. */
    private void processingRestrictions() {
        byte[] cardVer = card.get("9F08");
        byte[] termVer = terminal.get("9F09");
        if (cardVer != null && termVer != null && !Arrays.equals(cardVer, termVer)) {
            tvr[1] |= (byte) 0x80;
        }
        byte[] auc = card.get("9F07");
        byte[] issuerCountry = card.get("5F28");
        if (auc != null && auc.length >= 2 && issuerCountry != null) {
            boolean domestic = Arrays.equals(issuerCountry, terminal.get("9F1A"));
            boolean cash = terminal.get("9C")[0] == 0x01;
            int b1 = auc[0] & 0xff;
            boolean allowed = cash ? (b1 & (domestic ? 0x80 : 0x40)) != 0
                    : (b1 & (domestic ? 0x28 : 0x14)) != 0;
            if (!allowed || (b1 & 0x01) == 0) {
                tvr[1] |= 0x10;
            }
        }
        String date = EmvTlv.hex(terminal.get("9A"));
        byte[] eff = card.get("5F25");
        if (eff != null && compareDate(EmvTlv.hex(eff), date) > 0) {
            tvr[1] |= 0x20;
        }
        byte[] exp = card.get("5F24");
        if (exp != null && compareDate(EmvTlv.hex(exp), date) < 0) {
            tvr[1] |= 0x40;
        }
    }

    /** YYMMDD comparison, years 50-99 in the 1900s (EMV Book 4, 6.7.3). */
    private static int compareDate(String a, String b) {
        return Long.compare(fullDate(a), fullDate(b));
    }

    private static long fullDate(String yymmdd) {
        int yy = Integer.parseInt(yymmdd.substring(0, 2));
        return (yy < 50 ? 2000 + yy : 1900 + yy) * 10000L + Long.parseLong(yymmdd.substring(2, 6));
    }

    // ------------------------------------------------------------------ CVM

    /**
     * Cardholder verification (EMV Book 3, 10.5) by the card's CVM list. On the contact interface
     * a PIN is entered at once; on the contactless one an online PIN is asked for after the card
     * has left the field.
     */
    private void cardholderVerification(EmvCore core, boolean contact) throws CardGone, Stop {
        byte[] list = card.get("8E");
        if (!contact && selected != null && selected.contactlessCvmLimit >= 0
                && Long.parseLong(amountString()) <= selected.contactlessCvmLimit) {
            setCvm(0x1F, 0x00, 0x02, 1);
            return;
        }
        if (list == null || list.length < 10) {
            if (contact) {
                tvr[0] |= 0x20;
            }
            setCvm(0x3F, 0x00, 0x01, 0);
            return;
        }
        tsi[0] |= 0x40;
        long x = binary(Arrays.copyOfRange(list, 0, 4));
        long y = binary(Arrays.copyOfRange(list, 4, 8));
        byte[] termCap = terminal.get("9F33");
        int capCvm = termCap != null && termCap.length >= 2 ? termCap[1] & 0xff : 0;
        int lastCode = -1;
        int lastCond = 0;
        for (int i = 8; i + 1 < list.length; i += 2) {
            int code = list[i] & 0xff;
            int cond = list[i + 1] & 0xff;
            int method = code & 0x3F;
            if (!conditionMet(cond, method, capCvm, x, y)) {
                continue;
            }
            lastCode = code;
            lastCond = cond;
            int outcome = performCvm(core, code, cond, capCvm, contact);
            if (outcome > 0) {
                return;
            }
            if ((code & 0x40) == 0) {
                break;
            }
        }
        tvr[2] |= (byte) 0x80;
        if (lastCode < 0) {
            setCvm(0x3F, 0x00, 0x01, 0);
        } else {
            setCvm(lastCode, lastCond, 0x01, cvmResult);
        }
    }

    private boolean supported(int method, int capCvm) {
        switch (method) {
            case 0x01:
                return (capCvm & 0x80) != 0 && !contactless;
            case 0x02:
                return (capCvm & 0x40) != 0;
            case 0x03:
                return (capCvm & 0x80) != 0 && (capCvm & 0x20) != 0 && !contactless;
            case 0x1E:
                return (capCvm & 0x20) != 0;
            case 0x1F:
                return (capCvm & 0x08) != 0;
            default:
                return false;
        }
    }

    private boolean conditionMet(int cond, int method, int capCvm, long x, long y) {
        byte type = terminal.get("9C")[0];
        boolean sameCurrency = Arrays.equals(card.get("9F42"), terminal.get("5F2A"));
        long amount = Long.parseLong(amountString());
        switch (cond) {
            case 0x00:
                return true;
            case 0x01:
                return false;
            case 0x02:
                return type != 0x01 && type != 0x09;
            case 0x03:
                return supported(method, capCvm);
            case 0x04:
                return type == 0x01;
            case 0x05:
                return type == 0x09;
            case 0x06:
                return sameCurrency && amount < x;
            case 0x07:
                return sameCurrency && amount > x;
            case 0x08:
                return sameCurrency && amount < y;
            case 0x09:
                return sameCurrency && amount > y;
            default:
                return false;
        }
    }

    /** 1 when the CVM succeeded (or its result is left to the issuer), 0 when it failed. */
    private int performCvm(EmvCore core, int code, int cond, int capCvm, boolean contact)
            throws CardGone, Stop {
        int method = code & 0x3F;
        if (!supported(method, capCvm)) {
            if (method == 0x01 || method == 0x02 || method == 0x03 || method == 0x04 || method == 0x05) {
                tvr[2] |= 0x10;
            } else {
                tvr[2] |= 0x40;
            }
            return 0;
        }
        switch (method) {
            case 0x02:
                if (!contact) {
                    onlinePinPending = true;
                    setCvm(code, cond, 0x00, 3);
                    return 1;
                }
                String r = core.jniInputPwd(amountString(), pinTries(core, false), 0);
                if ("-1".equals(r)) {
                    throw new Stop(cancelled());
                }
                if ("1".equals(r)) {
                    tvr[2] |= 0x04;
                    setCvm(code, cond, 0x00, 3);
                    return 1;
                }
                tvr[2] |= 0x08;
                return 0;
            case 0x01:
            case 0x03:
                if (!offlinePlaintextPin(core)) {
                    return 0;
                }
                if (method == 0x03) {
                    signNeed = true;
                    setCvm(code, cond, 0x00, 8);
                } else {
                    setCvm(code, cond, 0x02, 6);
                }
                return 1;
            case 0x1E:
                signNeed = true;
                setCvm(code, cond, 0x00, 2);
                return 1;
            case 0x1F:
                setCvm(code, cond, 0x02, 1);
                return 1;
            default:
                return 0;
        }
    }

    private int pinTries(EmvCore core, boolean fetch) throws CardGone {
        if (fetch) {
            byte[] r = command(core, 0x80, 0xCA, 0x9F, 0x17, null, true);
            if (sw(r) == 0x9000) {
                byte[] v = EmvTlv.find(data(r), "9F17");
                if (v != null && v.length == 1) {
                    card.put("9F17", v);
                    return v[0] & 0xff;
                }
            }
            return -1;
        }
        byte[] v = card.get("9F17");
        return v != null && v.length == 1 ? v[0] & 0xff : 3;
    }

    /**
     * Offline plaintext PIN: the PIN is entered on the secure keypad and sent to the card with
     * VERIFY as an ISO 9564 format 2 block, while tries are left.
     */
    private boolean offlinePlaintextPin(EmvCore core) throws CardGone, Stop {
        while (true) {
            int tries = pinTries(core, true);
            if (tries == 0) {
                tvr[2] |= 0x20;
                return false;
            }
            String r = core.jniInputPwd(amountString(), tries < 0 ? 3 : tries, 1);
            if ("-1".equals(r)) {
                throw new Stop(cancelled());
            }
            if (!"1".equals(r)) {
                tvr[2] |= 0x08;
                return false;
            }
            byte[] block = new byte[8];
            if (Ddi.ddi_pin_get_offline_pinblock(block) != 0) {
                tvr[2] |= 0x08;
                return false;
            }
            byte[] v = command(core, 0x00, 0x20, 0x00, 0x80, block, false);
            int sw = sw(v);
            if (sw == 0x9000) {
                core.jniPrompt(2);
                return true;
            }
            if ((sw & 0xFFF0) == 0x63C0 && (sw & 0x0F) > 0) {
                card.put("9F17", new byte[]{(byte) (sw & 0x0F)});
                core.jniPrompt(3);
                continue;
            }
            core.jniPrompt(1);
            tvr[2] |= 0x20;
            return false;
        }
    }

    private void setCvm(int code, int cond, int result, int sdkResult) {
        terminal.put("9F34", new byte[]{(byte) code, (byte) cond, (byte) result});
        cvmResult = sdkResult;
    }

    // ------------------------------------------------------------------ risk, action, AC

    /** Floor limit check (EMV Book 3, 10.6); the limit comes with the AID parameters. */
    private void terminalRiskManagement() {
        // This stub runs only the floor limit check. EMV terminal risk management also calls for
        // random transaction selection and, when the card supplies its consecutive offline limits,
        // velocity checking. So of TVR byte 4, this stub sets only 0x80 here and 0x08 for forced
        // online. It never sets 0x40, 0x20 or 0x10.
        tsi[0] |= 0x08;
        long amount = Long.parseLong(amountString());
        long floor = selected != null ? selected.floorLimit : -1;
        if (floor < 0 || amount >= floor) {
            tvr[3] |= (byte) 0x80;
        }
    }

    private static boolean matches(byte[] actionCode, byte[] tvr) {
        if (actionCode == null || actionCode.length < 5) {
            return false;
        }
        for (int i = 0; i < 5; i++) {
            if ((actionCode[i] & tvr[i]) != 0) {
                return true;
            }
        }
        return false;
    }

    /** Terminal action analysis (EMV Book 3, 10.7) and the first GENERATE AC; returns the CID. */
    private int firstGenerateAc(EmvCore core) throws CardGone, Stop {
        int p1;
        TermApp t = selected;
        byte[] tacDenial = t != null ? t.tacDenial : null;
        byte[] tacOnline = t != null ? t.tacOnline : null;
        if (matches(tacDenial, tvr) || matches(card.get("9F0E"), tvr)) {
            p1 = 0x00;
        } else if (forceOnline || matches(tacOnline, tvr) || matches(card.get("9F0F"), tvr)) {
            p1 = 0x80;
        } else {
            p1 = 0x40;
        }
        if (forceOnline) {
            tvr[3] |= 0x08;
        }
        byte[] cdol1 = card.get("8C");
        byte[] cdolData = cdol1 == null ? new byte[0] : EmvTlv.buildDolData(cdol1, dolSource());
        byte[] r = command(core, 0x80, 0xAE, p1, 0x00, cdolData, true);
        if (sw(r) != 0x9000) {
            throw new Stop(contactless ? CL_TERMINATED : CT_TERMINATED);
        }
        tsi[0] |= 0x20;
        return storeAcResponse(data(r));
    }

    private int storeAcResponse(byte[] resp) throws Stop {
        List<EmvTlv.Item> items = EmvTlv.parseLevel(resp);
        if (items == null || items.isEmpty()) {
            throw new Stop(contactless ? CL_TERMINATED : CT_TERMINATED);
        }
        EmvTlv.Item top = items.get(0);
        if ("80".equals(top.tag) && top.value.length >= 11) {
            card.put("9F27", new byte[]{top.value[0]});
            card.put("9F36", Arrays.copyOfRange(top.value, 1, 3));
            card.put("9F26", Arrays.copyOfRange(top.value, 3, 11));
            if (top.value.length > 11) {
                card.put("9F10", Arrays.copyOfRange(top.value, 11, top.value.length));
            }
        } else if ("77".equals(top.tag)) {
            EmvTlv.parseInto(top.value, card);
        } else {
            throw new Stop(contactless ? CL_TERMINATED : CT_TERMINATED);
        }
        byte[] cid = card.get("9F27");
        if (cid == null || cid.length != 1 || !card.containsKey("9F26")) {
            throw new Stop(contactless ? CL_TERMINATED : CT_TERMINATED);
        }
        return cid[0] & 0xff;
    }

    // ================================================================== flow 2

    /**
     * Completion after the online answer (EMV Book 3, 10.9 - 10.10), with what EmvHandler2Impl
     * hands over: approve 1 when the host approved, the response code (8A) and authorisation
     * code (89) in ASCII, and the issuer data of the reply's field 55 (91, 71, 72).
     */
    int emvProcessFlow2(EmvCore core, byte approve, byte[] responseCode, byte[] authCode,
            byte[] issuerData, byte decision) {
        byte[] arc = responseCode != null && responseCode.length >= 2
                ? Arrays.copyOf(responseCode, 2)
                : (approve == 1 ? "00" : "Z3").getBytes(StandardCharsets.US_ASCII);
        terminal.put("8A", arc);
        if (authCode != null && authCode.length > 0) {
            terminal.put("89", authCode.clone());
        }
        Map<String, byte[]> issuer = new HashMap<>();
        List<EmvTlv.Item> scripts = new ArrayList<>();
        if (issuerData != null && issuerData.length > 0) {
            List<EmvTlv.Item> items = EmvTlv.parseLevel(issuerData);
            if (items != null) {
                for (EmvTlv.Item i : items) {
                    if ("71".equals(i.tag) || "72".equals(i.tag)) {
                        scripts.add(i);
                    } else {
                        issuer.put(i.tag, i.value);
                    }
                }
            }
        }
        if (issuer.containsKey("91")) {
            terminal.put("91", issuer.get("91"));
        }
        boolean hostApproved = approve == 1;
        if (contactless) {
            return hostApproved ? CL_ONLINE_APPROVED : CL_ONLINE_DECLINED;
        }
        byte[] cid0 = card.get("9F27");
        if (cid0 == null || (cid0[0] & 0xC0) != 0x80) {
            return hostApproved ? CT_ONLINE_APPROVED : CT_ONLINE_DECLINED;
        }
        ByteArrayOutputStream results = new ByteArrayOutputStream();
        try {
            if (issuer.containsKey("91") && (aip[0] & 0x04) != 0) {
                byte[] r = command(core, 0x00, 0x82, 0x00, 0x00, issuer.get("91"), false);
                tsi[0] |= 0x10;
                if (sw(r) != 0x9000) {
                    tvr[4] |= 0x40;
                }
            }
            runScripts(core, scripts, "71", results);
            byte[] cdol2 = card.get("8D");
            byte[] cdolData = cdol2 == null ? new byte[0] : EmvTlv.buildDolData(cdol2, dolSource());
            int p1 = hostApproved ? 0x40 : 0x00;
            byte[] r = command(core, 0x80, 0xAE, p1, 0x00, cdolData, true);
            if (sw(r) != 0x9000) {
                return CT_TERMINATED;
            }
            int cid = storeAcResponse(data(r));
            runScripts(core, scripts, "72", results);
            core.jniRemoveCard();
            return (cid & 0xC0) == 0x40 ? CT_ONLINE_APPROVED : CT_ONLINE_DECLINED;
        } catch (CardGone e) {
            return CT_CARD_ERROR;
        } catch (Stop s) {
            return s.code;
        } finally {
            if (results.size() > 0) {
                terminal.put("DF31", results.toByteArray());
            }
        }
    }

    /**
     * Sends the issuer scripts of one kind (71 before, 72 after the second GENERATE AC) and
     * records the results (DF31): per script a result byte and the script identifier.
     */
    private void runScripts(EmvCore core, List<EmvTlv.Item> scripts, String tag,
            ByteArrayOutputStream results) throws CardGone {
        for (EmvTlv.Item s : scripts) {
            if (!tag.equals(s.tag)) {
                continue;
            }
            tsi[0] |= 0x04;
            byte[] id = new byte[4];
            int result = 0x20;
            int seq = 0;
            List<EmvTlv.Item> items = EmvTlv.parseLevel(s.value);
            if (items != null) {
                for (EmvTlv.Item i : items) {
                    if ("9F18".equals(i.tag)) {
                        System.arraycopy(i.value, 0, id, 0, Math.min(4, i.value.length));
                    } else if ("86".equals(i.tag)) {
                        seq++;
                        byte[] r = transmit(core, i.value);
                        int sw1 = r[r.length - 2] & 0xff;
                        if (sw1 != 0x90 && sw1 != 0x62 && sw1 != 0x63) {
                            result = 0x10 | Math.min(seq, 0x0E);
                            break;
                        }
                    }
                }
            } else {
                result = 0x10;
            }
            if ((result & 0xF0) == 0x10) {
                tvr[4] |= (byte) ("71".equals(tag) ? 0x20 : 0x10);
            }
            results.write(result);
            results.write(id, 0, 4);
        }
    }
}
