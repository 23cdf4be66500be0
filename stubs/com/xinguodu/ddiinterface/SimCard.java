// Stand-in for a physical payment card (no card reader or cards here): a simulated ISO 7816 chip
// card that the simulated terminal (SimTerminal) holds in its contact or contactless slot. It
// answers the APDUs from its own data: an EMV card (PSE/PPSE, SELECT, GET PROCESSING OPTIONS,
// READ RECORD, GET DATA, VERIFY, GET CHALLENGE, GENERATE AC) or an MPU card (SELECT of the MPU
// application and the three track reads 80 0C 0n 00).
package com.xinguodu.ddiinterface;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

public class SimCard {

    public enum Kind {EMV, MPU}

    /**
     * Issuer master key for application cryptograms of the simulated cards (EMV option A key
     * derivation from PAN and PAN sequence number). A host stand-in can verify ARQCs with it.
     */
    public static final String ISSUER_MASTER_KEY = "0123456789ABCDEFFEDCBA9876543210";
    /** Card verification keys (A|B) used to compute the CVV in the track discretionary data. */
    public static final String CVK = "0123456789ABCDEF0123456789ABCDEF";

    private static final String PSE = "1PAY.SYS.DDF01";
    private static final String PPSE = "2PAY.SYS.DDF01";
    /** Contactless PDOL: TTQ, amount, other amount, country, TVR, currency, date, type, UN. */
    private static final String PDOL_CONTACTLESS = "9F66049F02069F03069F1A0295055F2A029A039C019F3704";
    private static final String CDOL1 = "9F02069F03069F1A0295055F2A029A039C019F37049F3501";
    private static final String CDOL2 = "8A029F02069F03069F1A0295055F2A029A039C019F3704";

    private final Kind kind;
    private final String pan;
    private final String expiry;        // YYMM
    private final String serviceCode;
    private final String cardholderName;
    private final byte[] aid;
    private final String appLabel;
    private String panSequence = "01";
    private String issuerCountry = "0104";
    private String appCurrency = "0104";
    private String offlinePin;
    private int pinTryCounter = 3;
    private int atc = 0;
    private int lastOnlineAtc = 0;

    // per-session state
    private enum Selected {NONE, PSE, PPSE, APP, MPU}

    private Selected selected = Selected.NONE;
    private boolean contactlessSession;
    private int acCount;                 // GENERATE AC commands since GPO
    private boolean firstAcArqc;
    private byte[] gpoData = new byte[0];

    private final SecureRandom random = new SecureRandom();

    private SimCard(Kind kind, String pan, String expiry, String serviceCode, String cardholderName,
            String aidHex, String appLabel) {
        this.kind = kind;
        this.pan = pan;
        this.expiry = expiry;
        this.serviceCode = serviceCode;
        this.cardholderName = cardholderName;
        this.aid = SimCrypto.hex(aidHex);
        this.appLabel = appLabel;
    }

    /**
     * An EMV chip card (contact and contactless) with one application.
     *
     * @param expiry YYMM
     */
    public static SimCard emv(String pan, String expiry, String serviceCode, String cardholderName,
            String aidHex, String appLabel) {
        return new SimCard(Kind.EMV, pan, expiry, serviceCode, cardholderName, aidHex, appLabel);
    }

    /**
     * An MPU chip card: the MPU application (selected by its AID) returns tracks 1, 2 and 3.
     *
     * @param expiry YYMM
     */
    public static SimCard mpu(String pan, String expiry, String serviceCode, String cardholderName, String mpuAidHex) {
        return new SimCard(Kind.MPU, pan, expiry, serviceCode, cardholderName, mpuAidHex, "MPU");
    }

    /** Sets the card's offline PIN (checked by VERIFY); without one VERIFY is refused. */
    public SimCard setOfflinePin(String pin) {
        this.offlinePin = pin;
        return this;
    }

    public SimCard setPanSequence(String psn) {
        this.panSequence = psn;
        return this;
    }

    public Kind getKind() {
        return kind;
    }

