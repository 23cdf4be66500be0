// Stand-in for the Sunmi PayLib kernel (vendor SDK, not available here), the connection to the pay
// service that this terminal lacks: a small working service over the simulated terminal
// (SimTerminal). It connects at once and hands out the service's handles: the key store (master and
// work keys by index, DUKPT keys with their KSN, DES/3DES), the beeper and the serial number, the
// card slots, the PIN pad, and an EMV handle that keeps the terminal parameters, AIDs, CAPKs and TLVs
// that are set. It runs no EMV transaction: that ends with the failure callback.
package sunmi.paylib;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;

import com.sunmi.pay.hardware.aidl.security.SecurityOpt;
import com.sunmi.pay.hardware.aidlv2.bean.AidV2;
import com.sunmi.pay.hardware.aidlv2.bean.ApduRecvV2;
import com.sunmi.pay.hardware.aidlv2.bean.ApduSendV2;
import com.sunmi.pay.hardware.aidlv2.bean.CapkV2;
import com.sunmi.pay.hardware.aidlv2.bean.EMVTransDataV2;
import com.sunmi.pay.hardware.aidlv2.bean.EmvTermParamV2;
import com.sunmi.pay.hardware.aidlv2.emv.EMVListenerV2;
import com.sunmi.pay.hardware.aidlv2.emv.EMVOptV2;
import com.sunmi.pay.hardware.aidlv2.pinpad.PinPadOptV2;
import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;
import com.sunmi.pay.hardware.aidlv2.security.SecurityOptV2;
import com.sunmi.pay.hardware.aidlv2.system.BasicOptV2;
import com.xinguodu.ddiinterface.Ddi;
import com.xinguodu.ddiinterface.GeneralDdi;
import com.xinguodu.ddiinterface.SimCrypto;
import com.xinguodu.ddiinterface.SimTerminal;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Connection to the pay service. */
public class SunmiPayKernel {

    /** Result of a failed call. */
    public static final int ERR = -1;

    /** Card types (bit values) and card states of the reader. */
    private static final int CARD_IC = 2;
    private static final int CARD_NFC = 4;
    private static final int CARD_ABSENT = 1;
    private static final int CARD_PRESENT = 2;

    private static final SunmiPayKernel INSTANCE = new SunmiPayKernel();

    public SecurityOptV2 mSecurityOptV2;
    public SecurityOpt mSecurityOpt;
    public EMVOptV2 mEMVOptV2;
    public PinPadOptV2 mPinPadOptV2;
    public ReadCardOptV2 mReadCardOptV2;
    public BasicOptV2 mBasicOptV2;

    /** Told when the service is connected (its handles are set) or lost. */
    public interface ConnectCallback {
        void onConnectPaySDK();

        void onDisconnectPaySDK();
    }

    public static SunmiPayKernel getInstance() {
        return INSTANCE;
    }

    /** Connects to the pay service; it runs in this process, so the callback comes at once. */
    public void initPaySDK(Context context, ConnectCallback callback) {
        Security security = new Security();
        mSecurityOptV2 = security;
        mSecurityOpt = security;
        mEMVOptV2 = new Emv();
        mPinPadOptV2 = new PinPad();
        mReadCardOptV2 = new ReadCard();
        mBasicOptV2 = new Basic();
        // The callback runs inside this call, so the handles are set before initPaySDK returns.
        // The PayLib kernel instead binds to the pay service and calls back only once that binding
        // is made.
        callback.onConnectPaySDK();
    }

    private static SimTerminal sim() {
        return SimTerminal.getInstance();
    }

    /**
     * The key store. Key system 0 (master/session): key types 1 KEK and 2 TMK in the master area, 3
     * PIK, 4 MAK, 5 TDK in their work-key areas, each kept by index (a work key beside the master key
     * of the same index). Key system 1: DUKPT keys (type 7 BDK, 8 IPEK, TDES), index 0-9 in group 0,
     * 10-19 in group 1, as the device SDK splits them.
     */
    private static final class Security implements SecurityOptV2, SecurityOpt {

        private static final int[] AREAS = {SimTerminal.KEY_MASTER, SimTerminal.KEY_PIN, SimTerminal.KEY_MAC,
                SimTerminal.KEY_DATA};

