// Stand-in for the native DUKPT part of the driver layer (not available here): ANSI X9.24-1 TDES
// DUKPT on the simulated terminal's key store (SimTerminal). Keys are kept per group (mkId) and
// index (tkId). AES DUKPT (algType 1, 2) is not offered by the simulated secure processor: -1.
package com.xinguodu.ddiinterface;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Keeps one IPEK and 10-byte KSN per slot: ddi_dukpt_inject_key creates the slot, storing the key
 * as given or an IPEK derived from a BDK with the KSN. Each later PIN, MAC or data call rebuilds
 * the current transaction key from the IPEK. It walks the 21-bit counter in the low bits of the
 * KSN from the high bit to the low bit, applying one non-reversible key step per set bit, then
 * XORs the usage's variant mask. None of these calls moves the KSN; only ddi_dukpt_add_ksn does,
 * skipping counter values with more than ten set bits.
 */
public class GeneralDdi {

    private static final int ERR = -1;
    private static final int ALGOID_BDK = 2;
    private static final byte[] KEY_MASK = SimCrypto.hex("C0C0C0C000000000C0C0C0C000000000");
    private static final byte[] PIN_VARIANT = SimCrypto.hex("00000000000000FF00000000000000FF");
    private static final byte[] MAC_REQUEST_VARIANT = SimCrypto.hex("000000000000FF00000000000000FF00");
    private static final byte[] MAC_RESPONSE_VARIANT = SimCrypto.hex("00000000FF00000000000000FF000000");
    private static final byte[] DATA_REQUEST_VARIANT = SimCrypto.hex("0000000000FF00000000000000FF0000");
    private static final byte[] DATA_RESPONSE_VARIANT = SimCrypto.hex("000000FF00000000000000FF00000000");

    public static int ddi_dukpt_open(int mode) {
        return 0;
    }

    public static int ddi_dukpt_close(int mode) {
        return 0;
    }

    /**
     * Loads an initial key: algoId 1 the IPEK itself, 2 a BDK from which the IPEK is derived with
     * the KSN. The KSN (10 bytes) is kept as the current KSN.
     */
    public static int ddi_dukpt_inject_key(int mode, int algType, byte group, byte index, byte algoId, byte keyType,
            byte keyLen, byte ksnLen, byte[] keyData, byte[] ksnData) {
        int kl = keyLen & 0xff;
        int sl = ksnLen & 0xff;
        if (algType != 0 || kl != 16 || sl != 10 || keyData == null || ksnData == null
                || keyData.length < kl || ksnData.length < sl) {
            return ERR;
        }
        byte[] key = Arrays.copyOf(keyData, kl);
        byte[] ksn = Arrays.copyOf(ksnData, sl);
        SimTerminal.DukptSlot slot = SimTerminal.getInstance().dukpt(group, index, true);
        slot.ipek = algoId == ALGOID_BDK ? ipekFromBdk(key, ksn) : key;
        slot.ksn = ksn;
        return 0;
    }

    /** Advances the transaction counter of the KSN by count valid counter values. */
    public static int ddi_dukpt_add_ksn(int mode, int algType, byte group, byte index, int count) {
        SimTerminal.DukptSlot slot = SimTerminal.getInstance().dukpt(group, index, false);
        if (algType != 0 || slot == null) {
            return ERR;
        }
        synchronized (slot) {
            for (int i = 0; i < count; i++) {
                int counter = counter(slot.ksn);
                do {
                    counter++;
                } while (Integer.bitCount(counter) > 10 && counter < 0x200000);
                if (counter >= 0x200000) {
                    return ERR;
                }
                setCounter(slot.ksn, counter);
            }
        }
        return 0;
    }