    public String getPan() {
        return pan;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public String getAid() {
        return SimCrypto.hex(aid);
    }

    public int getAtc() {
        return atc;
    }

    /** ATR of the card on the contact interface (T=0, eight historical bytes). */
    byte[] atr() {
        return SimCrypto.hex("3B6800000073C84013009000");
    }

    /** The PICC's UID (4 bytes from the PAN), for type A contactless activation. */
    byte[] uid() {
        byte[] h = SimCrypto.encrypt(SimCrypto.hex(ISSUER_MASTER_KEY), SimCrypto.hex(rightDigits(pan + "0000000000000000", 16)));
        return Arrays.copyOf(h, 4);
    }

    /** Called when the card is powered or activated: the card's selection state is reset. */
    synchronized void reset(boolean contactless) {
        selected = Selected.NONE;
        contactlessSession = contactless;
        acCount = 0;
        firstAcArqc = false;
    }

    // ---------------------------------------------------------------- track data

    /** Verification value (CVV) over PAN, expiry and service code under the CVK. */
    String cvv() {
        String data = pan + expiry + serviceCode;
        while (data.length() < 32) {
            data += "0";
        }
        byte[] k = SimCrypto.hex(CVK);
        byte[] b1 = SimCrypto.hex(data.substring(0, 16));
        byte[] b2 = SimCrypto.hex(data.substring(16, 32));
        byte[] r = SimCrypto.encrypt(Arrays.copyOf(k, 8), b1);
        r = SimCrypto.encrypt(k, SimCrypto.xor(r, b2));
        String hex = SimCrypto.hex(r);
        StringBuilder digits = new StringBuilder();
        for (char c : hex.toCharArray()) {
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        for (char c : hex.toCharArray()) {
            if (!Character.isDigit(c)) {
                digits.append((char) ('0' + (Character.digit(c, 16) - 10)));
            }
        }
        return digits.substring(0, 3);
    }

    private String discretionary() {
        return "00000" + cvv();
    }

    public String track1() {
        return "%B" + pan + "^" + cardholderName + "^" + expiry + serviceCode + discretionary() + "?";
    }

    public String track2() {
        return ";" + pan + "=" + expiry + serviceCode + discretionary() + "?";
    }

    public String track3() {
        return ";01" + pan + "=" + appCurrency.substring(1) + appCurrency.substring(1) + expiry + "0" + cvv() + "?";
    }

    /** Track 2 equivalent data (tag 57): PAN D YYMM service code discretionary, F padded. */
    byte[] track2Equivalent() {
        String t = pan + "D" + expiry + serviceCode + discretionary();
        if (t.length() % 2 != 0) {
            t += "F";
        }
        return SimCrypto.hex(t);
    }

    // ---------------------------------------------------------------- APDU processing

    /** Processes one command APDU and returns the response APDU (data plus SW1 SW2). */
    public synchronized byte[] process(byte[] c) {
        if (c == null || c.length < 4) {
            return sw(0x6700);
        }
        int cla = c[0] & 0xff;
        int ins = c[1] & 0xff;
        int p1 = c[2] & 0xff;
        int p2 = c[3] & 0xff;
        byte[] data = new byte[0];
        int le = -1;
        if (c.length == 5) {
            le = c[4] & 0xff;
        } else if (c.length > 5) {
            // This stub reads only short APDUs. An Lc byte of 00 followed by more bytes is taken
            // as an empty data field. Under ISO 7816-4, those three bytes form an extended length
            // instead.
            int lc = c[4] & 0xff;
            if (c.length < 5 + lc) {
                return sw(0x6700);
            }
            data = Arrays.copyOfRange(c, 5, 5 + lc);
            if (c.length > 5 + lc) {
                le = c[5 + lc] & 0xff;
            }
        }
        if (cla != 0x00 && cla != 0x80 && cla != 0x84 && cla != 0x0C) {
            return sw(0x6E00);
        }
        switch (ins) {
            case 0xA4:
                return select(p1, p2, data);
            case 0xB2:
                return readRecord(p1, p2);
            case 0xA8:
                return getProcessingOptions(data);
            case 0xCA:
                return getData(p1, p2);
            case 0x20:
                return verify(p2, data);
            case 0x84:
                return getChallenge(le);
            case 0xAE:
                return generateAc(p1, data);
            case 0x0C:
                return readTrack(cla, p1, le);
            default:
                return sw(0x6D00);
        }
    }

    private byte[] select(int p1, int p2, byte[] name) {
        if (p1 != 0x04) {
            return sw(0x6A86);
        }
        String text = new String(name, StandardCharsets.US_ASCII);
        if (kind == Kind.EMV && PSE.equals(text) && !contactlessSession) {
            selected = Selected.PSE;
            byte[] a5 = concat(tlv("88", new byte[]{1}), tlv("5F2D", "en".getBytes(StandardCharsets.US_ASCII)));
            return ok(tlv("6F", concat(tlv("84", name), tlv("A5", a5))));
        }
        if (kind == Kind.EMV && PPSE.equals(text) && contactlessSession) {
            selected = Selected.PPSE;
            byte[] entry = tlv("61", concat(tlv("4F", aid), tlv("50", label()), tlv("87", new byte[]{1})));
            return ok(tlv("6F", concat(tlv("84", name), tlv("A5", tlv("BF0C", entry)))));
        }
        // Selection by (partial) DF name; P2 = 02 asks for the next matching application, and
        // this card holds only one.
        boolean matches = name.length >= 5 && name.length <= aid.length
                && Arrays.equals(name, Arrays.copyOf(aid, name.length));
        if (!matches || (p2 & 0x03) == 0x02) {
            if (selected != Selected.NONE && selected != Selected.PSE && selected != Selected.PPSE) {
                selected = Selected.NONE;
            }
            return sw(0x6A82);
        }
        if (kind == Kind.MPU) {
            selected = Selected.MPU;
            return ok(tlv("6F", concat(tlv("84", aid), tlv("A5", tlv("50", label())))));
        }
        selected = Selected.APP;
        acCount = 0;
        byte[] a5 = concat(tlv("50", label()), tlv("87", new byte[]{1}),
                tlv("5F2D", "en".getBytes(StandardCharsets.US_ASCII)));
        if (contactlessSession) {
            a5 = concat(a5, tlv("9F38", SimCrypto.hex(PDOL_CONTACTLESS)));
        }
        return ok(tlv("6F", concat(tlv("84", aid), tlv("A5", a5))));
    }

    private byte[] label() {
        return appLabel.getBytes(StandardCharsets.US_ASCII);
    }

    private byte[] readRecord(int record, int p2) {
        if ((p2 & 0x07) != 0x04) {
            return sw(0x6A86);
        }
        int sfi = p2 >> 3;
        if (selected == Selected.PSE) {
            if (sfi == 1 && record == 1) {
                byte[] entry = tlv("61", concat(tlv("4F", aid), tlv("50", label()), tlv("87", new byte[]{1})));
                return ok(tlv("70", entry));
            }
            return sw(0x6A83);
        }
        if (selected != Selected.APP) {
            return sw(0x6985);
        }
        if (sfi == 1 && record == 1) {
            return ok(tlv("70", concat(
                    tlv("57", track2Equivalent()),
                    tlv("5F20", cardholderName.getBytes(StandardCharsets.US_ASCII)),
                    tlv("9F1F", discretionary().getBytes(StandardCharsets.US_ASCII)))));
        }
        if (sfi == 2 && record == 1) {
            String panField = pan.length() % 2 == 0 ? pan : pan + "F";
            return ok(tlv("70", concat(
                    tlv("5A", SimCrypto.hex(panField)),
                    tlv("5F24", SimCrypto.hex(expiry + lastDay(expiry))),
                    tlv("5F25", SimCrypto.hex(effectiveDate())),
                    tlv("5F28", SimCrypto.hex(issuerCountry)),
                    tlv("5F34", SimCrypto.hex(panSequence)),
                    tlv("5F30", SimCrypto.hex("0" + serviceCode)),
                    tlv("9F07", SimCrypto.hex("FF00")),
                    tlv("9F08", SimCrypto.hex("0002")),
                    tlv("9F42", SimCrypto.hex(appCurrency)),
                    tlv("8E", cvmList()),
                    tlv("9F0D", SimCrypto.hex("F040008800")),
                    tlv("9F0E", SimCrypto.hex("0010000000")),
                    tlv("9F0F", SimCrypto.hex("F040009800")),
                    tlv("8C", SimCrypto.hex(CDOL1)),
                    tlv("8D", SimCrypto.hex(CDOL2)))));
        }
        return sw(0x6A83);
    }

    /**
     * CVM list: amounts X and Y zero, then enciphered PIN online (if the terminal supports it),
     * offline plaintext PIN when the card has one, signature, and no CVM required.
     */
    private byte[] cvmList() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[8], 0, 8);
        out.write(0x42);
        out.write(0x03);
        if (offlinePin != null && !contactlessSession) {
            out.write(0x41);
            out.write(0x03);
        }
        out.write(0x5E);
        out.write(0x03);
        out.write(0x1F);
        out.write(0x03);
        return out.toByteArray();
    }