        @Override
        public int deleteKey(int keySystem, int keyIndex) {
            if (keySystem == 1) {
                return GeneralDdi.ddi_dukpt_delete_key(0, group(keyIndex), index(keyIndex));
            }
            boolean found = false;
            for (int area : AREAS) {
                found |= sim().deleteKey(area, keyIndex);
            }
            return found ? 0 : ERR;
        }

        @Override
        public int dukptCurrentKSN(int keyIndex, byte[] ksnOut) {
            int[] len = new int[1];
            byte[] ksn = new byte[16];
            if (GeneralDdi.ddi_dukpt_get_ksn(0, 0, group(keyIndex), index(keyIndex), len, ksn) != 0) {
                return ERR;
            }
            System.arraycopy(ksn, 0, ksnOut, 0, Math.min(len[0], ksnOut.length));
            return 0;
        }

        @Override
        public int saveKeyDukpt(int keyType, byte[] keyValue, byte[] checkValue, byte[] ksn, int encryptType,
                int keyIndex) {
            if ((keyType != 7 && keyType != 8) || encryptType != 1 || keyValue == null || keyValue.length != 16
                    || ksn == null || !checks(keyValue, checkValue)) {
                return ERR;
            }
            byte algoId = (byte) (keyType == 7 ? 2 : 1);
            return GeneralDdi.ddi_dukpt_inject_key(0, 0, group(keyIndex), index(keyIndex), algoId, (byte) 0,
                    (byte) 16, (byte) ksn.length, keyValue, ksn);
        }

        /** ANSI X9.19 MAC (DES CBC, the last block 3DES for a double-length key), zero padding. */
        @Override
        public int calcMac(int keyIndex, int macType, byte[] dataIn, byte[] dataOut) {
            byte[] key = sim().getKey(SimTerminal.KEY_MAC, keyIndex);
            if (key == null || dataIn == null) {
                return ERR;
            }
            byte[] cbc = SimCrypto.encryptCbc(Arrays.copyOf(key, 8), null,
                    Arrays.copyOf(dataIn, Math.max(8, (dataIn.length + 7) / 8 * 8)));
            byte[] mac = Arrays.copyOfRange(cbc, cbc.length - 8, cbc.length);
            if (key.length > 8) {
                mac = SimCrypto.encrypt(Arrays.copyOf(key, 8), SimCrypto.decrypt(Arrays.copyOfRange(key, 8, 16), mac));
            }
            System.arraycopy(mac, 0, dataOut, 0, 8);
            return 0;
        }

        /** A key in the clear, or (isEncrypt) encrypted under the master key at encryptIndex. */
        @Override
        public int saveKey(int keyType, byte[] keyValue, byte[] checkValue, int encryptIndex, int keyAlgType,
                int keyIndex, boolean isEncrypt) {
            if (keyType < 1 || keyType > 5 || keyValue == null || keyValue.length % 8 != 0 || keyValue.length == 0) {
                return ERR;
            }
            byte[] key = keyValue;
            if (isEncrypt) {
                byte[] kek = sim().getKey(SimTerminal.KEY_MASTER, encryptIndex);
                if (kek == null) {
                    return ERR;
                }
                key = SimCrypto.decrypt(kek, keyValue);
            }
            if (!checks(key, checkValue)) {
                return ERR;
            }
            sim().putKey(AREAS[Math.max(0, keyType - 2)], keyIndex, key);
            return 0;
        }

        /** ECB encryption of whole blocks under the data key (TDK) at keyIndex. */
        @Override
        public int dataEncrypt(int keyIndex, byte[] dataIn, byte[] dataOut) {
            byte[] key = sim().getKey(SimTerminal.KEY_DATA, keyIndex);
            if (key == null || dataIn == null || dataIn.length == 0 || dataIn.length % 8 != 0) {
                return ERR;
            }
            byte[] out = SimCrypto.encrypt(key, dataIn);
            System.arraycopy(out, 0, dataOut, 0, out.length);
            return 0;
        }

        /** No check value, or the leading bytes of the key's encryption of a zero block. */
        private static boolean checks(byte[] key, byte[] checkValue) {
            if (checkValue == null || checkValue.length == 0) {
                return true;
            }
            byte[] kcv = SimCrypto.encrypt(key, new byte[8]);
            return Arrays.equals(Arrays.copyOf(kcv, Math.min(8, checkValue.length)), checkValue);
        }

