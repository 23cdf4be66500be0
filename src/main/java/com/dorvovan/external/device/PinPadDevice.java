/*
 * A singleton drives an external PIN pad over a CommInterface: it builds request payloads for
 * loading keys, encrypting, computing MACs, fetching random bytes, PIN entry and display, and
 * exchanges them as FrameData. Synchronous commands go through execCmd(receiveType, ...), which
 * registers a one-shot ZeroOneObserver on the shared ZeroOneSubject, sends the frame, waits on a
 * latch until a timeout, then reads the reply from mRespList. PIN entry uses the other execCmd
 * overload, which waits on its own thread and reports through an OnFrameListener. open must
 * succeed first: it creates the subject and reads the device info to set isKd05, which chooses
 * between two payload layouts in most commands. After close, isDeviceClosed makes the public
 * commands return early.
 */
package com.dorvovan.external.device;

import android.content.Context;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.external.comm.CommInterface;
import com.dorvovan.external.comm.ZeroOneObserver;
import com.dorvovan.external.comm.ZeroOneSubject;
import com.dorvovan.external.protocol.FrameData;
import com.dorvovan.external.protocol.OnFrameListener;
import com.dorvovan.external.utils.DeviceHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class PinPadDevice implements Device {

    /**
     * Key and block lengths: an 8-byte key is treated as single DES elsewhere, and 8 and 16 are
     * also the DES and SM4 block sizes used for zero padding in ecb and calcMac.
     */
    private static final int SINGLE_DES_LEN = 8;
    private static final int TRIPLE_DES_LEN = 16;
    private static final int SM4_LEN = 16;

    /**
     * Created eagerly; the constructor is private, so getInstance always returns this one object.
     */
    private static PinPadDevice instance = new PinPadDevice();

    private CommInterface mCommInterface;
    private CommInterface mUsbCdc;
    private ZeroOneSubject mSubject;
    /**
     * Replies keyed by the binary-string form of the command's second byte; getRespFrame nulls the
     * slot after reading, so one reply is consumed by exactly one call.
     */
    private Map<String, FrameData> mRespList = new HashMap<>();
    private Context mContext;
    private int mPid;
    private int mVid;
    /**
     * Set by open(CommInterface) from the device info string; when true, most commands use a
     * different payload layout and reply check.
     */
    private boolean isKd05 = false;

    private PinPadDevice() {
        mUsbCdc = null;
        // Defaults used by open(Context) unless setUsbConfig changes them first.
        mPid = 0x8A01;
        mVid = 0x294A;
    }

    public static PinPadDevice getInstance() {
        return instance;
    }

    /**
     * Only takes effect on the next open(Context) that finds mUsbCdc null, since an existing
     * mUsbCdc is reused.
     */
    public void setUsbConfig(int vid, int pid) {
        mPid = pid;
        mVid = vid;
    }

    /**
     * Returns 0 without reopening when mUsbCdc already exists, -1 when no USB device matches the
     * vid and pid, otherwise open(CommInterface)'s result; on failure mUsbCdc is reset so a later
     * call searches again.
     */
    public int open(Context context) {
        mContext = context;
        if (mUsbCdc == null) {
            mUsbCdc = DeviceHelper.getUsbCdc(context, mVid, mPid);
            if (mUsbCdc == null) {
                return -1;
            }
            int ret = open(mUsbCdc);
            if (ret != 0) {
                mUsbCdc = null;
            }

            return ret;
        }

        return 0;
    }

    @Override
    public int open(CommInterface inf) {
        if (inf == null) {
            LogUtils.debug("commInterface null");
            return -2;
        }
        mCommInterface = inf;
        // Closing first lets open be called on an interface that is already open and start from a
        // fresh connection.
        mCommInterface.commClose();
        int ret = mCommInterface.commOpen();
        if (ret != 0) {
            LogUtils.debug("commOpen err = {}", ret);
            return ret;
        }
        // Old replies are dropped, and the subject must exist before getDeviceInfo runs, because
        // isDeviceClosed checks mSubject and would otherwise make the probe return null.
        mRespList.clear();
        mSubject = new ZeroOneSubject(mCommInterface);

        String device = getDeviceInfo();
        LogUtils.error("device = {}", device);
        // The comparison ignores case; a null device info, for example on a timeout, leaves the
        // standard layout selected.
        isKd05 = device != null && "4202SCPU".equals(device.toUpperCase());
        return ret;
    }

    /**
     * Uses receiveType 0, so a 0x20 frame also counts as the reply. Up to 48 reply bytes are
     * copied, and the string is decoded with the platform default charset; a reply without data
     * gives an empty string.
     */
    public String getDeviceInfo() {
        byte[] buf = new byte[48];
        LogUtils.error("Enter getDeviceInfo");
        if (isDeviceClosed()) return null;
        int len = execCmd(0, (byte) 0x13, (byte) 0xAF, null, buf, 300);
        if (len < 0) {
            LogUtils.error("execCmd = {}", len);
            return null;
        }
        return new String(Arrays.copyOfRange(buf, 0, len));
    }

    /**
     * Sends the single byte 0x04 and waits up to 1000 ms. buf starts zeroed, so a failed or
     * timed-out call fails the 0x04/0x00 check and returns null; on success the serial is the 11
     * bytes at offsets 2 to 12.
     */
    public String getDeviceSn() {
        byte[] data = new byte[16];
        byte[] buf = new byte[64];
        LogUtils.error("Enter getDeviceSn");
        if (isDeviceClosed()) return null;
        data[0] = 0x4;
        int len = execCmd(1, (byte) 0x12, (byte) 0xDB, Arrays.copyOf(data, 1), buf, 1000);
        LogUtils.debug("getDeviceSn | execCmd = {}", len);
        String deviceSn = null;
        if (buf[0] == 0x04 && buf[1] == 0x00) {
            deviceSn = new String(Arrays.copyOfRange(buf, 2, 13));
            LogUtils.debug("SN = {}", deviceSn);
        }

        return deviceSn;
    }

    /**
     * On the isKd05 layout the key type byte is 3 for SM4, 0 for an 8-byte key and 1 otherwise; a
     * 16-byte DES key at index 2 sends 90 01 02 10 followed by the key, 20 bytes in all, and
     * succeeds only on a non-empty reply whose first byte is 0.
     */
    public int writeMasterKey(int keyIdx, byte[] key, int sm4) {
        byte[] data = new byte[128];
        byte[] buf = new byte[64];
        int deskey = 0;
        LogUtils.error("Enter writeMasterKey");
        if (isDeviceClosed()) return -1;
        if (isKd05) {
            if (sm4 == 1) {
                deskey = 3;
            } else if (key.length == SINGLE_DES_LEN) {
                deskey = 0;
            } else {
                deskey = 1;
            }
            data[0] = (byte) 0x90;
            data[1] = (byte) deskey;
            data[2] = (byte) keyIdx;
            data[3] = (byte) key.length;
            System.arraycopy(key, 0, data, 4, key.length);
            int len = execCmd(1, (byte) 0x12, (byte) 0xDD, Arrays.copyOf(data, 4 + key.length), buf, 3000);
            LogUtils.debug("execCmd {}", len);
            if (len < 1 || buf[0] != 0) {
                return -1;
            }
            return 0;
        }
        int ret;

        // On the standard layout, keys that are not 8 bytes are stored at index + 103, so index 1
        // with a 16-byte key becomes slot 104.
        if (key.length != SINGLE_DES_LEN) {
            keyIdx += 103;
        }
        // The first step sends nine 0xFF bytes; with no reply buffer execCmd returns 0 on success,
        // so any other value aborts before the key is sent.
        Arrays.fill(data, 0, 9, (byte) 0xFF);
        ret = execCmd(0, (byte) 0x12, (byte) 0xEE, Arrays.copyOf(data, 9), null, 100);
        LogUtils.debug("UPDATE_MK_MODE {}", ret);
        if (ret != 0) return ret;
        data[0] = (byte) keyIdx;
        System.arraycopy(key, 0, data, 1, key.length);
        // The payload is the slot byte followed by the key; the result is 0 on success or
        // execCmd's negative code.
        ret = execCmd(0, (byte) 0x12, (byte) 0xFB, Arrays.copyOf(data, key.length + 1), null, 500);
        LogUtils.debug("UPDATE_MK {}", ret);

        return ret;
    }

    /**
     * The isKd05 branch builds the request in buf and receives into data. The op byte is 0x97 for
     * SM4 and 0x93 otherwise, followed by encKeyIdx as the decrypting key and keyIdx as the target
     * slot.
     */
    public int writeEncMasterKey(int keyIdx, int encKeyIdx, int sm4, byte[] encKey) {
        byte[] data = new byte[1024];
        byte[] buf = new byte[128];
        LogUtils.error("Enter writeEncMasterKey");
        int ret = 0;
        if (isDeviceClosed()) return -1;
        if (isKd05) {
            if (sm4 == 1) {
                buf[0] = (byte) 0x97;
            } else {
                buf[0] = (byte) 0x93;
            }
            buf[1] = 0;
            buf[2] = (byte) encKeyIdx;
            buf[3] = (byte) keyIdx;
            buf[4] = 0;
            buf[5] = 0;
            buf[6] = (byte) encKey.length;
            buf[7] = 0;
            System.arraycopy(encKey, 0, buf, 8, encKey.length);

            int len = execCmd(1, (byte) 0x12, (byte) 0xDD, Arrays.copyOf(buf, 8 + encKey.length), data, 3000);
            // The failure case returns len, which may be a positive length, so a non-zero return
            // does not always mean a negative error. If no reply arrives, ret is execCmd's negative
            // code, and -1 when the reply has no data.
            if (len < 1 || data[0] != 0) {
                ret = (len == 0) ? -1 : len;
                LogUtils.error(" result = {}", data[0]);
            }
        } else {
            // The standard layout decrypts encKey under master key encKeyIdx (mode 1) and writes
            // the plaintext with writeMasterKey, which then picks the slot from the decrypted
            // length.
            byte[] mk = calcByMasterKey(encKeyIdx, encKey, sm4, 1);
            if (mk == null) return -1;
            ret = writeMasterKey(keyIdx, mk, sm4);
        }
        LogUtils.debug("writeEncMasterKey ret = {}", ret);
        return ret;
    }

    /**
     * Does not branch on isKd05: the mode step starts with 0x03 followed by eight 0xFF bytes, and
     * the slot byte is keyIdx as given, without the +103 shift used by writeMasterKey.
     */
    public int writeEncMasterKey(int keyIdx, byte[] value) {
        LogUtils.error("Enter writeEncMasterKey");
        if (isDeviceClosed()) return -1;
        byte[] data = new byte[128];
        data[0] = 0x3;
        Arrays.fill(data, 1, 9, (byte) 0xFF);
        int ret = execCmd(0, (byte) 0x12, (byte) 0xEE, Arrays.copyOf(data, 9), null, 500);
        LogUtils.debug("UPDATE_MK_MODE {}", ret);
        if (ret != 0) return ret;
        data[0] = (byte) keyIdx;
        System.arraycopy(value, 0, data, 1, value.length);
        ret = execCmd(0, (byte) 0x12, (byte) 0xFB, Arrays.copyOf(data, value.length + 1), null, 500);
        LogUtils.debug("UPDATE_MK {}", ret);
        return ret;
    }

    /**
     * @param keyIdx pinpad key index
     * @param data   data to encrypt or decrypt
     * @param sm4    0:3DES; 1:SM4
     * @param mode   0:encrypt,1: decrypt
     * @return result or null
     */
    public byte[] calcByMasterKey(int keyIdx, byte[] data, int sm4, int mode) {
        // The isKd05 layout sends a 7-byte header: an op byte chosen only by sm4 (0x96 or 0x92),
        // 0, keyIdx, 0, the data length as two big-endian bytes (300 gives 0x01 0x2C) and 0; the
        // reply's first byte is the status and is stripped.
        LogUtils.error("Enter calcByMasterKey");
        if (isDeviceClosed()) return null;
        if (data == null) {
            LogUtils.debug("data null");
            return null;
        }
        int inf = 0;
        int plen = data.length;
        byte[] temi = null;
        byte[] out;
        byte[] inData = new byte[plen + 16];
        if (isKd05) {
            if (sm4 == 1) {
                inData[inf++] = (byte) 0x96;
            } else {
                inData[inf++] = (byte) 0x92;
            }
            inData[inf++] = 0;
            inData[inf++] = (byte) keyIdx;
            inData[inf++] = 0;
            inData[inf++] = (byte) (plen / 256);
            inData[inf++] = (byte) (plen % 256);
            inData[inf++] = 0;
            System.arraycopy(data, 0, inData, inf, plen);
            inf += plen;
            out = new byte[plen + 1];
            int len = execCmd(1, (byte) 0x12, (byte) 0xDD, Arrays.copyOf(inData, inf), out, 3000);
            if (len > 0 && out[0] == 0) {
                out = Arrays.copyOfRange(out, 1, out.length);
            } else {
                // On failure null is returned.
                LogUtils.error(" result = {}", out[0]);
                out = null;
            }

            return out;
        } else {
            // The standard layout always addresses slot keyIdx + 103.
            keyIdx += 103;
            if (1 == sm4) {
                // SM4 input is zero-padded to a multiple of 16, so 20 bytes become 32, and an
                // 8-byte header carries mode and slot.
                plen = (plen + 15) / 16 * 16;
                temi = new byte[plen];

                // inf is still 0 here, so the data lands at the start of temi and the zero padding
                // follows it.
                System.arraycopy(data, 0, temi, inf, data.length);
                inData[inf++] = 0x01;
                inData[inf++] = 0x11;
                inData[inf++] = 0x10;
                inData[inf++] = 0x25;
                inData[inf++] = (byte) mode;
                inData[inf++] = (byte) keyIdx;
                inData[inf++] = 0x01;
                inData[inf++] = 0x00;
            } else {
                // DES input is zero-padded to a multiple of 8, so 10 bytes become 16; the 4-byte
                // header starts with 0x42 for decrypt and 0x41 for encrypt.
                plen = (plen + 7) / 8 * 8;
                temi = new byte[plen];
                System.arraycopy(data, 0, temi, inf, data.length);
                inData[inf++] = (byte) (mode == 1 ? 0x42 : 0x41);
                inData[inf++] = 0x00;
                inData[inf++] = 0x01;
                inData[inf++] = (byte) keyIdx;
            }

            System.arraycopy(temi, 0, inData, inf, temi.length);
            inf += plen;

            int ret;
            if (1 == sm4) {
                // The reply buffer is sized from the padded length, so the whole result fits.
                out = new byte[plen + 5];
                ret = execCmd(1, (byte) 0x15, (byte) 0xDC, Arrays.copyOf(inData, inf), out, 3000);
            } else {
                out = new byte[plen + 1];
                ret = execCmd(1, (byte) 0x12, (byte) 0xDD, Arrays.copyOf(inData, inf), out, 3000);
            }
            // The SM4 reply carries 5 leading bytes and the DES reply 1, so the result is the
            // padded length; success is judged only by a positive reply length.
            int temp = (sm4 == 0) ? 1 : 5;
            if (ret > 0) {
                LogUtils.debug("desByWorkKey {}", temp);
                out = Arrays.copyOfRange(out, temp, out.length);
                return out;
            } else {
                LogUtils.debug("desByWorkKey {}", ret);
                return null;
            }
        }
    }

    /**
     * Work keys must be 8 or 16 bytes, otherwise -2. The isKd05 layout sends one 8-byte header
     * (0x91, key type as in writeMasterKey, master index, work index, 0, key length, 0, 0)
     * followed by the key, and needs status byte 0.
     */
    public int writeWorkKey(int mKeyIndex, int wKeyIndex, byte[] wKey, int sm4) {
        byte[] data = new byte[128];
        byte[] temi = new byte[128];

        LogUtils.error("Enter writeWorkKey");
        LogUtils.error("mKeyIdx = {}; wKeyIdx = {}", mKeyIndex, wKeyIndex);
        if (isDeviceClosed()) return -1;
        int len;
        int ret;
        if (wKey == null) {
            LogUtils.debug("wk null");
            return -2;
        } else if (wKey.length != SINGLE_DES_LEN && wKey.length != TRIPLE_DES_LEN) {
            LogUtils.debug("wk len err {}", wKey.length);
            return -2;
        }
        if (isKd05) {
            len = 0;
            data[len++] = (byte) 0x91;
            data[len++] = (byte) (sm4 == 1 ? 0x3 : wKey.length == SINGLE_DES_LEN ? 0 : 1);
            data[len++] = (byte) mKeyIndex;
            data[len++] = (byte) wKeyIndex;
            data[len++] = 0;
            data[len++] = (byte) (wKey.length);
            data[len++] = 0;
            data[len++] = 0;
            System.arraycopy(wKey, 0, data, len, wKey.length);
            len += wKey.length;
            ret = execCmd(1, (byte) 0x12, (byte) 0xDD, Arrays.copyOf(data, len), temi, 3000);
            if (ret <= 0 || temi[0] != 0) {
                LogUtils.error(" result = {}", temi[0]);
                return -1;
            }
            return 0;
        }
        int kid;
        // The decrypting master key follows the same +103 slot rule as writeMasterKey, and SM4
        // additionally requires a 16-byte key.
        if (wKey.length != SINGLE_DES_LEN) {
            kid = 103 + mKeyIndex;
        } else {
            kid = mKeyIndex;
        }

        len = 0;
        if (1 == sm4) {
            if (wKey.length != TRIPLE_DES_LEN) {
                LogUtils.debug("wk len err {}", wKey.length);
                return -2;
            }
            data[len++] = 0x01;
            data[len++] = 0x11;
            data[len++] = 0x10;
            data[len++] = 0x20;
        }

        // The first request carries the key twice, each copy as slot, length, key, block-length
        // byte and a zero block, closed by 0x2A and 0x2B markers; a 16-byte DES key gives
        // 1+1+16+9+1+1+1+16+9+1 = 56 bytes.
        data[len++] = (byte) kid;
        data[len++] = (byte) wKey.length;
        System.arraycopy(wKey, 0, data, len, wKey.length);
        len += wKey.length;
        // block length byte followed by a zeroed block
        if (1 == sm4) {
            data[len] = 0x10;
            // Skipping the bytes leaves them zero because data is freshly allocated; 17 covers the
            // 0x10 length byte plus a 16-byte block, and 9 covers 0x08 plus 8 bytes.
            len += 17;
        } else {
            data[len] = 0x08;
            len += 9;
        }
        data[len++] = (byte) 0x2A;
        data[len++] = (byte) kid;
        data[len++] = (byte) wKey.length;
        System.arraycopy(wKey, 0, data, len, wKey.length);
        len += wKey.length;
        if (1 == sm4) {
            data[len] = 0x10;
            len += 17;
        } else {
            data[len] = 0x08;
            len += 9;
        }
        data[len++] = (byte) 0x2B;

        if (1 == sm4) {
            ret = execCmd(1, (byte) 0x15, (byte) 0xDC, Arrays.copyOf(data, len), temi, 1000);
        } else {
            ret = execCmd(1, (byte) 0x12, (byte) 0xF9, Arrays.copyOf(data, len), temi, 1000);
        }

        LogUtils.debug("DECRYPT_WK {}", ret);
        if (ret < 0) return ret;

        // The second request stores the decrypted key under wKeyIndex; data is cleared first so
        // bytes from the first request do not remain.
        kid = wKeyIndex;
        Arrays.fill(data, (byte) 0);
        len = 0;
        if (1 == sm4) {
            data[len++] = 0x01;
            data[len++] = 0x11;
            data[len++] = 0x10;
            data[len++] = 0x21;
        }

        data[len++] = 0x2A;
        data[len++] = (byte) kid;
        data[len++] = 0x2A;
        data[len++] = (byte) kid;

        if (1 == sm4) {
            ret = execCmd(1, (byte) 0x15, (byte) 0xDC, Arrays.copyOf(data, len), temi, 1000);
        } else {
            ret = execCmd(1, (byte) 0x12, (byte) 0xF8, Arrays.copyOf(data, len), temi, 1000);
        }

        LogUtils.debug("UPDATE_WK {}", ret);
        // Positive reply lengths are folded to 0, so callers see only 0 or a negative code.
        if (ret < 0) return ret;
        else return 0;
    }

    /**
     * Does not branch on isKd05. The type byte is 0x80 for mode 0 and 0x00 otherwise, with 0x01
     * added for sm4 1 and 0x02 for sm4 2, so encrypting with SM4 gives 0x81.
     */
    public byte[] desByWorkKey(int widx, byte[] src, int sm4, int mode) {
        LogUtils.error("Enter desByWorkKey");
        if (src == null) {
            LogUtils.debug("data null");
            return null;
        }
        if (isDeviceClosed()) return null;
        byte[] data;
        int index = 0;
        int len = src.length;
        data = new byte[len + 16];
        int type = (mode == 0) ? 0x80 : 0x00;
        if (sm4 == 1) {
            type |= 0x01;
        } else if (sm4 == 2) {
            type |= 0x02;
        }
        data[index++] = 0x21;
        data[index++] = (byte) type;
        data[index++] = (byte) widx;
        data[index++] = (byte) 0x01;
        data[index++] = (byte) 0x00;

        System.arraycopy(src, 0, data, index, src.length);
        index += src.length;

        byte[] out = new byte[src.length + 1];
        int xec = 0x12;
        // Inputs over 128 bytes use frame id 0x15 instead of 0x12, and the timeout grows to the
        // input length in milliseconds when that exceeds 1000.
        if (src.length > 128) {
            xec = 0x15;
        }
        len = execCmd(1, (byte) xec, (byte) 0xDD, Arrays.copyOf(data, index), out, src.length > 1000 ? src.length : 1000);
        if (len < 1 || out[0] != 0) {
            LogUtils.debug("desByWorkKey {}", len);
            return null;
        }
        // The first byte of the reply is the status and is dropped.
        return Arrays.copyOfRange(out, 1, out.length);
    }

    /**
     * The isKd05 layout uses op 0x97 for mode 1 and 0x96 otherwise, with 0x01 in the second byte
     * and the length as two big-endian bytes.
     */
    public byte[] sm4ByWorkKey(int widx, byte[] src, int mode) {
        LogUtils.error("Enter sm4ByWorkKey");
        if (src == null) {
            LogUtils.debug("data null");
            return null;
        }
        if (isDeviceClosed()) return null;
        byte[] data;
        int len = src.length;
        data = new byte[len + 16];
        if (isKd05) {
            int ce = 0;
            data[ce++] = (byte) ((mode == 1) ? 0x97 : 0x96);
            data[ce++] = 0x01;
            data[ce++] = (byte) widx;
            data[ce++] = 0x00;
            data[ce++] = (byte) (len / 256);
            data[ce++] = (byte) (len % 256);
            data[ce++] = 0;
            System.arraycopy(src, 0, data, ce, len);
            ce += len;
            byte[] out = new byte[len + 1];
            int ret = execCmd(1, (byte) 0x12, (byte) 0xDD, Arrays.copyOf(data, ce), out, src.length > 3000 ? src.length : 3000);
            LogUtils.debug(" execCmd = {}", ret);
            if (ret > 0 && out[0] == 0) {
                out = Arrays.copyOfRange(out, 1, out.length);
            } else {
                // On failure null is returned.
                LogUtils.error(" result = {}", out[0]);
                out = null;
            }
            return out;
        } else {
            // The standard layout normalises mode to 0 or 1, sends an 8-byte header and strips 5
            // leading reply bytes; only a negative execCmd result counts as failure here.
            mode = (mode == 1) ? 1 : 0;
            int index = 0;
            len += 5;
            byte[] out = new byte[len];
            data[index++] = 0x01;
            data[index++] = 0x11;
            data[index++] = 0x10;
            data[index++] = 0x26;
            data[index++] = (byte) mode;
            data[index++] = (byte) widx;
            data[index++] = 0x01;
            data[index++] = 0x10;
            System.arraycopy(src, 0, data, index, src.length);
            index += src.length;
            int ret = execCmd(1, (byte) 0x15, (byte) 0xDC, Arrays.copyOf(data, index), out, src.length > 3000 ? src.length : 3000);
            LogUtils.debug("sm4ByWorkKey ret {}", ret);
            if (ret < 0) {
                return null;
            }
            return Arrays.copyOfRange(out, 5, out.length);
        }

    }

    /**
     * Builds a MAC from work key sIndex: the zero-padded data blocks are XORed together, the
     * result is turned into uppercase hex ASCII (twice the block size), the first half is
     * encrypted, XORed with the second half, encrypted again, and the first block-size characters
     * of that hex text are returned. A null from any step returns null.
     */
    private byte[] ecb(int sIndex, int sm4, byte[] data) {
        if (data == null) return null;
        byte[] srcData;
        int lRet;
        int f;
        byte[] xorData = null;
        byte[] lastData = null;
        if (sm4 == 0) {
            f = SINGLE_DES_LEN;
        } else {
            f = SM4_LEN;
        }
        // Rounds up to a whole block; with 8-byte blocks, 10 bytes become 16, two blocks, and the
        // 8-byte XOR yields 16 hex characters.
        lRet = (data.length + f - 1) / f * f;
        srcData = new byte[lRet];
        System.arraycopy(data, 0, srcData, 0, data.length);
        LogUtils.debug("ecb srcData \n{}", ByteUtils.byteArray2HexStringWithSpace(srcData));

        xorData = new byte[f];
        for (int i = 0; i < (lRet / f); ++i) {
            xorData = ByteUtils.xor8(xorData, Arrays.copyOfRange(srcData, i * f, i * f + f));
            if (xorData == null) return null;
        }
        LogUtils.debug("final Xor result {}", ByteUtils.byteArray2HexString(xorData));

        byte[] deXorData = ByteUtils.string2ASCIIByteArray(ByteUtils.byteArray2HexString(xorData).toUpperCase());
        LogUtils.debug("to asc {}", ByteUtils.byteArray2HexString(deXorData));

        //first f bytes
        lastData = sm4 == 1 ? sm4ByWorkKey(sIndex, Arrays.copyOfRange(deXorData, 0, f), 0) :
                desByWorkKey(sIndex, Arrays.copyOfRange(deXorData, 0, f), 0, 0);
        if (lastData != null) {
            LogUtils.debug("first {} byte encrypt {}", f, ByteUtils.byteArray2HexString(lastData));
            byte[] xorLast = ByteUtils.xor8(lastData, Arrays.copyOfRange(deXorData, f, f * 2));
            if (xorLast == null) return null;
            LogUtils.debug("xor last {} byte {}", f, ByteUtils.byteArray2HexString(xorLast));
            // The first ciphertext is zeroed once its XOR has been computed, before the variable
            // is reused for the second result.
            Arrays.fill(lastData, (byte) 0);
            //last f bytes
            lastData = sm4 == 1 ? sm4ByWorkKey(sIndex, xorLast, 0) :
                    desByWorkKey(sIndex, xorLast, 0, 0);
        }
        //last encrypt
        if (lastData != null) {
            LogUtils.debug("last {} byte encrypt {}", f, ByteUtils.byteArray2HexString(lastData));
            byte[] mac = ByteUtils.string2ASCIIByteArray(ByteUtils.byteArray2HexString(lastData).toUpperCase());
            LogUtils.debug("to asc {}", ByteUtils.byteArray2HexString(mac));
            mac = Arrays.copyOfRange(mac, 0, f);
            LogUtils.debug("ecb {}", ByteUtils.byteArray2HexString(mac));

            return mac;
        }
        return null;
    }

    /**
     * @param sIndex key index
     * @param iv     vector
     * @param data   srcdata
     * @param sm4    sm4 or des
     * @param mac    macalg: 0x00 ECB；0x01 X9.9；0x02 X9.19
     * @return return mac
     */
    public byte[] calcMac(int sIndex, byte[] iv, byte[] data, int sm4, int mac) {
        // Only the isKd05 layout is supported, so any other device returns null, as does an mac
        // value outside 0 to 2 or SM4 combined with X9.9 or X9.19.
        LogUtils.error("Enter calcMac");
        byte[] inData;
        int index = 0;
        byte[] out;
        byte[] srcData = null;

        if (data == null || isDeviceClosed() || !isKd05) {
            LogUtils.debug("data null");
            return null;
        }
        if (mac != 0 && mac != 1 && mac != 2) {
            LogUtils.debug("Mac alg not support");
            return null;
        }
        if ((mac == 1 || mac == 2) && sm4 == 1) return null;

        // ECB is computed on this side with two work-key encryptions; the other two algorithms are
        // delegated to the device.
        if (mac == 0){
            return ecb(sIndex, sm4, data);
        } else {
            int f;
            int lRet;
            if (sm4 == 0) {
                f = SINGLE_DES_LEN;
            } else {
                f = SM4_LEN;
            }
            lRet = (data.length + f - 1) / f * f;
            srcData = new byte[lRet];
            System.arraycopy(data, 0, srcData, 0, data.length);

            inData = new byte[lRet + 16];
            out = new byte[16];

            // The payload is 0xA6, the key index, 0 for X9.9 or 1 for X9.19, the padded length in
            // two bytes, the IV length with its bytes (0 when iv is null) and the padded data.
            inData[index++] = (byte) 0xA6;
            inData[index++] = (byte) sIndex;
            inData[index++] = (byte) (mac == 1 ? 0 : 1);
            inData[index++] = (byte) (lRet / 256);
            inData[index++] = (byte) (lRet % 256);

            if (iv == null) {
                inData[index++] = 0;
            } else {
                inData[index++] = (byte) iv.length;
                System.arraycopy(iv, 0, inData, index, iv.length);
                index += iv.length;
            }

            System.arraycopy(srcData, 0, inData, index, lRet);
            index += lRet;

            int len = execCmd(1, (byte) 0x12, (byte) 0xDD, Arrays.copyOf(inData, index), out, lRet > 3000 ? lRet : 3000);
            LogUtils.debug(" execCmd = {}", len);

            // mac is reused as the copy end: a 9-byte reply gives bytes 1 to 8, an 8-byte MAC
            // after the status byte, and the 16-byte buffer caps the result at 15 bytes.
            mac = Math.min(len, 16);
            if (len > 0 && out[0] == 0) {
                out = Arrays.copyOfRange(out, 1, mac);
            } else {
                LogUtils.error(" result = {}", out[0]);
                out = null;
            }
            return out;
        }
    }

    /**
     * Only the isKd05 layout fills rand: it requests rand.length bytes with the length as two
     * big-endian bytes and copies the reply after the status byte; every other path returns -1.
     */
    public int getRandom(byte[] rand) {
        LogUtils.error("Enter getRandom");
        if (rand == null) {
            LogUtils.debug("rand null");
            return -2;
        }
        if (isDeviceClosed()) return -1;
        byte[] data;
        int index = 0;
        int len = rand.length;
        int rlen = len + 1;
        data = new byte[3];
        byte[] out = new byte[rlen];
        if (isKd05) {
            data[index++] = (byte) 0xA7;
            data[index++] = (byte) (len / 256);
            data[index++] = (byte) (len % 256);
            int ret = execCmd(1, (byte) 0x12, (byte) 0xDD, data, out, 3000);
            LogUtils.debug(" execCmd = {}", ret);
            if (ret > 0 && out[0] == 0) {
                System.arraycopy(out, 1, rand, 0, len);
                return 0;
            } else {
                LogUtils.error(" result = {}", out[0]);
            }
        }
        return -1;
    }

    /**
     * Asynchronous: the return value only reports whether the request was started (0), and the PIN
     * result reaches frameListener from the receive thread. timeOut is in seconds.
     */
    public int inputPin(int sIndex, int algType, int min, int max, String acc, int timeOut, final OnFrameListener frameListener) {
        int index = 0;
        byte[] accno = new byte[8];
        if (isDeviceClosed()) return -1;
        // With more than 12 characters, the 12 before the last one are hex-decoded into accno
        // bytes 2 to 7; for "1234567890123456" that is "456789012345", giving 45 67 89 01 23 45,
        // and the first two bytes stay zero.
        if (acc != null && acc.length() > 12) {
            LogUtils.error("pan = {}", "****" + acc.substring(acc.length() - 4));
            System.arraycopy(ByteUtils.hexString2ByteArray(acc.substring(acc.length() - 13, acc.length() - 1)), 0, accno, 2, 6);
        }
        // Wraps the caller's listener: on the standard layout a successful result first sends
        // cancel. With isKd05 and SM4 the first data byte is the status and the PIN block starts
        // at offset 2; otherwise a leading 1 marks a PIN block from offset 1, and any other value
        // passes result 0 with null data.
        OnFrameListener o = new OnFrameListener() {
            @Override
            public void onCommResult(int result, byte[] data) {
                LogUtils.error("retCode = {}", result);
                if (!isKd05 && result == 0) cancel();
                byte[] out = null;
                if (result == 0) {
                    if (isKd05 && algType == 1) {
                        //first byte 0:ok, otherwise fail
                        result = (data[0] == 0) ? 0 : -1;
                        if (data.length > 2) {
                            out = Arrays.copyOfRange(data, 2, data.length);
                        }
                    } else if (data[0] == 1) {
                        out = Arrays.copyOfRange(data, 1, data.length);
                    }
                }
                frameListener.onCommResult(result, out);
            }
        };

        LogUtils.error("Enter inputPin");
        // PIN length must lie within 4 to 12 with min not above max; a negative timeout or a null
        // listener is also rejected.
        if (min > max || min < 4 || max > 12 || timeOut < 0 || frameListener == null) {
            LogUtils.error("param error");
            return -2;
        }
        byte[] data = new byte[128];
        Arrays.fill(data, (byte) 0);
        // The isKd05 SM4 request sends the timeout in seconds as a single byte and the PAN as raw
        // character bytes preceded by its length.
        if (isKd05 && algType == 1) {
            index = 0;
            data[index++] = (byte) 0xA5;
            data[index++] = (byte) 0x03;
            data[index++] = (byte) 0;
            data[index++] = (byte) sIndex;
            data[index++] = (byte) min;
            data[index++] = (byte) max;
            data[index++] = (byte) timeOut;
            data[index++] = 0x01;
            data[index++] = 0x01;
            if (acc == null) {
                data[index++] = 0x00;
            } else {
                data[index++] = (byte) acc.length();
                // index is moved past the PAN, so the PAN bytes are part of the frame that is sent.
                System.arraycopy(acc.getBytes(), 0, data, index, acc.length());
                index += acc.length();
            }

            FrameData frameData = initFrameData((byte) 0x12, (byte) 0xDD, Arrays.copyOf(data, index));
            int ret1 = execCmd(frameData, timeOut * 1000, o);
            LogUtils.debug("inputPin {}", ret1);

            return ret1;
        }
        // The standard request starts with the key index; the SM4 variant is 21 bytes (index,
        // 0x04, eight zero bytes, accno, 0x01, min, max) and the other is 13 bytes.
        data[index++] = (byte) sIndex;

        if (algType == 1) {
            LogUtils.debug("Alg SM4 pin");
            data[index++] = 0x04;
            // On this path the PAN is packed only when acc is longer than 12 characters.
            if (acc != null && acc.length() > 12) {
                System.arraycopy(ByteUtils.hexString2ByteArray(acc.substring(acc.length() - 13, acc.length() - 1)), 0, accno, 2, 6);
            }
            // the PAN block follows 8 zero bytes
            index += 8;
            System.arraycopy(accno, 0, data, index, 8);
            index += 8;
            data[index++] = 0x01;
            data[index++] = (byte) min;
            data[index++] = (byte) max;
        } else {
            data[index++] = 0x00;
            System.arraycopy(accno, 0, data, index, 8);
            index += 8;
            data[index++] = 0x01;
            data[index++] = (byte) min;
            data[index++] = (byte) max;
        }
        FrameData frameData = initFrameData((byte) 0x12, (byte) 0xE9, Arrays.copyOf(data, index));
        int ret = execCmd(frameData, timeOut * 1000, o);
        LogUtils.debug("inputPin {}", ret);

        return ret;
    }

    /**
     * Sends the PIN entry with an RSA public key under frame id 0x15; the modulus is capped at
     * 65535 bytes because its length is sent in two bytes. Results come back asynchronously as in
     * inputPin, with a leading 1 marking the PIN data.
     */
    public int inputPinRsa(byte[] pkModule, int exponent, int min, int max, String acc, int timeOut, final OnFrameListener frameListener) {
        int index = 0;
        final byte[] accno = new byte[8];
        if (isDeviceClosed()) return -1;
        if (pkModule == null || pkModule.length > 65535) {
            LogUtils.error("pkModule param err");
            return -2;
        }
        if (acc != null && acc.length() > 12) {
            LogUtils.error("pan = {}", "****" + acc.substring(acc.length() - 4));
            System.arraycopy(ByteUtils.hexString2ByteArray(acc.substring(acc.length() - 13, acc.length() - 1)), 0, accno, 2, 6);
        }
        OnFrameListener o = new OnFrameListener() {
            @Override
            public void onCommResult(int result, byte[] data) {
                LogUtils.error("retCode = {}", result);
                if (!isKd05 && result == 0) cancel();
                byte[] out = null;
                if (result == 0) {
                    if (data[0] == 1) {
                        out = Arrays.copyOfRange(data, 1, data.length);
                    }
                }
                frameListener.onCommResult(result, out);
            }
        };

        LogUtils.error("Enter inputPinRsa");
        if (min > max || min < 4 || max > 12 || timeOut < 0 || frameListener == null) {
            LogUtils.error("param error");
            return -2;
        }
        byte[] data = new byte[1024];
        Arrays.fill(data, (byte) 0);
        data[index++] = (byte) 0;
        data[index++] = (byte) 0x05;

        System.arraycopy(accno, 0, data, index, accno.length);
        index += accno.length;

        data[index++] = (byte) 0x01;
        data[index++] = (byte) min;
        data[index++] = (byte) max;

        //模数
        System.arraycopy(ByteUtils.intToBytes2(pkModule.length), 2, data, index, 2);
        index += 2;
        System.arraycopy(pkModule, 0, data, index, pkModule.length);
        index += pkModule.length;
        //幂
        System.arraycopy(ByteUtils.intToBytes2(exponent), 0, data, index, 4);
        index += 4;

        FrameData frameData = initFrameData((byte) 0x15, (byte) 0xE9, Arrays.copyOf(data, index));
        int ret = execCmd(frameData, timeOut * 1000, o);
        LogUtils.debug("inputPin {}", ret);

        return ret;
    }

    public int lcdDisplay(int line, int mode, boolean clean, byte[] msg) {
        LogUtils.error("Enter lcdDisplay");
        if (isDeviceClosed()) return -1;
        byte[] data = new byte[128];
        byte[] out = new byte[128];
        int index = 0;
        if (line < 1 || msg == null) return -2;
        data[index++] = (byte) 0xA0;
        data[index++] = (byte) (line - 1);
        data[index++] = (byte) mode;
        data[index++] = 0x00;
        if (clean) {
            data[index++] = (byte) 0x01;
        } else {
            data[index++] = 0x00;
        }
        System.arraycopy(msg, 0, data, index, msg.length);
        index += msg.length;
        data[index++] = 0;

        int len = execCmd(1, (byte) 0x12, (byte) 0xDB, Arrays.copyOf(data, index), out, 1000);
        LogUtils.debug("lcdDisplay {}", len);
        if (len < 0) return -1;
        else return 0;
    }

    /**
     * Sends the cancel command with a 20 ms wait, logging the result only, then removes every
     * observer from the subject, including one still waiting for a PIN-entry reply.
     */
    public void cancel() {
        byte[] buf = new byte[16];
        if (isDeviceClosed()) return;
        LogUtils.error("Enter cancel");
        int ret = execCmd(0, (byte) 0x13, (byte) 0x8C, null, buf, 20);
        LogUtils.debug("cancel ret = {}", ret);
        mSubject.removeAllObserver();
    }

    /**
     * Blocks the caller until a reply or the timeout. receiveType 0 accepts a 0x20 frame as the
     * reply, while 1 ignores it and waits for the next frame. Returns -1 on a send failure or a
     * 0x2F/0xF3 reply, -3 on timeout or interruption, otherwise the number of reply bytes copied
     * into rBuf (0 when rBuf or the reply data is null).
     */
    private int execCmd(final int receiveType, byte cmd1, byte cmd2, byte[] send, byte[] rBuf, int timeOut) {
        final int[] rcv = new int[1];
        // The reply key depends only on cmd2, so calls using the same second byte share one slot
        // in mRespList.
        final String strCmd = ByteUtils.byte2BinaryString(cmd2);
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final boolean[] isZero = {false};
        LogUtils.error("timeOut = {}", timeOut);
        ZeroOneObserver observer = new ZeroOneObserver(mCommInterface) {
            @Override
            public void notifyMessage(FrameData frame) {
                if (frame.cmd1 == 0x20) {
                    if (receiveType == 0) {
                        setRespFrame(strCmd, frame);
                        countDownLatch.countDown();
                    }
                } else if (frame.cmd1 == 0x2F) {
                    LogUtils.error("response Data error");
                    setRespFrame(strCmd, frame);
                    countDownLatch.countDown();
                } else if (frame.cmd1 == (byte) 0xF4) {
                    setRespFrame(strCmd, frame);
                    LogUtils.error("cmd exec ok");
                    countDownLatch.countDown();
                } else if (frame.cmd1 == (byte) 0xF3) {
                    LogUtils.error("cmd exec error");
                    setRespFrame(strCmd, frame);
                    countDownLatch.countDown();
                } else {
                    setRespFrame(strCmd, frame);
                    countDownLatch.countDown();
                }
            }
        };

        // The observer is registered before the frame is sent, so an early reply is still seen.
        mSubject.registerObserver(observer);
        int ret = observer.sendData(initFrameData(cmd1, cmd2, send));

        if (ret < 0) {
            LogUtils.debug("sendData err = {}", ret);
            mSubject.removeObserver(observer);
            return -1;
        }

        try {
            isZero[0] = countDownLatch.await(timeOut, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The slot is read and cleared even after a timeout, so a reply stored late is not handed
        // to the next call with the same cmd2.
        mSubject.removeObserver(observer);
        FrameData frameData = getRespFrame(strCmd);
        if (isZero[0] && frameData != null) {
            if (frameData.cmd1 == (byte) 0xF3 || frameData.cmd1 == 0x2F) {
                return -1;
            } else if (null != frameData.data && null != rBuf) {
                // Oversized replies are cut to rBuf's length, and the count returned is the
                // truncated length.
                int copyLen = Math.min(frameData.data.length, rBuf.length);
                if (copyLen < frameData.data.length) {
                    LogUtils.error("response length {} exceeds buffer {}", frameData.data.length, rBuf.length);
                }
                System.arraycopy(frameData.data, 0, rBuf, 0, copyLen);
                rcv[0] = copyLen;
            }
            return rcv[0];
        } else {
            LogUtils.debug("time out");
            return -3;
        }
    }

    /**
     * Returns 0 as soon as the thread starts; the outcome is delivered once through the listener:
     * 0 with data for a normal reply, -1 for 0x2F or 0xE4, -6 for 0x8C or 0xBC, and -3 when the
     * timeout passes. A 0x20 frame is only logged and the wait continues.
     */
    private int execCmd(final FrameData sendMsg, final int timeOut, final OnFrameListener onFrameListener) {
        if (null == sendMsg || null == onFrameListener) return -2;
        Thread thread = new Thread("receive thread") {
            int ret;
            boolean isZero = false;
            final CountDownLatch countDownLatch = new CountDownLatch(1);

            @Override
            public void run() {
                super.run();

                ZeroOneObserver observer = new ZeroOneObserver(mCommInterface) {
                    @Override
                    public void notifyMessage(FrameData frame) {
                        LogUtils.debug(String.format(Locale.US, "notifyMessage cmd = %02X", frame.cmd1));
                        if (frame.cmd1 == 0x20) {
                            LogUtils.debug("notifyMessage Ok data");
                        } else if (frame.cmd1 == 0x2F || frame.cmd1 == (byte) 0xE4) {
                            LogUtils.error("response Data error");
                            onFrameListener.onCommResult(-1, null);
                            countDownLatch.countDown();
                        } else if (frame.cmd1 == (byte) 0x8C || frame.cmd1 == (byte) 0xBC) {
                            LogUtils.error("response cancel");
                            onFrameListener.onCommResult(-6, null);
                            countDownLatch.countDown();
                        } else if (frame.cmd1 == (byte) 0xE5) {
                            LogUtils.error("response CMD_PIN_INPUT_OK");
                            onFrameListener.onCommResult(0, frame.data);
                            countDownLatch.countDown();
                        } else {
                            onFrameListener.onCommResult(0, frame.data);
                            countDownLatch.countDown();
                        }
                    }
                };

                ret = observer.sendData(sendMsg);
                if (ret < 0) {
                    LogUtils.debug("sendData err = {}", ret);
                    onFrameListener.onCommResult(-1, null);
                }
                LogUtils.debug("execCmd | registerObserver ret = {}", ret);
                mSubject.registerObserver(observer);
                try {
                    isZero = countDownLatch.await(timeOut, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                LogUtils.debug("execCmd | removeObserver");
                mSubject.removeObserver(observer);

                if (!isZero) {
                    onFrameListener.onCommResult(-3, null);
                }
            }
        };
        // 10 is Thread.MAX_PRIORITY.
        thread.setPriority(10);
        thread.start();

        return 0;
    }

    @Override
    public void close() {
        if (mCommInterface != null) mCommInterface.commClose();
        mUsbCdc = null;
        mCommInterface = null;
        if (mSubject != null) mSubject.removeAllObserver();
        mSubject = null;
        mRespList.clear();
    }

    @Override
    public boolean isDeviceClosed() {
        if (mCommInterface == null || mSubject == null) {
            LogUtils.debug("Device is closed!");
            return true;
        }
        return false;
    }

    /**
     * The first command byte is stored as frameId and the second as the frame's cmd1 field; in
     * replies that same field holds the status values that both execCmd overloads switch on.
     */
    private FrameData initFrameData(byte cmd1, byte cmd2, byte[] data) {
        FrameData frame = new FrameData();
        frame.header = 1;
        frame.end = 3;
        frame.cmd1 = cmd2;
        frame.frameId = cmd1;
        frame.data = data;
        return frame;
    }

    private FrameData getRespFrame(String key) {
        FrameData frame = mRespList.get(key);
        // The slot is set to null rather than removed; get returns null either way, so the next
        // call sees no reply.
        if (frame != null) mRespList.put(key, null);

        return frame;
    }

    private void setRespFrame(String key, FrameData value) {
        mRespList.put(key, value);
    }
}