    private static String lastDay(String yymm) {
        int yy = Integer.parseInt(yymm.substring(0, 2));
        int mm = Integer.parseInt(yymm.substring(2, 4));
        int days = java.time.YearMonth.of(2000 + yy, Math.max(1, Math.min(12, mm))).lengthOfMonth();
        return String.format("%02d", days);
    }

    private String effectiveDate() {
        int yy = Integer.parseInt(expiry.substring(0, 2));
        return String.format("%02d%s01", Math.max(0, yy - 5), expiry.substring(2, 4));
    }

    private byte[] aip() {
        // Cardholder verification and terminal risk management supported; no offline data
        // authentication. Byte 2 bit 8 marks EMV mode on the contactless interface.
        return SimCrypto.hex(contactlessSession ? "1880" : "1800");
    }

    private byte[] getProcessingOptions(byte[] data) {
        if (selected != Selected.APP) {
            return sw(0x6985);
        }
        if (data.length < 2 || (data[0] & 0xff) != 0x83) {
            return sw(0x6A80);
        }
        int len = data[1] & 0xff;
        int expected = contactlessSession ? dolLength(SimCrypto.hex(PDOL_CONTACTLESS)) : 0;
        if (len != expected || data.length != 2 + len) {
            return sw(0x6700);
        }
        gpoData = Arrays.copyOfRange(data, 2, data.length);
        atc = (atc + 1) & 0xffff;
        acCount = 0;
        firstAcArqc = false;
        byte[] afl = SimCrypto.hex("0801010010010100");
        return ok(tlv("77", concat(tlv("82", aip()), tlv("94", afl))));
    }