    public static int ddi_dukpt_get_ksn(int mode, int algType, byte group, byte index, int[] ksnLen, byte[] ksn) {
        SimTerminal.DukptSlot slot = SimTerminal.getInstance().dukpt(group, index, false);
        if (algType != 0 || slot == null) {
            return ERR;
        }
        System.arraycopy(slot.ksn, 0, ksn, 0, slot.ksn.length);
        ksnLen[0] = slot.ksn.length;
        return 0;
    }

    /**
     * Encrypts len bytes with the data key of the current transaction (request mode 0, response
     * mode 1); calcMode 0 ECB, 1 CBC with iv.
     */
    public static int ddi_dukpt_calculate_data(int mode, int algType, byte group, byte index, byte requestMode,
            byte calcMode, byte[] iv, int len, byte[] in, int[] outLen, byte[] out) {
        byte[] key = dataKey(algType, group, index, requestMode);
        if (key == null || len % 8 != 0 || len == 0) {
            return ERR;
        }
        byte[] data = Arrays.copyOf(in, len);
        byte[] r = calcMode == 0 ? SimCrypto.encrypt(key, data) : SimCrypto.encryptCbc(key, iv, data);
        System.arraycopy(r, 0, out, 0, r.length);
        outLen[0] = r.length;
        return 0;
    }

    public static int ddi_dukpt_decrypt(byte group, byte index, byte mode, byte[] iv, byte requestMode,
            byte[] in, int len, byte[] out) {
        byte[] key = dataKey(0, group, index, requestMode);
        if (key == null || len % 8 != 0 || len == 0) {
            return ERR;
        }
        byte[] data = Arrays.copyOf(in, len);
        byte[] r = iv == null ? SimCrypto.decrypt(key, data) : SimCrypto.decryptCbc(key, iv, data);
        System.arraycopy(r, 0, out, 0, r.length);
        return 0;
    }

    /**
     * PIN block of the PIN entered on the secure keypad (SimTerminal), ISO 9564 format 0 over the
     * PAN (ASCII digits), encrypted with the PIN key of the current transaction.
     */
    public static int ddi_dukpt_calculate_pinblock(int mode, int algType, byte group, byte index, byte format,
            int panLen, byte[] pan, int[] outLen, byte[] pinBlock) {
        SimTerminal.DukptSlot slot = SimTerminal.getInstance().dukpt(group, index, false);
        if (algType != 0 || slot == null || format != 0 || pan == null || panLen < 12 || panLen > pan.length) {
            return ERR;
        }
        String pin = SimTerminal.getInstance().enteredPin();
        SimTerminal.getInstance().stopPinEntry();
        if (pin.isEmpty()) {
            return -2;
        }
        String panDigits = new String(pan, 0, panLen, StandardCharsets.US_ASCII);
        if (panDigits.length() == 12) {
            panDigits = panDigits + "0";
        }
        byte[] key = SimCrypto.xor(transactionKey(slot), PIN_VARIANT);
        byte[] r = SimCrypto.encrypt(key, SimCrypto.iso0PinBlock(pin, panDigits));
        System.arraycopy(r, 0, pinBlock, 0, 8);
        outLen[0] = 8;
        return 0;
    }

    /** MAC (ANSI X9.19 retail MAC) with the request/response MAC key of the current transaction. */
    public static int ddi_dukpt_calculate_mac(int mode, int algType, byte group, byte index, byte mechanism,
            byte requestMode, int len, byte[] in, byte[] mac) {
        SimTerminal.DukptSlot slot = SimTerminal.getInstance().dukpt(group, index, false);
        if (algType != 0 || slot == null) {
            return ERR;
        }
        byte[] key = SimCrypto.xor(transactionKey(slot), requestMode == 0 ? MAC_REQUEST_VARIANT : MAC_RESPONSE_VARIANT);
        byte[] data = Arrays.copyOf(in, len);
        int padded = Math.max(8, ((len + 7) / 8) * 8);
        byte[] block = SimCrypto.encryptCbc(Arrays.copyOf(key, 8), null, Arrays.copyOf(data, padded));
        byte[] last = Arrays.copyOfRange(block, block.length - 8, block.length);
        byte[] r = SimCrypto.encrypt(Arrays.copyOf(key, 8), SimCrypto.decrypt(Arrays.copyOfRange(key, 8, 16), last));
        System.arraycopy(r, 0, mac, 0, 8);
        return 0;
    }

