// Stand-in for the terminal's native Ddi driver layer (libddi JNI, not available here): the Ddi
// calls of the device SDK work on the plain simulated terminal (SimTerminal). Return codes follow
// what the SDK's Impls check: 0 success, a negative code on failure; ddi_iccpsam_get_status and
// ddi_rf_get_status report a card with a value above 1 (ICC: 0 none, 2 present, 3 powered; RF: 0
// field off, 1 no card, 3 type A CPU card); ddi_thmprn_get_status reports 1 ready, 3 no paper.
// Card types the simulated terminal does not hold (memory cards, Felica, ISO 15693, identity
// cards) and modules it does not have (SM2 keys, SRED/P2PE, the GM chip, secure key entry) answer
// with -1, as the driver does when the card or module is absent.
package com.xinguodu.ddiinterface;

import com.xinguodu.ddiinterface.struct.StrAT24CXX;
import com.xinguodu.ddiinterface.struct.StrAT88CXX;
import com.xinguodu.ddiinterface.struct.StrAT88CXXReadEc;
import com.xinguodu.ddiinterface.struct.StrAT88CXXVerify;
import com.xinguodu.ddiinterface.struct.StrComAttr;
import com.xinguodu.ddiinterface.struct.StrIs23sc1604;
import com.xinguodu.ddiinterface.struct.StrIs23sc1604ReadRc;
import com.xinguodu.ddiinterface.struct.StrIs23sc1604Verify;
import com.xinguodu.ddiinterface.struct.StrPiccAInfo;
import com.xinguodu.ddiinterface.struct.StrPiccBInfo;
import com.xinguodu.ddiinterface.struct.StrRfIdcApdu;
import com.xinguodu.ddiinterface.struct.StrSle4428;
import com.xinguodu.ddiinterface.struct.StrSle4442;