    private byte[] getData(int p1, int p2) {
        int tag = (p1 << 8) | p2;
        switch (tag) {
            case 0x9F36:
                return ok(tlv("9F36", new byte[]{(byte) (atc >> 8), (byte) atc}));
            case 0x9F13:
                return ok(tlv("9F13", new byte[]{(byte) (lastOnlineAtc >> 8), (byte) lastOnlineAtc}));
            case 0x9F17:
                return ok(tlv("9F17", new byte[]{(byte) pinTryCounter}));
            default:
                return sw(0x6A88);
        }
    }

    private byte[] verify(int p2, byte[] block) {
        if (selected != Selected.APP) {
            return sw(0x6985);
        }
        if (p2 != 0x80) {
            // enciphered offline PIN is not supported by this card
            return sw(0x6A86);
        }
        if (offlinePin == null) {
            return sw(0x6984);
        }
        if (pinTryCounter <= 0) {
            return sw(0x6983);
        }
        if (block.length == 8 && Arrays.equals(block, SimCrypto.iso2PinBlock(offlinePin))) {
            pinTryCounter = 3;
            return sw(0x9000);
        }
        pinTryCounter--;
        return sw(0x63C0 | pinTryCounter);
    }

    private byte[] getChallenge(int le) {
        byte[] r = new byte[le <= 0 ? 8 : le];
        random.nextBytes(r);
        return ok(r);
    }