    public static int ddi_dukpt_delete_key(int mode, byte group, byte index) {
        SimTerminal.getInstance().deleteDukpt(group, index, mode == 1);
        return 0;
    }

    // ------------------------------------------------------------------ X9.24 key derivation

    private static byte[] dataKey(int algType, byte group, byte index, byte requestMode) {
        SimTerminal.DukptSlot slot = SimTerminal.getInstance().dukpt(group, index, false);
        if (algType != 0 || slot == null) {
            return null;
        }
        byte[] variant = SimCrypto.xor(transactionKey(slot), requestMode == 0 ? DATA_REQUEST_VARIANT : DATA_RESPONSE_VARIANT);
        // data encryption key: the variant key encrypted with itself, half by half
        byte[] left = SimCrypto.encrypt(variant, Arrays.copyOf(variant, 8));
        byte[] right = SimCrypto.encrypt(variant, Arrays.copyOfRange(variant, 8, 16));
        byte[] key = new byte[16];
        System.arraycopy(left, 0, key, 0, 8);
        System.arraycopy(right, 0, key, 8, 8);
        return key;
    }

    static byte[] ipekFromBdk(byte[] bdk, byte[] ksn) {
        byte[] base = Arrays.copyOf(ksn, 8);
        base[7] &= (byte) 0xE0;
        byte[] left = SimCrypto.encrypt(bdk, base);
        byte[] right = SimCrypto.encrypt(SimCrypto.xor(bdk, KEY_MASK), base);
        byte[] ipek = new byte[16];
        System.arraycopy(left, 0, ipek, 0, 8);
        System.arraycopy(right, 0, ipek, 8, 8);
        return ipek;
    }

    private static byte[] transactionKey(SimTerminal.DukptSlot slot) {
        byte[] ksn = slot.ksn;
        int counter = counter(ksn);
        byte[] reg = Arrays.copyOfRange(ksn, 2, 10);
        reg[5] &= (byte) 0xE0;
        reg[6] = 0;
        reg[7] = 0;
        byte[] key = slot.ipek.clone();
        for (int bit = 0x100000; bit > 0; bit >>= 1) {
            if ((counter & bit) != 0) {
                reg[5] |= (byte) (bit >> 16);
                reg[6] |= (byte) (bit >> 8);
                reg[7] |= (byte) bit;
                key = nonReversibleKey(key, reg);
            }
        }
        return key;
    }

    private static byte[] nonReversibleKey(byte[] key, byte[] data) {
        byte[] right = halfKey(key, data);
        byte[] left = halfKey(SimCrypto.xor(key, KEY_MASK), data);
        byte[] out = new byte[16];
        System.arraycopy(left, 0, out, 0, 8);
        System.arraycopy(right, 0, out, 8, 8);
        return out;
    }

    private static byte[] halfKey(byte[] key, byte[] data) {
        byte[] kl = Arrays.copyOf(key, 8);
        byte[] kr = Arrays.copyOfRange(key, 8, 16);
        return SimCrypto.xor(SimCrypto.encrypt(kl, SimCrypto.xor(data, kr)), kr);
    }

    private static int counter(byte[] ksn) {
        return ((ksn[7] & 0x1F) << 16) | ((ksn[8] & 0xff) << 8) | (ksn[9] & 0xff);
    }

    private static void setCounter(byte[] ksn, int counter) {
        ksn[7] = (byte) ((ksn[7] & 0xE0) | ((counter >> 16) & 0x1F));
        ksn[8] = (byte) (counter >> 8);
        ksn[9] = (byte) counter;
    }
}
