// Stand-in for the bank host's authorisation and batch records (not the bank's software): one
// ledger per terminal id, keyed by STAN and RRN, that approves, voids, refunds, reverses and
// settles the way the terminal's messages ask, and hands out the PIK at sign-on.
package standin.bank;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class BankLedger {

    // response codes
    static final String APPROVED = "00";
    static final String INVALID_MERCHANT = "03";
    static final String INVALID_TRANSACTION = "12";
    static final String INVALID_AMOUNT = "13";
    static final String NO_RECORD = "25";
    static final String FORMAT_ERROR = "30";
    static final String WRONG_PIN = "55";
    static final String NOT_PERMITTED_TERMINAL = "58";
    static final String RECONCILE_ERROR = "95";

    enum Kind { SALE, CASH_ADVANCE, PRE_AUTH, COMPLETION, REFUND, VOID, PRE_AUTH_CANCEL, COMPLETION_VOID }

    enum State { OPEN, VOIDED, REVERSED, COMPLETED, CANCELLED }

    static final class Txn {
        final Kind kind;
        final String stan;
        final String rrn;
        final String auth;
        final long amount;
        final Txn original;
        State state = State.OPEN;
        long refunded;
        long held;
        /** DE52 came and was checked under the terminal's PIK. */
        boolean pinChecked;

        Txn(Kind kind, String stan, String rrn, String auth, long amount, Txn original) {
            this.kind = kind;
            this.stan = stan;
            this.rrn = rrn;
            this.auth = auth;
            this.amount = amount;
            this.original = original;
            this.held = amount;
        }
    }

    /** What the host answers: the response code and the fields it sets. */
    static final class Answer {
        final String code;
        final Map<Integer, String> fields = new LinkedHashMap<>();

        Answer(String code) {
            this.code = code;
        }
    }

    static final class Terminal {
        final Map<String, Txn> byRrn = new LinkedHashMap<>();
        final Map<String, Txn> byStan = new HashMap<>();
        byte[] pik;
        boolean uploadPending;
        int settledBatches;
    }

    private final byte[] tmk;
    private final Map<String, Terminal> terminals = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong rrnSeq = new AtomicLong(new SecureRandom().nextInt(900000));

    BankLedger(byte[] tmk) {
        this.tmk = tmk.clone();
    }

    /**
     * Handles one request. f holds the request fields by number (text as sent, trimmed), pinBlock
     * the 8 bytes of DE52 when there are any, mti the request's message type when it is known.
     */
    synchronized Answer handle(String mti, Map<Integer, String> f, byte[] pinBlock) {
        String tid = f.get(41);
        String mid = f.get(42);
        if (!standin.Terminals.isTid(tid)) {
            return new Answer(NOT_PERMITTED_TERMINAL);
        }
        if (mid != null && !mid.equals(standin.Terminals.midForTid(tid))) {
            return new Answer(INVALID_MERCHANT);
        }
        Terminal t = terminals.computeIfAbsent(tid, k -> new Terminal());
        String nii = f.getOrDefault(24, "");
        String proc = f.getOrDefault(3, "");
        String mtiClass = mti != null && mti.length() == 4 ? mti.substring(1, 3) : "";

        switch (nii) {
            case "811":
                return signOn(t);
            case "801":
            case "802":
            case "821":
            case "831":
                return new Answer(APPROVED);
            case "504":
                return "910000".equals(proc) ? settleAfterUpload(t, f) : settle(t, f);
            case "400":
                if ("940000".equals(proc) && f.containsKey(37)) {
                    return completionVoid(t, f);
                }
                return reversal(t, f);
            default:
                break;
        }
        if ("32".equals(mtiClass) || isBatchUpload(t, proc, f)) {
            return batchUpload(t, f);
        }
        if (!f.containsKey(4) || !f.containsKey(11)) {
            return new Answer(FORMAT_ERROR);
        }
        switch (proc) {
            case "000000":
                return authorise(t, Kind.SALE, f, pinBlock);
            case "010000":
                return authorise(t, Kind.CASH_ADVANCE, f, pinBlock);
            case "930000":
                return authorise(t, Kind.PRE_AUTH, f, pinBlock);
            case "940000":
                return completion(t, f, pinBlock);
            case "020000":
                return voidOrCancel(t, f);
            case "200000":
                return refund(t, f, pinBlock);
            default:
                return new Answer(INVALID_TRANSACTION);
        }
    }

    synchronized String describe(String tid, String rrn) {
        Terminal t = terminals.get(tid);
        Txn txn = t == null ? null : t.byRrn.get(rrn);
        return txn == null ? null : txn.kind + " " + txn.state + " " + txn.amount;
    }

    /**
     * A batch-upload record carries the original RRN but none of the card-present fields (PIN,
     * chip data, expiry, F048) and, for a refund record, not the refund's POS condition "61".
     */
    private boolean isBatchUpload(Terminal t, String proc, Map<Integer, String> f) {
        return t.uploadPending && f.containsKey(37) && !f.containsKey(14) && !f.containsKey(48)
                && !f.containsKey(52) && !f.containsKey(55) && !"61".equals(f.get(25));
    }

    private Answer authorise(Terminal t, Kind kind, Map<Integer, String> f, byte[] pinBlock) {
        long amount = amount(f);
        String stan = f.get(11);
        Txn same = t.byStan.get(stan);
        if (same != null && same.kind == kind && same.amount == amount && same.state != State.REVERSED) {
            // the terminal sent the same message again (secondary address): same answer
            return approved(same, f);
        }
        if (amount <= 0) {
            return new Answer(INVALID_AMOUNT);
        }
        if (!pinOk(t, f, pinBlock)) {
            return new Answer(WRONG_PIN);
        }
        Txn txn = record(t, kind, stan, amount, null);
        txn.pinChecked = pinBlock != null && t.pik != null;
        return approved(txn, f);
    }

    /**
     * What the host holds for this terminal, one line a transaction: kind, STAN, amount (minor
     * units), RRN, approval code, state, and "PIN" when its DE52 was checked.
     */
    synchronized List<String> records(String tid) {
        List<String> out = new ArrayList<>();
        Terminal t = terminals.get(tid);
        if (t != null) {
            for (Txn x : t.byRrn.values()) {
                out.add(x.kind + " " + x.stan + " " + x.amount + " " + x.rrn + " " + x.auth + " " + x.state
                        + (x.pinChecked ? " PIN" : ""));
            }
        }
        return out;
    }

    private Answer completion(Terminal t, Map<Integer, String> f, byte[] pinBlock) {
        Txn preAuth = t.byRrn.get(f.get(37));
        long amount = amount(f);
        if (preAuth == null || preAuth.kind != Kind.PRE_AUTH) {
            return withRrn(new Answer(NO_RECORD), f);
        }
        if (preAuth.state != State.OPEN) {
            return withRrn(new Answer(INVALID_TRANSACTION), f);
        }
        if (amount <= 0 || amount > preAuth.held) {
            return withRrn(new Answer(INVALID_AMOUNT), f);
        }
        if (!pinOk(t, f, pinBlock)) {
            return new Answer(WRONG_PIN);
        }
        preAuth.state = State.COMPLETED;
        return approved(record(t, Kind.COMPLETION, f.get(11), amount, preAuth), f);
    }

    private Answer voidOrCancel(Terminal t, Map<Integer, String> f) {
        Txn orig = t.byRrn.get(f.get(37));
        long amount = amount(f);
        if (orig == null) {
            return withRrn(new Answer(NO_RECORD), f);
        }
        if (orig.kind == Kind.PRE_AUTH) {
            // pre-auth cancellation: full, or partial when the amount is below what is held
            if (orig.state != State.OPEN) {
                return withRrn(new Answer(INVALID_TRANSACTION), f);
            }
            if (amount <= 0 || amount > orig.held) {
                return withRrn(new Answer(INVALID_AMOUNT), f);
            }
            orig.held -= amount;
            if (orig.held == 0) {
                orig.state = State.CANCELLED;
            }
            return approved(record(t, Kind.PRE_AUTH_CANCEL, f.get(11), amount, orig), f);
        }
        if (orig.kind != Kind.SALE && orig.kind != Kind.CASH_ADVANCE) {
            return withRrn(new Answer(INVALID_TRANSACTION), f);
        }
        if (orig.state != State.OPEN || orig.refunded > 0) {
            return withRrn(new Answer(INVALID_TRANSACTION), f);
        }
        if (amount != orig.amount) {
            return withRrn(new Answer(INVALID_AMOUNT), f);
        }
        orig.state = State.VOIDED;
        return approved(record(t, Kind.VOID, f.get(11), amount, orig), f);
    }

    private Answer completionVoid(Terminal t, Map<Integer, String> f) {
        Txn comp = t.byRrn.get(f.get(37));
        long amount = amount(f);
        if (comp == null || comp.kind != Kind.COMPLETION) {
            return withRrn(new Answer(NO_RECORD), f);
        }
        if (comp.state != State.OPEN) {
            return withRrn(new Answer(INVALID_TRANSACTION), f);
        }
        if (amount != comp.amount) {
            return withRrn(new Answer(INVALID_AMOUNT), f);
        }
        comp.state = State.VOIDED;
        if (comp.original != null) {
            comp.original.state = State.OPEN;
        }
        return approved(record(t, Kind.COMPLETION_VOID, f.get(11), amount, comp), f);
    }

    private Answer refund(Terminal t, Map<Integer, String> f, byte[] pinBlock) {
        Txn orig = t.byRrn.get(f.get(37));
        long amount = amount(f);
        if (orig == null) {
            return withRrn(new Answer(NO_RECORD), f);
        }
        if ((orig.kind != Kind.SALE && orig.kind != Kind.CASH_ADVANCE && orig.kind != Kind.COMPLETION)
                || orig.state != State.OPEN) {
            return withRrn(new Answer(INVALID_TRANSACTION), f);
        }
        if (amount <= 0 || amount > orig.amount - orig.refunded) {
            return withRrn(new Answer(INVALID_AMOUNT), f);
        }
        if (!pinOk(t, f, pinBlock)) {
            return new Answer(WRONG_PIN);
        }
        orig.refunded += amount;
        return approved(record(t, Kind.REFUND, f.get(11), amount, orig), f);
    }

    /** Undoes the transaction the terminal sent under this STAN, if it reached the host. */
    private Answer reversal(Terminal t, Map<Integer, String> f) {
        Txn txn = t.byStan.get(f.get(11));
        if (txn != null && txn.state != State.REVERSED && (!f.containsKey(4) || txn.amount == amount(f))) {
            switch (txn.kind) {
                case COMPLETION:
                    if (txn.original != null) {
                        txn.original.state = State.OPEN;
                    }
                    break;
                case VOID:
                    txn.original.state = State.OPEN;
                    break;
                case COMPLETION_VOID:
                    txn.original.state = State.OPEN;
                    if (txn.original.original != null) {
                        txn.original.original.state = State.COMPLETED;
                    }
                    break;
                case REFUND:
                    txn.original.refunded -= txn.amount;
                    break;
                case PRE_AUTH_CANCEL:
                    txn.original.held += txn.amount;
                    txn.original.state = State.OPEN;
                    break;
                default:
                    break;
            }
            txn.state = State.REVERSED;
            System.out.println("[bank] reversed " + txn.kind + " STAN " + txn.stan + " RRN " + txn.rrn);
        }
        // nothing of it reached the host, or it is undone now: either way the terminal may drop it
        return new Answer(APPROVED);
    }

    private Answer settle(Terminal t, Map<Integer, String> f) {
        long net = netTotal(t);
        Long sent = signedAmount(f.get(5));
        Answer a = new Answer(sent != null && sent == net ? APPROVED : RECONCILE_ERROR);
        a.fields.put(15, new SimpleDateFormat("yyMMdd", Locale.US).format(new Date()));
        System.out.println("[bank] settlement DE5=" + f.get(5) + " host net=" + net + " -> " + a.code);
        if (APPROVED.equals(a.code)) {
            closeBatch(t);
        } else {
            t.uploadPending = true;
        }
        return a;
    }

    /** The settlement after the batch upload: the host closes the batch with what it now holds. */
    private Answer settleAfterUpload(Terminal t, Map<Integer, String> f) {
        long net = netTotal(t);
        Long sent = signedAmount(f.get(5));
        Answer a = new Answer(sent != null && sent == net ? APPROVED : RECONCILE_ERROR);
        a.fields.put(15, new SimpleDateFormat("yyMMdd", Locale.US).format(new Date()));
        System.out.println("[bank] settlement after upload DE5=" + f.get(5) + " host net=" + net + " -> " + a.code);
        closeBatch(t);
        return a;
    }

    /** A record of the terminal's batch: one the host does not hold is taken into the batch. */
    private Answer batchUpload(Terminal t, Map<Integer, String> f) {
        String rrn = f.get(37);
        if (rrn == null || !f.containsKey(4)) {
            return new Answer(FORMAT_ERROR);
        }
        if (!t.byRrn.containsKey(rrn)) {
            Kind kind = null;
            switch (f.getOrDefault(3, "")) {
                case "000000": kind = Kind.SALE; break;
                case "010000": kind = Kind.CASH_ADVANCE; break;
                case "930000": kind = Kind.PRE_AUTH; break;
                case "940000": kind = Kind.COMPLETION; break;
                case "200000": kind = Kind.REFUND; break;
                default: break;
            }
            if (kind != null) {
                Txn txn = new Txn(kind, f.get(11), rrn, "", amount(f), null);
                t.byRrn.put(rrn, txn);
                System.out.println("[bank] batch upload added " + kind + " RRN " + rrn + " amount " + txn.amount);
            }
        }
        Answer a = new Answer(APPROVED);
        a.fields.put(37, rrn);
        return a;
    }

    private Answer signOn(Terminal t) {
        byte[] pik = new byte[16];
        random.nextBytes(pik);
        for (int i = 0; i < pik.length; i++) {
            // odd parity in every key byte
            int b = pik[i] & 0xFE;
            pik[i] = (byte) (Integer.bitCount(b) % 2 == 0 ? b | 1 : b);
        }
        t.pik = pik;
        Answer a = new Answer(APPROVED);
        a.fields.put(53, hex(tdes(Cipher.ENCRYPT_MODE, tmk, pik)));
        return a;
    }

    synchronized int settledBatches(String tid) {
        Terminal t = terminals.get(tid);
        return t == null ? 0 : t.settledBatches;
    }

    synchronized void reset(String tid) {
        terminals.remove(tid);
    }

    synchronized long openNet(String tid) {
        Terminal t = terminals.get(tid);
        return t == null ? 0 : netTotal(t);
    }

    /** Sales, cash advances and completions still standing, less refunds. */
    private long netTotal(Terminal t) {
        long net = 0;
        for (Txn txn : t.byRrn.values()) {
            if (txn.state == State.REVERSED) {
                continue;
            }
            switch (txn.kind) {
                case SALE:
                case CASH_ADVANCE:
                case COMPLETION:
                    if (txn.state == State.OPEN) {
                        net += txn.amount;
                    }
                    break;
                case REFUND:
                    net -= txn.amount;
                    break;
                default:
                    break;
            }
        }
        return net;
    }

    private void closeBatch(Terminal t) {
        List<String> keep = new ArrayList<>();
        for (Txn txn : t.byRrn.values()) {
            if (txn.kind == Kind.PRE_AUTH && txn.state == State.OPEN) {
                keep.add(txn.rrn);
            }
        }
        t.byRrn.keySet().retainAll(keep);
        t.byStan.values().removeIf(txn -> !keep.contains(txn.rrn));
        t.uploadPending = false;
        t.settledBatches++;
    }

    private Txn record(Terminal t, Kind kind, String stan, long amount, Txn original) {
        String rrn = newRrn();
        String auth = String.format("%06d", random.nextInt(1000000));
        Txn txn = new Txn(kind, stan, rrn, auth, amount, original);
        t.byRrn.put(rrn, txn);
        t.byStan.put(stan, txn);
        System.out.println("[bank] approved " + kind + " STAN " + stan + " amount " + amount + " RRN " + rrn + " auth " + auth);
        return txn;
    }

    private Answer approved(Txn txn, Map<Integer, String> f) {
        Answer a = new Answer(APPROVED);
        a.fields.put(37, txn.rrn);
        a.fields.put(38, txn.auth);
        return a;
    }

    /** A declined void/refund names the RRN it was asked about. */
    private static Answer withRrn(Answer a, Map<Integer, String> f) {
        if (f.get(37) != null) {
            a.fields.put(37, f.get(37));
        }
        return a;
    }

    /** 12 digits: the day of the year, the hour and a running number of this host. */
    private String newRrn() {
        String prefix = new SimpleDateFormat("yDDDHH", Locale.US).format(new Date());
        prefix = prefix.substring(prefix.length() - 6);
        return prefix + String.format("%06d", rrnSeq.incrementAndGet() % 1000000);
    }

    /**
     * Checks DE52 as an ISO-0 PIN block under the PIK this terminal was given at sign-on. Without
     * a sign-on since the host started there is no PIK to check with, and the PIN is not checked.
     */
    private boolean pinOk(Terminal t, Map<Integer, String> f, byte[] pinBlock) {
        if (pinBlock == null || t.pik == null) {
            return true;
        }
        String pan = f.get(2);
        if (pan == null || pan.isEmpty()) {
            String track2 = f.getOrDefault(35, "");
            int sep = track2.indexOf('=');
            if (sep < 0) {
                sep = track2.indexOf('D');
            }
            pan = sep < 0 ? track2 : track2.substring(0, sep);
        }
        if (pan.length() < 13) {
            return false;
        }
        byte[] clear = tdes(Cipher.DECRYPT_MODE, t.pik, pinBlock);
        String panPart = pan.substring(pan.length() - 13, pan.length() - 1);
        byte[] panBlock = unhex("0000" + panPart);
        String block = hex(xor(clear, panBlock));
        if (block.charAt(0) != '0') {
            return false;
        }
        int len = Character.digit(block.charAt(1), 16);
        if (len < 4 || len > 12) {
            return false;
        }
        return block.substring(2, 2 + len).matches("\\d+") && block.substring(2 + len).matches("F*");
    }

    private static long amount(Map<Integer, String> f) {
        try {
            return Long.parseLong(f.getOrDefault(4, "0"));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** DE5: "C" or "D" and 12 digits. */
    private static Long signedAmount(String de5) {
        if (de5 == null || de5.length() < 13) {
            return null;
        }
        try {
            long v = Long.parseLong(de5.substring(de5.length() - 12));
            char sign = de5.charAt(de5.length() - 13);
            return sign == 'D' ? -v : v;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Two-key triple DES, ECB. */
    static byte[] tdes(int mode, byte[] key16, byte[] data) {
        try {
            byte[] k = new byte[24];
            System.arraycopy(key16, 0, k, 0, 16);
            System.arraycopy(key16, 0, k, 16, 8);
            Cipher c = Cipher.getInstance("DESede/ECB/NoPadding");
            c.init(mode, new SecretKeySpec(k, "DESede"));
            return c.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] xor(byte[] a, byte[] b) {
        byte[] r = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            r[i] = (byte) (a[i] ^ b[i]);
        }
        return r;
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte x : b) {
            sb.append(String.format("%02X", x & 0xFF));
        }
        return sb.toString();
    }

    static byte[] unhex(String s) {
        byte[] r = new byte[s.length() / 2];
        for (int i = 0; i < r.length; i++) {
            r[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return r;
    }

    /** The PIK the host gave this terminal at its last sign-on, in the clear; null before one. */
    synchronized byte[] pik(String tid) {
        Terminal t = terminals.get(tid);
        return t == null || t.pik == null ? null : t.pik.clone();
    }

    /** The kind and state of what the terminal sent under this STAN ("SALE OPEN"), or null. */
    synchronized String state(String tid, String stan) {
        Terminal t = terminals.get(tid);
        Txn txn = t == null ? null : t.byStan.get(stan);
        return txn == null ? null : txn.kind + " " + txn.state;
    }
}