    /**
     * GENERATE AC. The card asks to go online: a first request for TC or ARQC gets an ARQC (an AAC
     * request gets an AAC). The second one gets a TC when the terminal asks for it and the
     * authorisation response code (first CDOL2 field, tag 8A) is "00", otherwise an AAC.
     */
    private byte[] generateAc(int p1, byte[] cdolData) {
        if (selected != Selected.APP) {
            return sw(0x6985);
        }
        int requested = p1 & 0xC0;
        int cid;
        if (acCount == 0) {
            if (cdolData.length != dolLength(SimCrypto.hex(CDOL1))) {
                return sw(0x6700);
            }
            cid = requested == 0x00 ? 0x00 : 0x80;
            firstAcArqc = cid == 0x80;
        } else if (acCount == 1 && firstAcArqc) {
            if (cdolData.length != dolLength(SimCrypto.hex(CDOL2))) {
                return sw(0x6700);
            }
            boolean approved = cdolData[0] == '0' && cdolData[1] == '0';
            cid = (requested == 0x40 && approved) ? 0x40 : 0x00;
            if (approved) {
                lastOnlineAtc = atc;
            }
        } else {
            return sw(0x6985);
        }
        acCount++;
        byte cvrAc = (byte) (acCount == 1
                ? (cid == 0x80 ? 0x20 : 0x00)
                : ((cid == 0x40 ? 0x40 : 0x00) | 0x20));
        byte[] cvr = new byte[]{0x03, cvrAc, 0x00, 0x00};
        byte[] atcBytes = new byte[]{(byte) (atc >> 8), (byte) atc};
        byte[] ac = SimCrypto.retailMac(sessionKey(), concat(cdolData, aip(), atcBytes, cvr));
        byte[] iad = concat(new byte[]{0x06, 0x01, 0x0A}, cvr);
        return ok(tlv("77", concat(
                tlv("9F27", new byte[]{(byte) cid}),
                tlv("9F36", atcBytes),
                tlv("9F26", ac),
                tlv("9F10", iad))));
    }

    /** ICC master key for AC: EMV option A from the rightmost 16 digits of PAN || PSN. */
    private byte[] sessionKey() {
        byte[] imk = SimCrypto.hex(ISSUER_MASTER_KEY);
        byte[] y = SimCrypto.hex(rightDigits(pan + panSequence, 16));
        byte[] left = SimCrypto.encrypt(imk, y);
        byte[] notY = new byte[8];
        for (int i = 0; i < 8; i++) {
            notY[i] = (byte) ~y[i];
        }
        byte[] right = SimCrypto.encrypt(imk, notY);
        return concat(left, right);
    }

    /** MPU track read: 80 0C 0n 00, n = 1..3; the track is returned in ASCII. */
    private byte[] readTrack(int cla, int track, int le) {
        if (cla != 0x80 || selected != Selected.MPU) {
            return sw(0x6D00);
        }
        String t;
        switch (track) {
            case 1:
                t = track1();
                break;
            case 2:
                t = track2();
                break;
            case 3:
                t = track3();
                break;
            default:
                return sw(0x6A86);
        }
        byte[] bytes = t.getBytes(StandardCharsets.US_ASCII);
        int max = le <= 0 ? 256 : le;
        return ok(Arrays.copyOf(bytes, Math.min(bytes.length, max)));
    }

    // ---------------------------------------------------------------- helpers

    private static String rightDigits(String s, int n) {
        String d = s.replaceAll("[^0-9]", "");
        while (d.length() < n) {
            d = "0" + d;
        }
        return d.substring(d.length() - n);
    }

    /** Total value length of a DOL (tag, length pairs). */
    static int dolLength(byte[] dol) {
        int total = 0;
        int i = 0;
        while (i < dol.length) {
            int first = dol[i++] & 0xff;
            if ((first & 0x1F) == 0x1F) {
                while (i < dol.length && (dol[i++] & 0x80) != 0) {
                    // multi-byte tag
                }
            }
            if (i < dol.length) {
                total += dol[i++] & 0xff;
            }
        }
        return total;
    }

    static byte[] tlv(String tagHex, byte[] value) {
        byte[] tag = SimCrypto.hex(tagHex);
        byte[] len;
        if (value.length < 0x80) {
            len = new byte[]{(byte) value.length};
        } else if (value.length < 0x100) {
            len = new byte[]{(byte) 0x81, (byte) value.length};
        } else {
            len = new byte[]{(byte) 0x82, (byte) (value.length >> 8), (byte) value.length};
        }
        return concat(tag, len, value);
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }

    private static byte[] ok(byte[] data) {
        return concat(data, new byte[]{(byte) 0x90, 0x00});
    }

    private static byte[] sw(int sw) {
        return new byte[]{(byte) (sw >> 8), (byte) sw};
    }
}