import org.bouncycastle.crypto.digests.SM3Digest;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class Ddi {

    private static final int ERR = -1;
    private static final String RF_DRIVER_VERSION = "SIM-RF-1.0";
    private static final String ICC_DRIVER_VERSION = "SIM-ICC-1.0";

    private static SimTerminal sim() {
        return SimTerminal.getInstance();
    }

    private static boolean rfAutoActivate;

    // ------------------------------------------------------------------ system

    public static int ddi_ddi_sys_init() {
        return 0;
    }

    /** Command timeout of the secure processor; the simulated hardware answers at once. */
    public static int ddi_sys_set_timeout(int timeout) {
        return 0;
    }

    /** Device serial number, ASCII, NUL terminated. */
    public static int ddi_sys_read_dsn(byte[] sn) {
        byte[] b = sim().getSerialNumber().getBytes(StandardCharsets.US_ASCII);
        Arrays.fill(sn, (byte) 0);
        System.arraycopy(b, 0, sn, 0, Math.min(b.length, sn.length - 1));
        return 0;
    }

    /** Secure processor firmware versions: type 0 boot, 2 core, others the application. */
    public static int ddi_sys_get_firmwarever(byte[] ver, int type) {
        String v;
        switch (type) {
            case 0:
                v = "SIM-BOOT-1.0";
                break;
            case 2:
                v = "SIM-CORE-1.0";
                break;
            default:
                v = "SIM-APP-1.0";
                break;
        }
        byte[] b = v.getBytes(StandardCharsets.US_ASCII);
        Arrays.fill(ver, (byte) 0);
        System.arraycopy(b, 0, ver, 0, Math.min(b.length, ver.length - 1));
        return 0;
    }

    /** No GM (THK88) security chip. */
    public static int ddi_thk88_read_version(byte[] ver, int len) {
        return ERR;
    }

    /** The terminal is not in SRED (P2PE) mode. */
    public static int ddi_sys_get_sred_state() {
        return ERR;
    }

    public static int ddi_sys_check_app_sred_whitelist() {
        return ERR;
    }

    public static int ddi_security_sred_pan_mask(int prelen, int suflen, int[] outLen, byte[] out) {
        return ERR;
    }

    public static int ddi_security_sred_read_cipher(int cipherType, int algDukpt, int keyType, int groupIdx,
            int realKeyIdx, int algorithm, int validateMode, int paddingMode, byte[] paddingChar, int ivLen,
            byte[] iv, int prefixLen, byte[] prefix, int suffixLen, byte fillChar, int[] outLen, byte[] out) {
        return ERR;
    }

    public static int ddi_security_sred_read_cipher_transArmor(int aesDukptMode, int keyType, int groupIdx,
            int realKeyIndex, int algorithm, int dukptRequestMode, int cipherMode, byte[] iv, int rulesLen,
            byte[] rules, int paddingMode, byte paddingCharacter, int[] outLen, byte[] out) {
        return ERR;
    }

    public static int ddi_get_pci_unipay_terminfo(byte[] termInfo, int type) {
        return ERR;
    }

    public static int ddi_get_pci_unipay_cipher_info(byte[] in, int len, byte[] mac, byte[] keyVersion, int type) {
        return ERR;
    }

    public static int ddi_read_custom_info(int id, byte[] out, int[] len) {
        byte[] b = sim().readCustomInfo(id);
        if (b == null) {
            len[0] = 0;
            return ERR;
        }
        int n = Math.min(b.length, out.length);
        System.arraycopy(b, 0, out, 0, n);
        len[0] = n;
        return 0;
    }

    public static int ddi_write_custom_info(int id, byte[] in, int len) {
        sim().writeCustomInfo(id, Arrays.copyOf(in, len));
        return 0;
    }

    /** Beep volume: type 0 mute, 1 set volume, 2 default. */
    public static int ddi_write_custom_beep_volum(int type, int volume) {
        sim().setBeepVolume(type == 0 ? 0 : (type == 1 ? volume : 3));
        return 0;
    }

    /** Sounds the beeper for durationMs at frequency Hz. */
    public static int ddi_sys_beep(int frequency, int durationMs) {
        sim().beep(frequency, durationMs);
        return 0;
    }

    /** Vendor function calls (e.g. tax USB switch 0x15): none is fitted on the simulated terminal. */
    public static int ddi_general_interface(int funId, int inLen, byte[] in, int[] result, byte[] out, int[] outLen) {
        return ERR;
    }

    // ------------------------------------------------------------------ contactless reader

    public static int ddi_rf_open() {
        sim().setRfField(true);
        return 0;
    }

    public static int ddi_rf_close() {
        sim().setRfField(false);
        return 0;
    }

    /** Field on and poll for the card types in the mask (bit 0 type A, bit 1 type B, bit 2 Felica). */
    public static int ddi_rf_poweron(int type) {
        sim().setRfField(true);
        return (type & 0x03) != 0 ? 0 : ERR;
    }

    public static int ddi_rf_poweron(byte type) {
        return ddi_rf_poweron((int) type & 0xff);
    }

    public static int ddi_rf_poweroff() {
        sim().deactivateRf();
        sim().setRfField(false);
        return 0;
    }

    /** Deselects (halts) the card in the field. */
    public static int ddi_rf_remove() {
        sim().deactivateRf();
        return 0;
    }

    public static int ddi_rf_activate() {
        return sim().activateRf() ? 0 : ERR;
    }

    /**
     * 0 field off, 1 no card, 3 type A CPU card. With automatic activation switched on (ioctl
     * 0x10) a card found here is activated at once.
     */
    public static int ddi_rf_get_status() {
        SimTerminal sim = sim();
        if (!sim.isRfFieldOn()) {
            return 0;
        }
        if (!sim.isCardPresent(SimTerminal.SLOT_RF)) {
            return 1;
        }
        if (rfAutoActivate && !sim.isPowered(SimTerminal.SLOT_RF)) {
            sim.activateRf();
        }
        return 3;
    }

    public static int ddi_rf_exchange_apdu(byte[] in, int inLen, byte[] out, int[] outLen, int maxLen) {
        byte[] r = sim().exchangeApdu(SimTerminal.SLOT_RF, Arrays.copyOf(in, inLen));
        return copyResponse(r, out, outLen, maxLen);
    }

    public static int ddi_rf_ioctl_Sak(byte[] sak) {
        if (!sim().isCardPresent(SimTerminal.SLOT_RF)) {
            return ERR;
        }
        // Every card present gets SAK 0x20 here. A real ISO 14443 reader reports the SAK that the
        // card itself sent during anticollision.
        sak[0] = 0x20;
        return 0;
    }

    /** out[0] is the UID length, followed by the UID. */
    public static int ddi_rf_ioctl_Uid(byte[] out) {
        byte[] uid = sim().rfUid();
        if (uid == null) {
            return ERR;
        }
        out[0] = (byte) uid.length;
        System.arraycopy(uid, 0, out, 1, uid.length);
        return 0;
    }

    public static int ddi_rf_ioctl_picc_info(StrPiccAInfo info) {
        byte[] uid = sim().rfUid();
        if (uid == null) {
            return ERR;
        }
        // ATQA 04 00, SAK 0x20 and this ATS are fixed for every simulated card. A real type A
        // reader passes on the values the card answered with.
        byte[] ats = SimCrypto.hex("0578807002");
        info.setAtqa(new byte[]{0x04, 0x00});
        info.setSak((byte) 0x20);
        info.setUid(Arrays.copyOf(uid, 10));
        info.setUid_len(uid.length);
        info.setAts(Arrays.copyOf(ats, 32));
        info.setAts_len(ats.length);
        return 0;
    }

    /** The simulated contactless cards are type A. */
    public static int ddi_rf_ioctl_picc_info(StrPiccBInfo info) {
        return ERR;
    }

    public static int ddi_rf_iotrl_felica_set_syscode(byte[] code) {
        return 0;
    }

    public static int ddi_rf_iotrl_felica_set_reqcode(byte code) {
        return 0;
    }

    /** ioctl 0: driver version; 0x10: automatic activation on detection (in[0] = 1). */
    public static int ddi_rf_ioctl_for_java(int cmd, int param, byte[] in, int[] inLen, byte[] out) {
        switch (cmd) {
            case 0:
                return putString(RF_DRIVER_VERSION, out);
            case 0x10:
                rfAutoActivate = in != null && in.length > 0 && in[0] == 1;
                return 0;
            default:
                return ERR;
        }
    }

    // ------------------------------------------------------------------ contact / PSAM slots

    public static int ddi_iccpsam_open(int slot) {
        return slot >= 0 && slot <= 4 ? 0 : ERR;
    }

    public static int ddi_iccpsam_close(int slot) {
        return 0;
    }

    /** 0 no card, 2 card present, 3 card powered. No PSAM is fitted. */
    public static int ddi_iccpsam_get_status(int slot) {
        if (slot != 0 || !sim().isCardPresent(SimTerminal.SLOT_ICC)) {
            return 0;
        }
        return sim().isPowered(SimTerminal.SLOT_ICC) ? 3 : 2;
    }

    /** atr[0] is the ATR length, followed by the ATR. */
    public static int ddi_iccpsam_poweron(int slot, byte[] atr) {
        if (slot != 0) {
            return ERR;
        }
        byte[] a = sim().powerOnIcc();
        if (a == null) {
            return ERR;
        }
        atr[0] = (byte) a.length;
        System.arraycopy(a, 0, atr, 1, Math.min(a.length, atr.length - 1));
        return 0;
    }

    public static int ddi_iccpsam_poweroff(int slot) {
        if (slot == 0) {
            sim().powerOffIcc();
        }
        return 0;
    }

    public static int ddi_iccpsam_exchange_apdu(int slot, byte[] in, int inLen, byte[] out, int[] outLen, int maxLen) {
        if (slot != 0) {
            return ERR;
        }
        byte[] r = sim().exchangeApdu(SimTerminal.SLOT_ICC, Arrays.copyOf(in, inLen));
        return copyResponse(r, out, outLen, maxLen);
    }

    public static int ddi_iccpsam_ioctl_etud(byte slot, byte etu) {
        return 0;
    }

    public static int ddi_iccpsam_ioctl_for_java(int cmd, int param, byte[] in, int[] inLen, byte[] out) {
        if (cmd == 0) {
            return putString(ICC_DRIVER_VERSION, out);
        }
        return ERR;
    }

    // memory cards: the simulated terminal holds CPU cards only

    public static int ddi_iccpsam_ioctl_memory_poweroff() {
        return 0;
    }

    public static int ddi_iccpsam_ioctl_AT24CXX_read(StrAT24CXX data, byte[] buf, int[] outLen) {
        return ERR;
    }

    public static int ddi_iccpsam_ioctl_AT24CXX_write(StrAT24CXX data, byte[] buf, int len) {
        return ERR;
    }

    public static int ddi_iccpsam_ioctl_AT88SCXX_reset(byte type) {
        return ERR;
    }

    public static int ddi_iccpsam_ioctl_AT88SCXX_read(StrAT88CXX data, byte[] buf, int[] outLen) {
        return ERR;
    }

    public static int ddi_iccpsam_ioctl_AT88SCXX_write(StrAT88CXX data, byte[] buf, int len) {
        return ERR;
    }

    public static int ddi_iccpsam_ioctl_AT88SCXX_verify(StrAT88CXXVerify data, int[] outLen) {
        return ERR;
    }

    public static int ddi_iccpsam_ioctl_AT88SCXX_readec(StrAT88CXXReadEc data, int[] outLen) {
        return ERR;
    }

    public static int ddi_iccpsam_ioctl_AT88SCXX_updatesc(StrAT88CXXVerify data) {
        return ERR;
    }

    public static int ddi_iccpsam_ioctl_IS23SC1604_reset() {
        return ERR;
    }

    public static int ddi_iccpsam_ioctl_IS23SC1604_read(StrIs23sc1604 data, byte[] buf, int[] outLen) {
        return ERR;
    }

    public static int ddi_iccpsam_ioctl_IS23SC1604_write(StrIs23sc1604 data, byte[] buf, int len) {
        return ERR;
    }

    public static int ddi_iccpsam_ioctl_IS23SC1604_erase(StrIs23sc1604 data) {
        return ERR;
    }

    public static int ddi_iccpsam_ioctl_IS23SC1604_verify(StrIs23sc1604Verify data, int[] outLen) {
        return ERR;
    }

    public static int ddi_iccpsam_ioctl_IS23SC1604_readec(StrIs23sc1604ReadRc data, int[] outLen) {
        return ERR;
    }

    public static int ddi_iccpsam_ioctl_IS23SC1604_updatesc(StrIs23sc1604Verify data) {
        return ERR;
    }

    public static int ddi_iccpsam_ioctl_sle4442_reset() {
        return ERR;
    }

    public static int ddi_iccpsam_ioctl_sle4442_read(StrSle4442 data, byte[] buf, int[] outLen) {
        return ERR;
    }

    public static int ddi_iccpsam_ioctl_sle4442_write(StrSle4442 data, byte[] buf, int len) {
        return ERR;
    }

    public static int ddi_iccpsam_ioctl_sle4442_verify(byte[] pwd, int[] outLen) {
        return ERR;
    }

    public static int ddi_iccpsam_ioctl_sle4442_readec(int[] outLen) {
        return ERR;
    }

    public static int ddi_iccpsam_ioctl_sle4442_updatesc(byte[] pwd) {
        return ERR;
    }

    public static int ddi_iccpsam_ioctl_sle4428_reset() {
        return ERR;
    }

    public static int ddi_iccpsam_ioctl_sle4428_read(StrSle4428 data, byte[] buf, int[] outLen) {
        return ERR;
    }

    public static int ddi_iccpsam_ioctl_sle4428_write(StrSle4428 data, byte[] buf, int len) {
        return ERR;
    }

    public static int ddi_iccpsam_ioctl_sle4428_verify(byte[] pwd, int[] outLen) {
        return ERR;
    }

    public static int ddi_iccpsam_ioctl_sle4428_readec(int[] outLen) {
        return ERR;
    }

    public static int ddi_iccpsam_ioctl_sle4428_updatesc(byte[] pwd) {
        return ERR;
    }

    // ------------------------------------------------------------------ magnetic stripe reader

    public static int ddi_mag_open() {
        return 0;
    }

    public static int ddi_mag_close() {
        return 0;
    }

    public static int ddi_mag_ioctl_for_java(int cmd, int param, byte[] in, int[] inLen, byte[] out) {
        return cmd == 0x15 ? 0 : ERR;
    }

    // ------------------------------------------------------------------ thermal printer

    public static int ddi_thmprn_open() {
        return 0;
    }

    public static int ddi_thmprn_close() {
        return 0;
    }

    /** 1 ready, 3 out of paper. */
    public static int ddi_thmprn_get_status() {
        return sim().printerStatus();
    }

    public static int ddi_thmprn_ioctl_setGray(int level) {
        sim().setGray(level);
        return 0;
    }

    public static int ddi_thmprn_feed_paper(int pixels) {
        return sim().feedPaper(pixels);
    }

    public static int ddi_thmprn_param_set(byte type, int p1, int p2, int p3, int p4) {
        return 0;
    }

    /** Prints a 1-bit BMP image of len bytes. */
    public static int ddi_thmprn_print_oneBitBMPImageByBuffer(byte[] bmp, int len) {
        return sim().printBmp(bmp, len);
    }

    /** As above, the driver taking care of line spacing; a null buffer only probes for the call. */
    public static int ddi_thmprn_print_oneBitBMPImageByBuffer_adjustSpacing(byte[] bmp, int len) {
        if (bmp == null) {
            return 0;
        }
        return sim().printBmp(bmp, len);
    }

    // ------------------------------------------------------------------ serial ports

    public static int ddi_com_open(int port, StrComAttr attr) {
        return sim().comOpen(port);
    }

    public static int ddi_com_close(int port) {
        return sim().comClose(port);
    }

    public static int ddi_com_clear(int port) {
        return sim().comClear(port);
    }

    /** Returns the number of bytes written. */
    public static int ddi_com_write(int port, byte[] data, int len) {
        return sim().comWrite(port, data, len);
    }

    /** Returns the number of bytes read (0 when nothing is waiting). */
    public static int ddi_com_read(int port, byte[] buffer, int len) {
        return sim().comRead(port, buffer, len);
    }

    // ------------------------------------------------------------------ key store (inner key)

    public static int ddi_innerkey_open() {
        return 0;
    }

    public static int ddi_innerkey_close() {
        return 0;
    }

    /** Writes a key in the clear into area (0 master, 1 PIN, 2 MAC, 3 data) at index. */
    public static int ddi_innerkey_inject(int area, int index, byte[] key, int len) {
        if (key == null || (len != 8 && len != 16 && len != 24) || key.length < len) {
            return ERR;
        }
        sim().putKey(area, index, Arrays.copyOf(key, len));
        return 0;
    }

    /**
     * Writes a work key (area 1 PIN, 2 MAC, 3 data) sent encrypted under the master key at mkIndex;
     * it is kept under mkIndex in its area. -1 when the master key is missing or the length is bad.
     */
    public static int ddi_innerkey_inject_wkey(int mkIndex, int area, byte[] cipher, int len) {
        if (cipher == null || cipher.length < len) {
            return ERR;
        }
        return sim().putWorkKey(mkIndex, area, Arrays.copyOf(cipher, len)) ? 0 : ERR;
    }

    /** 0 when a key is loaded in area at index, -1 otherwise. */
    public static int ddi_innerkey_ioctl_key_check(int area, int index) {
        return sim().hasKey(area, index) ? 0 : ERR;
    }

    public static int ddi_innerkey_ioctl_identity_card(StrRfIdcApdu in, StrRfIdcApdu out) {
        return ERR;
    }

    public static int ddi_innerkey_nes_sm2_gen_keypair(int mode, int index, byte[] pubKey, byte[] priKey) {
        return ERR;
    }

    public static int ddi_innerkey_nes_sm2_encrypt(int index, byte[] in, int len, byte[] out, int[] outLen) {
        return ERR;
    }

    public static int ddi_innerkey_nes_sm2_decrypt(int index, byte[] in, int len, byte[] out, int[] outLen) {
        return ERR;
    }

    public static int ddi_innerkey_nes_sm2_sign(int index, byte[] in, int len, byte[] id, int idLen, byte[] sign) {
        return ERR;
    }

    public static int ddi_innerkey_nes_sm2_verify(int index, byte[] in, int len, byte[] id, int idLen, byte[] sign) {
        return ERR;
    }

    public static int ddi_innerkey_nes_sm2_delete_key(int index) {
        return ERR;
    }

    public static int ddi_innerkey_nes_sm3_id_hash(int index, byte[] in, int len, byte[] id, int idLen, byte[] out) {
        return ERR;
    }

    private static SM3Digest sm3;

    /** SM3 hash; group mode 0 whole data, 1 first block, 2 middle block, 3 last block. */
    public static synchronized int ddi_innerkey_nes_sm3_hash(byte groupMode, byte[] in, int len, byte[] hash) {
        switch (groupMode) {
            case 0:
                sm3 = new SM3Digest();
                break;
            case 1:
                sm3 = new SM3Digest();
                break;
            default:
                if (sm3 == null) {
                    return ERR;
                }
                break;
        }
        sm3.update(in, 0, len);
        if (groupMode == 0 || groupMode == 3) {
            sm3.doFinal(hash, 0);
            sm3 = null;
        }
        return 0;
    }

    // ------------------------------------------------------------------ PIN pad

    public static int ddi_pinpad_opendevice(int type, int[] fd) {
        fd[0] = 1;
        return 0;
    }

    public static int ddi_pinpad_closedevice(int type, int[] fd) {
        return 0;
    }

    /** Secure key entry commands: not available on the simulated keypad. */
    public static int ddi_pinpad_deal_cmd(int fd, int mode, int cmd, int len, byte[] in, int[] outLen, byte[] out) {
        return ERR;
    }

    public static int ddi_pinpad_getrsadata(int fd, int keyId, int index, int type, int[] outLen, byte[] out) {
        return ERR;
    }

    public static int ddi_pinpad_readsigninfo(int fd, int keyId, byte type, int[] outLen, byte[] out) {
        return ERR;
    }

    public static int ddi_pinpad_rsacaldata(int fd, int keyId, int index, byte type, int len, byte[] in,
            int[] outLen, byte[] out) {
        return ERR;
    }

    public static int ddi_pinpad_querykey(int fd, int keyId, int index, byte type) {
        return ERR;
    }

    /** Sets the on-screen PIN keypad: the key rectangles in layout, as the app laid them out. */
    public static int ddi_enter_pinMode(int mode, int[] layout) {
        return sim().setPinLayout(mode, layout);
    }

    /** 0 fixed digit order, otherwise the digits are shuffled on each new layout. */
    public static int ddi_pin_set_random_mode(int mode) {
        sim().setRandomLayout(mode != 0);
        return 0;
    }

    /** The digit on each of the ten keys: random[i] is the value shown on key i. */
    public static int ddi_pin_getPinRandom(byte[] random) {
        byte[] map = sim().newKeyMap();
        System.arraycopy(map, 0, random, 0, Math.min(map.length, random.length));
        return 0;
    }

    /** Arms the secure keypad for one PIN entry of at most maxLen digits. */
    public static int ddi_pin_input_start(int maxLen) {
        sim().startPinEntry(maxLen);
        return 0;
    }

    /**
     * Waits up to timeoutMs for the next key event: 0x2A a digit, 0xFE clear, 0x18 cancel, 0x0D
     * enter -1 when no key came in time.
     */
    public static int ddi_pin_input_getkey(int timeoutMs) {
        return sim().nextPinEvent(timeoutMs);
    }

    /** Number of PIN digits entered so far. */
    public static int ddi_pin_input_length() {
        return sim().enteredPinLength();
    }

    public static int ddi_pin_input_cancel() {
        sim().stopPinEntry();
        return 0;
    }

    /**
     * Online PIN block of the entered PIN: ISO 9564 format 0 over the PAN (ASCII digits; the 12
     * digits left of the check digit are used, or the 12 given when exactly 12 come), encrypted
     * under the PIN key at keyIndex. 8 bytes into pinBlock. -1 without PIN key, -2 when no PIN
     * was entered.
     */
    public static int ddi_pin_get_online_pinblock(int keyIndex, byte[] pan, int panLen, byte[] pinBlock) {
        SimTerminal sim = sim();
        String pin = sim.enteredPin();
        sim.stopPinEntry();
        byte[] key = sim.getKey(SimTerminal.KEY_PIN, keyIndex);
        if (key == null || pan == null || panLen < 12 || panLen > pan.length) {
            return ERR;
        }
        if (pin.isEmpty()) {
            return -2;
        }
        String panDigits = new String(pan, 0, panLen, StandardCharsets.US_ASCII);
        if (panDigits.length() == 12) {
            panDigits = panDigits + "0";
        }
        byte[] clear = SimCrypto.iso0PinBlock(pin, panDigits);
        System.arraycopy(SimCrypto.encrypt(key, clear), 0, pinBlock, 0, 8);
        return 0;
    }

    /** Offline plaintext PIN block (ISO 9564 format 2) of the entered PIN, for VERIFY. */
    public static int ddi_pin_get_offline_pinblock(byte[] pinBlock) {
        SimTerminal sim = sim();
        String pin = sim.enteredPin();
        sim.stopPinEntry();
        if (pin.isEmpty()) {
            return -2;
        }
        System.arraycopy(SimCrypto.iso2PinBlock(pin), 0, pinBlock, 0, 8);
        return 0;
    }

    /** DUKPT PIN block from the secure keypad (see GeneralDdi). */
    public static int ddi_dukpt_calculate_pinblock(int mode, int algType, byte group, byte index, byte format,
            int panLen, byte[] pan, int[] outLen, byte[] pinBlock) {
        return GeneralDdi.ddi_dukpt_calculate_pinblock(mode, algType, group, index, format, panLen, pan, outLen, pinBlock);
    }

    // ------------------------------------------------------------------ helpers

    private static int copyResponse(byte[] r, byte[] out, int[] outLen, int maxLen) {
        if (r == null) {
            outLen[0] = 0;
            return ERR;
        }
        int n = Math.min(r.length, Math.min(maxLen, out.length));
        System.arraycopy(r, 0, out, 0, n);
        outLen[0] = n;
        return 0;
    }

    private static int putString(String s, byte[] out) {
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        Arrays.fill(out, (byte) 0);
        System.arraycopy(b, 0, out, 0, Math.min(b.length, out.length));
        return 0;
    }
}