        private static byte group(int keyIndex) {
            return (byte) (keyIndex < 10 ? 0 : 1);
        }

        private static byte index(int keyIndex) {
            return (byte) (keyIndex < 10 ? keyIndex : keyIndex - 10);
        }
    }

    /**
     * The EMV handle: keeps the terminal parameters, AIDs, CAPKs and TLVs (per operation code) that
     * are set, and lists and reads them back. The service's EMV kernel is not here: a transaction
     * ends with its failure result.
     */
    private static final class Emv implements EMVOptV2 {

        private EmvTermParamV2 termParam;
        private final Map<String, AidV2> aids = new LinkedHashMap<>();
        private final Map<String, CapkV2> capks = new LinkedHashMap<>();
        private final Map<Integer, Map<String, String>> tlvs = new HashMap<>();

        @Override
        public synchronized int setTerminalParam(EmvTermParamV2 param) {
            if (param == null) {
                return ERR;
            }
            termParam = param;
            return 0;
        }

        @Override
        public synchronized int addAid(AidV2 aid) {
            if (aid == null || aid.aid == null) {
                return ERR;
            }
            aids.put(SimCrypto.hex(aid.aid), aid);
            return 0;
        }

        @Override
        public synchronized int deleteAid(String aid) {
            if (aid == null) {
                aids.clear();
                return 0;
            }
            return aids.remove(aid.toUpperCase()) != null ? 0 : ERR;
        }

        @Override
        public synchronized int addCapk(CapkV2 capk) {
            if (capk == null || capk.rid == null) {
                return ERR;
            }
            capks.put(SimCrypto.hex(capk.rid) + String.format("%02X", capk.index), capk);
            return 0;
        }

        @Override
        public synchronized int deleteCapk(String rid, String index) {
            if (rid == null) {
                capks.clear();
                return 0;
            }
            return capks.remove((rid + index).toUpperCase()) != null ? 0 : ERR;
        }

        @Override
        public synchronized int queryAidCapkList(int type, List<String> list) {
            list.addAll(type == 0 ? aids.keySet() : capks.keySet());
            return 0;
        }

        @Override
        public synchronized int setTlvList(int opCode, String[] tags, String[] values) {
            if (tags == null || values == null || tags.length != values.length) {
                return ERR;
            }
            Map<String, String> set = tlvs.computeIfAbsent(opCode, k -> new HashMap<>());
            for (int i = 0; i < tags.length; i++) {
                set.put(tags[i].toUpperCase(), values[i]);
            }
            return 0;
        }

        /** The tags that have a value, as TLV, into outData; the length written. */
        @Override
        public synchronized int getTlvList(int opCode, String[] tags, byte[] outData) {
            Map<String, String> set = tlvs.getOrDefault(opCode, new HashMap<>());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (String tag : tags) {
                String value = set.containsKey(tag.toUpperCase()) ? set.get(tag.toUpperCase()) : termValue(tag);
                if (value == null) {
                    continue;
                }
                byte[] v = SimCrypto.hex(value);
                out.writeBytes(SimCrypto.hex(tag));
                if (v.length > 0x7F) {
                    out.write(v.length > 0xFF ? 0x82 : 0x81);
                    if (v.length > 0xFF) {
                        out.write(v.length >> 8);
                    }
                }
                out.write(v.length);
                out.writeBytes(v);
            }
            if (out.size() > outData.length) {
                return ERR;
            }
            System.arraycopy(out.toByteArray(), 0, outData, 0, out.size());
            return out.size();
        }

        /** The terminal parameters' tags: country, capabilities, currency code and exponent. */
        private String termValue(String tag) {
            if (termParam == null) {
                return null;
            }
            switch (tag.toUpperCase()) {
                case "9F1A":
                    return termParam.countryCode;
                case "9F33":
                    return termParam.capability;
                case "9F40":
                    return termParam.addCapability;
                case "5F2A":
                    return termParam.currencyCode;
                case "5F36":
                    return termParam.currencyExp;
                default:
                    return null;
            }
        }

        @Override
        public void initEmvProcess() {
        }

