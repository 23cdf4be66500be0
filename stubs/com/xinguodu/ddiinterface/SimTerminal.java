// Stand-in for the terminal hardware under the Ddi driver layer (no terminal here): a plain
// simulated terminal. It holds a card in the contact (ICC) or contactless (RF) slot, presented and
// removed by a call on it; the thermal printer, which keeps every strip it printed and the text its
// font engine drew; the key store of the secure processor (master and work keys by index, DUKPT);
// the secure PIN keypad; the beeper; the serial ports; and the device identity.
package com.xinguodu.ddiinterface;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class SimTerminal {

    public static final int SLOT_ICC = 0;
    public static final int SLOT_RF = 1;

    /** Key areas of the key store. */
    public static final int KEY_MASTER = 0;
    public static final int KEY_PIN = 1;
    public static final int KEY_MAC = 2;
    public static final int KEY_DATA = 3;

    /** Key events of the secure keypad, as the pinpad reports them. */
    public static final byte PIN_KEY_DIGIT = 0x2A;
    public static final byte PIN_KEY_CLEAR = (byte) 0xFE;
    public static final byte PIN_KEY_CANCEL = 0x18;
    public static final byte PIN_KEY_ENTER = 0x0D;

    private static final SimTerminal INSTANCE = new SimTerminal();

    public static SimTerminal getInstance() {
        return INSTANCE;
    }

    private SimTerminal() {
        String sn = System.getProperty("simterminal.sn");
        serialNumber = sn != null && !sn.isEmpty() ? sn : "SIM0000000001";
    }

    // ------------------------------------------------------------------ cards

    private SimCard iccCard;
    private SimCard rfCard;
    private boolean iccPowered;
    private boolean rfActive;
    private boolean rfFieldOn;

    /** Inserts a chip card into the contact slot. */
    public synchronized void insertChip(SimCard card) {
        iccCard = card;
        iccPowered = false;
    }

    /** Holds a contactless card in the field. */
    public synchronized void tapContactless(SimCard card) {
        rfCard = card;
        rfActive = false;
    }

    /** Removes every card. */
    public synchronized void remove() {
        removeChip();
        removeContactless();
    }

    public synchronized void removeChip() {
        iccCard = null;
        iccPowered = false;
    }

    public synchronized void removeContactless() {
        rfCard = null;
        rfActive = false;
    }

    public synchronized SimCard getCard(int slot) {
        return slot == SLOT_RF ? rfCard : iccCard;
    }

    public synchronized boolean isCardPresent(int slot) {
        return getCard(slot) != null;
    }

    public synchronized boolean isPowered(int slot) {
        return slot == SLOT_RF ? rfCard != null && rfActive : iccCard != null && iccPowered;
    }

    /** Powers the contact card (cold reset) and returns its ATR, or null when the slot is empty. */
    public synchronized byte[] powerOnIcc() {
        if (iccCard == null) {
            return null;
        }
        iccPowered = true;
        iccCard.reset(false);
        return iccCard.atr();
    }

    public synchronized void powerOffIcc() {
        iccPowered = false;
    }

    public synchronized void setRfField(boolean on) {
        rfFieldOn = on;
        if (!on) {
            rfActive = false;
        }
    }

    public synchronized boolean isRfFieldOn() {
        return rfFieldOn;
    }

    /** Activates the contactless card in the field (ISO 14443-4); false when there is none. */
    public synchronized boolean activateRf() {
        if (rfCard == null) {
            return false;
        }
        rfActive = true;
        rfFieldOn = true;
        rfCard.reset(true);
        return true;
    }

    public synchronized void deactivateRf() {
        rfActive = false;
    }

    public synchronized byte[] rfUid() {
        return rfCard == null ? null : rfCard.uid();
    }

    /**
     * APDU entry point of both slots: sends one command APDU to the powered card in the slot
     * (SLOT_ICC or SLOT_RF) and returns its response (data followed by SW1 SW2), or null when no
     * card is there or it is not powered/activated.
     */
    public byte[] exchangeApdu(int slot, byte[] command) {
        SimCard card;
        synchronized (this) {
            if (!isPowered(slot)) {
                return null;
            }
            card = getCard(slot);
        }
        return card.process(command);
    }

    // ------------------------------------------------------------------ printer

    private boolean paperPresent = true;
    private int grayLevel = 1;
    private final List<String> pendingText = new ArrayList<>();
    private final List<String> printedText = new ArrayList<>();
    private final List<byte[]> printedImages = new ArrayList<>();
    private int fedPixels;

    public synchronized void setPaperPresent(boolean present) {
        paperPresent = present;
    }

    /** Printer status as the driver reports it: 1 ready, 3 out of paper. */
    synchronized int printerStatus() {
        return paperPresent ? 1 : 3;
    }

    synchronized void setGray(int level) {
        grayLevel = level;
    }

    public synchronized int getGrayLevel() {
        return grayLevel;
    }

    /** The font engine reports each string it draws into a strip that is about to be printed. */
    public synchronized void textRendered(String text) {
        pendingText.add(text);
    }

    /** Prints one 1-bit BMP strip; the text drawn for it so far counts as printed with it. */
    synchronized int printBmp(byte[] bmp, int len) {
        if (!paperPresent || bmp == null || len < 62 || bmp[0] != 'B' || bmp[1] != 'M') {
            // the strip is lost, and so is the text drawn for it
            pendingText.clear();
            return paperPresent ? -1 : 3;
        }
        printedImages.add(Arrays.copyOf(bmp, len));
        printedText.addAll(pendingText);
        pendingText.clear();
        return 0;
    }

    synchronized int feedPaper(int pixels) {
        if (!paperPresent) {
            return 3;
        }
        fedPixels += pixels;
        return 0;
    }

    /** Text lines printed since the last clearPrinter(), in print order. */
    public synchronized List<String> getPrintedText() {
        return new ArrayList<>(printedText);
    }

    /** The printed strips (1-bit BMP files) since the last clearPrinter(). */
    public synchronized List<byte[]> getPrintedImages() {
        return new ArrayList<>(printedImages);
    }

    /** The printed paper as one bitmap (the strips stacked, 384 dots wide), or null if empty. */
    public synchronized Bitmap getPrintedPaper() {
        List<int[]> rows = new ArrayList<>();
        int width = 384;
        for (byte[] bmp : printedImages) {
            decodeStrip(bmp, rows);
        }
        if (rows.isEmpty()) {
            return null;
        }
        int[] pixels = new int[width * rows.size()];
        for (int y = 0; y < rows.size(); y++) {
            int[] row = rows.get(y);
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = x < row.length ? row[x] : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, rows.size(), Bitmap.Config.ARGB_8888);
    }

    /** Appends the rows (top first) of a 1-bit BMP strip; bit value 0 is black, 1 white. */
    private static void decodeStrip(byte[] bmp, List<int[]> rows) {
        int offset = le32(bmp, 10);
        int w = le32(bmp, 18);
        int h = le32(bmp, 22);
        int lineBytes = ((w + 31) & ~31) >> 3;
        if (w <= 0 || h <= 0 || offset + lineBytes * h > bmp.length) {
            return;
        }
        for (int y = h - 1; y >= 0; y--) {   // stored bottom-up
            int[] row = new int[w];
            int base = offset + y * lineBytes;
            for (int x = 0; x < w; x++) {
                boolean white = ((bmp[base + (x >> 3)] >> (7 - (x & 7))) & 1) != 0;
                row[x] = white ? Color.WHITE : Color.BLACK;
            }
            rows.add(row);
        }
    }

    private static int le32(byte[] b, int off) {
        return (b[off] & 0xff) | ((b[off + 1] & 0xff) << 8) | ((b[off + 2] & 0xff) << 16) | ((b[off + 3] & 0xff) << 24);
    }

    public synchronized int getFedPixels() {
        return fedPixels;
    }

    public synchronized void clearPrinter() {
        printedText.clear();
        printedImages.clear();
        pendingText.clear();
        fedPixels = 0;
    }

    // ------------------------------------------------------------------ key store

    private final Map<String, byte[]> keys = new HashMap<>();

    private static String keyName(int area, int index) {
        return area + ":" + index;
    }

    /** Stores a key in the clear (e.g. a master key from the key loader). */
    public synchronized void putKey(int area, int index, byte[] key) {
        keys.put(keyName(area, index), key.clone());
    }

    public synchronized byte[] getKey(int area, int index) {
        byte[] k = keys.get(keyName(area, index));
        return k == null ? null : k.clone();
    }

    public synchronized boolean hasKey(int area, int index) {
        return keys.containsKey(keyName(area, index));
    }

    /** Erases the key in area at index; false when there was none. */
    public synchronized boolean deleteKey(int area, int index) {
        return keys.remove(keyName(area, index)) != null;
    }

    /**
     * Stores a work key sent encrypted under the master key at mkIndex; it is kept (in the clear,
     * inside the secure store) under the same index in its own area. Returns false without the
     * master key.
     */
    public synchronized boolean putWorkKey(int mkIndex, int area, byte[] cipher) {
        byte[] mk = keys.get(keyName(KEY_MASTER, mkIndex));
        if (mk == null || cipher == null || cipher.length == 0 || cipher.length % 8 != 0) {
            return false;
        }
        keys.put(keyName(area, mkIndex), SimCrypto.decrypt(mk, cipher));
        return true;
    }

    /** DUKPT slots: the initial key (IPEK) and the current KSN. */
    static final class DukptSlot {
        byte[] ipek;
        byte[] ksn;
    }

    private final Map<String, DukptSlot> dukptKeys = new HashMap<>();

    synchronized DukptSlot dukpt(int group, int index, boolean create) {
        String name = group + ":" + index;
        DukptSlot slot = dukptKeys.get(name);
        if (slot == null && create) {
            slot = new DukptSlot();
            dukptKeys.put(name, slot);
        }
        return slot;
    }

    synchronized void deleteDukpt(int group, int index, boolean all) {
        if (all) {
            dukptKeys.clear();
        } else {
            dukptKeys.remove(group + ":" + index);
        }
    }

    // ------------------------------------------------------------------ secure PIN keypad

    private final StringBuilder pinDigits = new StringBuilder();
    private final LinkedList<Byte> pinEvents = new LinkedList<>();
    private boolean pinEntryActive;
    private int pinMaxLen = 12;
    private int[] pinLayout;
    private boolean randomLayout;
    private byte[] keyMap = new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9};

    synchronized int setPinLayout(int mode, int[] layout) {
        pinLayout = layout == null ? null : layout.clone();
        return 0;
    }

    synchronized void setRandomLayout(boolean random) {
        randomLayout = random;
    }

    /** The digit shown on each of the ten keys (key i shows keyMap[i]); shuffled in random mode. */
    synchronized byte[] newKeyMap() {
        List<Byte> digits = new ArrayList<>();
        for (byte i = 0; i < 10; i++) {
            digits.add(i);
        }
        if (randomLayout) {
            Collections.shuffle(digits, new java.security.SecureRandom());
        }
        for (int i = 0; i < 10; i++) {
            keyMap[i] = digits.get(i);
        }
        return keyMap.clone();
    }

    /** Arms the keypad for one PIN entry. */
    public synchronized void startPinEntry(int maxLen) {
        pinDigits.setLength(0);
        pinEvents.clear();
        pinEntryActive = true;
        pinMaxLen = maxLen <= 0 ? 12 : maxLen;
    }

    public synchronized boolean isPinEntryActive() {
        return pinEntryActive;
    }

    public synchronized void stopPinEntry() {
        pinEntryActive = false;
    }

    /** Presses the key that shows this digit (the keypad translates it through its key map). */
    public synchronized void pressDigit(int digit) {
        if (!pinEntryActive || pinDigits.length() >= pinMaxLen) {
            return;
        }
        pinDigits.append((char) ('0' + digit));
        pinEvents.add(PIN_KEY_DIGIT);
        notifyAll();
    }

    /** Presses key number keyIndex (0..9) of the on-screen layout. */
    public synchronized void pressKeyIndex(int keyIndex) {
        pressDigit(keyMap[keyIndex]);
    }

    /** Enters the digits of pin and presses Enter. */
    public synchronized void enterPin(String pin) {
        for (char c : pin.toCharArray()) {
            pressDigit(c - '0');
        }
        pressEnter();
    }

    public synchronized void pressEnter() {
        if (pinEntryActive) {
            pinEvents.add(PIN_KEY_ENTER);
            notifyAll();
        }
    }

    public synchronized void pressCancel() {
        if (pinEntryActive) {
            pinEvents.add(PIN_KEY_CANCEL);
            notifyAll();
        }
    }

    public synchronized void pressClear() {
        if (pinEntryActive) {
            pinDigits.setLength(0);
            pinEvents.add(PIN_KEY_CLEAR);
            notifyAll();
        }
    }

    /** Next key event, waiting up to timeoutMs; -1 when none came. */
    synchronized int nextPinEvent(int timeoutMs) {
        long end = System.currentTimeMillis() + Math.max(0, timeoutMs);
        while (pinEvents.isEmpty()) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return -1;
            }
            try {
                wait(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return -1;
            }
        }
        return pinEvents.removeFirst() & 0xff;
    }

    synchronized int enteredPinLength() {
        return pinDigits.length();
    }

    /** The entered PIN (only inside the secure layer: PIN blocks are built from it). */
    synchronized String enteredPin() {
        return pinDigits.toString();
    }

    // ------------------------------------------------------------------ beeper

    private final List<int[]> beeps = new ArrayList<>();
    private int beepVolume = 3;

    synchronized void beep(int frequency, int durationMs) {
        beeps.add(new int[]{frequency, durationMs});
    }

    synchronized void setBeepVolume(int volume) {
        beepVolume = volume;
    }

    public synchronized int getBeepVolume() {
        return beepVolume;
    }

    public synchronized int getBeepCount() {
        return beeps.size();
    }

    // ------------------------------------------------------------------ serial ports

    private final Map<Integer, ByteArrayOutputStream> comOut = new HashMap<>();
    private final Map<Integer, LinkedList<Byte>> comIn = new HashMap<>();
    private final Map<Integer, Boolean> comOpen = new HashMap<>();

    synchronized int comOpen(int port) {
        comOpen.put(port, true);
        return 0;
    }

    synchronized int comClose(int port) {
        comOpen.remove(port);
        return 0;
    }

    synchronized boolean isComOpen(int port) {
        return Boolean.TRUE.equals(comOpen.get(port));
    }

    synchronized int comWrite(int port, byte[] data, int len) {
        if (!isComOpen(port)) {
            return -1;
        }
        comOut.computeIfAbsent(port, p -> new ByteArrayOutputStream()).write(data, 0, len);
        notifyAll();
        return len;
    }

    synchronized int comRead(int port, byte[] buffer, int len) {
        if (!isComOpen(port)) {
            return -1;
        }
        LinkedList<Byte> in = comIn.get(port);
        int n = 0;
        while (in != null && !in.isEmpty() && n < len && n < buffer.length) {
            buffer[n++] = in.removeFirst();
        }
        return n;
    }

    synchronized int comClear(int port) {
        LinkedList<Byte> in = comIn.get(port);
        if (in != null) {
            in.clear();
        }
        return 0;
    }

    /** The device on the other end of serial port `port` sends these bytes to the terminal. */
    public synchronized void comFeed(int port, byte[] data) {
        LinkedList<Byte> in = comIn.computeIfAbsent(port, p -> new LinkedList<>());
        for (byte b : data) {
            in.add(b);
        }
        notifyAll();
    }

    /** Takes what the terminal wrote to serial port `port` so far. */
    public synchronized byte[] comTake(int port) {
        ByteArrayOutputStream out = comOut.remove(port);
        return out == null ? new byte[0] : out.toByteArray();
    }

    // ------------------------------------------------------------------ device

    private final String serialNumber;
    private final Map<Integer, byte[]> customInfo = new HashMap<>();

    public String getSerialNumber() {
        return serialNumber;
    }

    synchronized byte[] readCustomInfo(int id) {
        return customInfo.get(id);
    }

    synchronized void writeCustomInfo(int id, byte[] data) {
        customInfo.put(id, data.clone());
    }
}