        @Override
        public void transactProcess(EMVTransDataV2 transData, EMVListenerV2 listener) throws RemoteException {
            // The failure result arrives on the caller's thread before transactProcess returns.
            // The pay service instead reports results later, from a thread of its own.
            listener.onTransResult(ERR, "No EMV kernel in the pay service");
        }

        @Override
        public void abortTransactProcess() {
        }

        @Override
        public void importAppSelect(int selectIndex) {
        }

        @Override
        public void importCardNoStatus(int status) {
        }

        @Override
        public void importAppFinalSelectStatus(int status) {
        }

        @Override
        public void importSignatureStatus(int status) {
        }

        @Override
        public void importCertStatus(int status) {
        }
    }

    /** The PIN pad: PIN entry itself runs through the device SDK. */
    private static final class PinPad implements PinPadOptV2 {

        @Override
        public int setAntiExhaustiveProtectionMode(int mode) {
            return 0;
        }

        @Override
        public void cancelInputPin() {
            sim().stopPinEntry();
        }
    }

    /** The card slots: contact (IC, type 2) and contactless (NFC, type 4). */
    private static final class ReadCard implements ReadCardOptV2 {

        private volatile Thread checking;

        /** Waits (up to timeout seconds) for a card of cardType in a slot, on a thread of its own. */
        @Override
        public void checkCard(int cardType, CheckCardCallbackV2 callback, int timeout) {
            Thread check = new Thread(() -> {
                long end = System.currentTimeMillis() + timeout * 1000L;
                try {
                    while (checking == Thread.currentThread()) {
                        if ((cardType & CARD_IC) != 0 && sim().isCardPresent(SimTerminal.SLOT_ICC)) {
                            callback.findICCard(SimCrypto.hex(sim().powerOnIcc()));
                            return;
                        }
                        if ((cardType & CARD_NFC) != 0 && sim().activateRf()) {
                            callback.findRFCard(SimCrypto.hex(sim().rfUid()));
                            return;
                        }
                        if (System.currentTimeMillis() > end) {
                            callback.onError(ERR, "Check card timeout");
                            return;
                        }
                        Thread.sleep(100);
                    }
                } catch (RemoteException | InterruptedException e) {
                    e.printStackTrace();
                }
            }, "checkCard");
            checking = check;
            check.start();
        }

        @Override
        public void cancelCheckCard() {
            checking = null;
        }

        @Override
        public int apduCommand(int cardType, ApduSendV2 send, ApduRecvV2 recv) {
            ByteArrayOutputStream apdu = new ByteArrayOutputStream();
            apdu.writeBytes(send.command);
            if (send.dataIn != null && send.lc > 0) {
                apdu.write(send.lc);
                apdu.write(send.dataIn, 0, send.lc);
            }
            apdu.write(send.le);
            byte[] r = sim().exchangeApdu(cardType == CARD_NFC ? SimTerminal.SLOT_RF : SimTerminal.SLOT_ICC,
                    apdu.toByteArray());
            if (r == null || r.length < 2) {
                return ERR;
            }
            recv.outData = Arrays.copyOf(r, r.length - 2);
            recv.outlen = (short) (r.length - 2);
            recv.swa = r[r.length - 2];
            recv.swb = r[r.length - 1];
            return 0;
        }

        @Override
        public int getCardExistStatus(int cardType) {
            int slot = cardType == CARD_NFC ? SimTerminal.SLOT_RF : SimTerminal.SLOT_ICC;
            return sim().isCardPresent(slot) ? CARD_PRESENT : CARD_ABSENT;
        }
    }

    /** System functions: the beeper, the device's serial number and model. */
    private static final class Basic implements BasicOptV2 {

        @Override
        public int buzzerOnDevice(int times, int frequency, int onTime, int offTime) {
            for (int i = 0; i < times; i++) {
                Ddi.ddi_sys_beep(frequency, onTime);
            }
            return 0;
        }

        /** "SN" and "DeviceModel"; other keys have no value here (empty). */
        @Override
        public String getSysParam(String key) {
            switch (key) {
                case "SN":
                    return sim().getSerialNumber();
                case "DeviceModel":
                    return Build.MODEL;
                default:
                    return "";
            }
        }

        @Override
        public int setScreenMode(int mode) {
            return 0;
        }
    }
}
