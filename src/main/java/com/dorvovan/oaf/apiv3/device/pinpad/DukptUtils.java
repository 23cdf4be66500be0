/*
 * Wraps the native DDI calls in GeneralDdi and Ddi for a PIN pad's DUKPT keys: injecting a key,
 * reading and stepping the KSN, encrypting and decrypting data, building PIN blocks, computing
 * MACs and deleting keys. Every method is static and shares no state; each builds the native
 * arguments, calls the DDI and hands back either the native status or a result buffer (null when
 * the status is not 0). Most methods split one key index into a group and an index, and pick DES
 * when generateKeyTypeEnum is 2TDEA or 3TDEA and AES otherwise. All but dukptCalculatePinP2PE put
 * each native call between ddi_dukpt_open and ddi_dukpt_close with the same mode value.
 */
package com.dorvovan.oaf.apiv3.device.pinpad;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.xinguodu.ddiinterface.Ddi;
import com.xinguodu.ddiinterface.GeneralDdi;

import java.util.Arrays;

/***************************************************************
 *
 * 类描述：dukpt工具类
 *
 ***************************************************************/
public class DukptUtils {

    //X98
    private static final byte X98 = 0;
    //X919 - unilateral
    private static final int X9_19 = 5;
    //CBC
    private static final int CBC = 4;

    /**
     * AES KEY TYPE
     * AES-128,AES-192,AES-256
     */
    private static final int AES_DUKPT_MODE_KEY_TYPE_AES128 = 2;
    private static final int AES_DUKPT_MODE_KEY_TYPE_AES192 = 3;
    private static final int AES_DUKPT_MODE_KEY_TYPE_AES256 = 4;

    private static final int AES_DUKPT_MODE_KEY_TYPE_2TDEA = 0;
    private static final int AES_DUKPT_MODE_KEY_TYPE_3TDEA = 1;
    private static final int AES_CMAC = 6;
    private static final int DUKPT_ALGOID_TYPE_IPEK = 1;
    private static final int DUKPT_ALGOID_TYPE_BDK = 2;
    private static final byte AES_USAGE_MESS_AUTH_GENER = 2;//Message Authentication (generation, both sides)
    private static final byte AES_USAGE_MESS_AUTH_VERIF = 3;//Message Authentication (verification, both sides)
    private static final byte AES_USAGE_MESS_AUTH_BOTH_WAYS = 4;//Message Authentication (generation & verification, both sides)
    private static final byte AES_USAGE_DATA_ENC = 5;//Data encryption (both sides)
    private static final byte AES_USAGE_DATA_BOTH = 7;//Data encryption (both sides)

    //如果是AES DUKPT的Compatibility模式，它的SERIAL NUMBER（KSN）的长度最大10个字节（80 bits）
    /*
     *从左到右，KSN第1-20位，用于 BDK/密钥标识
     *右边 KSN第21-23位，表示AES的兼容mode
     *24-32位用于 Transaction counter的最高位，普通AES模式的该位都为0.
     *33–80: These bits contain the Transaction Counter (TC).
     */
    private static final int AES_DUKPT_COMPATIBILITY_KSN_LEN = 10;
    //8 byte (64 bits) secure random number. Its minimal length is half of the session key length.
    private static final int AES_DUKPT_NORMAL_KSN_LEN = 12;
    /**
     * Values sent as the native algoid argument by dukptKeyInject: 2 when the supplied key is a
     * BDK, 1 when it is an IPEK.
     */
    private static final int BDK_TYPE = 2;
    private static final int IPEK_TYPE = 1;
    private static final byte ECB1 = 0;
    private static final int DUKPT_CALC_MODE_CBC = 1;

    // KSN Length
    private static final int DES_DUKPT_KSN_LEN = 10;

    /**
     * Values for the native algtype argument: 0 for DES DUKPT, 1 for AES normal mode, 2 for AES
     * compatibility mode; only dukptKeyInject ever selects 2.
     */
    private static final int DUKPT_ALGTYPE_DES = 0;
    private static final int DUKPT_ALGTYPE_AES_NORMAL = 1;
    private static final int DUKPT_ALGTYPE_AES_COMPATIBILITY = 2;

    private static final int ECB = 3;
    private static final int ECB2 = 1;
    private static final int ECB3 = 2;
    private static final byte DUKPT_CALC_MODE_ECB = 0;

    /**
     * Bit fields OR-ed into the PIN block mode word: bit 31 picks the card number handling, bits
     * 8-15 hold the PIN block format, and the key type value from the enum fills the low bits.
     */
    private static final int DUKPT_MODE_CARD_TYPE_PAN_8 = 0x00000000;
    private static final int DUKPT_MODE_CARD_TYPE_PAN_6 = 0x40000000;
    static final int DUKPT_MODE_CARD_TYPE_PAN_ALL = 0x80000000;
    static final int DUKPT_MODE_PIN_FORMAT_PINBLOCK0 = 0x00000000;
    static final int DUKPT_MODE_PIN_FORMAT_PINBLOCK1 = 0x00000100;
    static final int DUKPT_MODE_PIN_FORMAT_PINBLOCK2 = 0x00000200;
    static final int DUKPT_MODE_PIN_FORMAT_PINBLOCK3 = 0x00000300;
    static final int DUKPT_MODE_PIN_FORMAT_PINBLOCK4 = 0x00000400;

    // 0: calculate request mode, 1: calculate response mode
    private static final int DES_REQUEST_MODE = 0;
    private static final int DES_RESPONSE_MODE = 1;

    private static final int OTHER_PIN = 1;

    /**
     * 加载Dukpt密钥
     */
    static int dukptKeyInject(int mkIdx, int tkIdx, DukptKeyTypeEnum keyType, byte[] keyData, int keyLen, byte[] ksnData, DukptAESGenerateKeyTypeEnum generateKeyTypeEnum) {

        // Unlike most methods here, group and index come in as separate arguments, mkIdx and
        // tkIdx, and are not derived from one key index.
        LogUtils.debug("AES dukpt key inject");
        int algoid = 0;
        int algtype = 0;
        if (keyType == DukptKeyTypeEnum.BDK) {
            algoid = BDK_TYPE;
        } else {
            algoid = IPEK_TYPE;
        }
        // The enum's value is used directly as the native key type byte, so the enum values must
        // match what the DDI expects.
        byte keytype = (byte) generateKeyTypeEnum.getValue();


        // For TDEA key types algtype stays 0 (DES); for AES the KSN length picks the mode, so a
        // 12-byte KSN gives normal mode and any other length, such as a 10-byte KSN, gives
        // compatibility mode.
        if (!(generateKeyTypeEnum == DukptAESGenerateKeyTypeEnum.DUKPT_MODE_KEY_TYPE_2TDEA ||
                generateKeyTypeEnum == DukptAESGenerateKeyTypeEnum.DUKPT_MODE_KEY_TYPE_3TDEA)) {
            if (ksnData.length == AES_DUKPT_NORMAL_KSN_LEN) {
                algtype = DUKPT_ALGTYPE_AES_NORMAL;
            } else {
                algtype = DUKPT_ALGTYPE_AES_COMPATIBILITY;
            }
        }


        int ret = -1;
        GeneralDdi.ddi_dukpt_open(0);
        LogUtils.debug("mode:{} algtype:{} group:{} index:{} algoid:{} keytype:{}", 0, algtype, mkIdx, tkIdx, (byte) algoid, keytype);
        // keyLen and the KSN length are narrowed to byte, so a value above 127 would reach the DDI
        // as a negative number.
        ret = GeneralDdi.ddi_dukpt_inject_key(/*mode*/0, algtype, (byte) mkIdx, (byte) tkIdx, (byte) algoid, keytype, (byte) keyLen, (byte) ksnData.length, keyData, ksnData);
        GeneralDdi.ddi_dukpt_close(0);

        // The native status goes back to the caller unchanged; no exception handling here, so a
        // native failure that throws propagates.
        return ret;
    }

    /**
     * Calls ddi_dukpt_add_ksn with a final argument of 1 for one key slot; any exception, missing
     * method or missing native library is only printed, so the caller gets no sign of failure.
     */
    static void dukptKsnIncrease(int mKeyIdx, DukptAESGenerateKeyTypeEnum generateKeyTypeEnum) {
        byte tkId;
        byte mkId;

        // Key index split used throughout: below 10 maps to group 0 with the same index, 10 or
        // more maps to group 1 with the index minus 10; for example 3 gives group 0 index 3 and 12
        // gives group 1 index 2.
        if (mKeyIdx < 10) {
            mkId = (byte) 0;
            tkId = (byte) mKeyIdx;
        } else {
            mkId = (byte) 1;
            tkId = (byte) (mKeyIdx - 10);
        }
        try {
            // algtype is 1 (AES) unless the key type is 2TDEA or 3TDEA, in which case it is 0
            // (DES).
            int algtype = 1;
            if (generateKeyTypeEnum == DukptAESGenerateKeyTypeEnum.DUKPT_MODE_KEY_TYPE_2TDEA ||
                    generateKeyTypeEnum == DukptAESGenerateKeyTypeEnum.DUKPT_MODE_KEY_TYPE_3TDEA) {
                algtype = 0;
            }
            GeneralDdi.ddi_dukpt_open(/*mode*/0);
            GeneralDdi.ddi_dukpt_add_ksn(0, algtype, mkId, tkId, 1);
            GeneralDdi.ddi_dukpt_close(/*mode*/0);
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the slot's current KSN trimmed to the length the DDI reports, or null when the
     * native status is not 0.
     */
    static byte[] dukptCurrentKsn(int mKeyIdx, DukptAESGenerateKeyTypeEnum generateKeyTypeEnum) {
        byte mkId;
        byte tkId;

        if (mKeyIdx < 10) {
            mkId = (byte) 0;
            tkId = (byte) mKeyIdx;
        } else {
            mkId = (byte) 1;
            tkId = (byte) (mKeyIdx - 10);
        }
        int ret;
        // The DDI writes into this 16-byte buffer; if it reported a longer length,
        // Arrays.copyOfRange would pad the returned array with zero bytes.
        byte[] ksnData = new byte[16];
        int[] ksnLen = new int[1];


        int algtype = DUKPT_ALGTYPE_AES_NORMAL;
        if (generateKeyTypeEnum == DukptAESGenerateKeyTypeEnum.DUKPT_MODE_KEY_TYPE_2TDEA ||
                generateKeyTypeEnum == DukptAESGenerateKeyTypeEnum.DUKPT_MODE_KEY_TYPE_3TDEA) {
            algtype = 0;
        }
        byte[] currntKsn = null;

        GeneralDdi.ddi_dukpt_open(0);
        ret = GeneralDdi.ddi_dukpt_get_ksn(0, algtype, mkId, tkId, ksnLen, ksnData);

        LogUtils.debug("ddi_dukpt_get_ksn result:{} ksnLen:{}", ret, ksnLen[0]);

        // Closing before the status check means the device is closed on both success and failure
        // paths.
        GeneralDdi.ddi_dukpt_close(0);

        // Only need ksnlen
        if (ret == 0) {
            // For example a reported length of 12 returns exactly the first 12 bytes of the
            // buffer.
            currntKsn = Arrays.copyOfRange(ksnData, 0, ksnLen[0]);
        }

        return currntKsn;
    }

    /*
     *   algtype:dukpt算法类型 0表示des dukpt,1表示aes dukpt
     *   group:中央密钥ID
     *   index:终端密钥ID
     *   in_request_mode:通讯类型
     *   calc_mode:输入计算的模式。0表示ecb，1表示cbc
     *   indata:输入数据
     *   inDataLen:输入数据长度
     *   outdata:输出数据
     *   out_len:输出数据长度
     */
    static byte[] dukptEncrypt(int mKeyIdx, DukptKeyModeEnum mkeyMode, byte[] data, int dataLen,
                               DesAlgorithmModeEnum mode, byte[] iv, DukptAESGenerateKeyTypeEnum generateKeyTypeEnum) {
        // The enum value is passed as the mode to open, calculate and close, so all three calls
        // see the same mode.
        int mode_flag = generateKeyTypeEnum.getValue();

        byte tkId;
        byte mkId;

        if (mKeyIdx < 10) {
            mkId = (byte) 0;
            tkId = (byte) mKeyIdx;
        } else {
            mkId = (byte) 1;
            tkId = (byte) (mKeyIdx - 10);
        }


        int alg_mode;
        LogUtils.debug("AES encrypt iv:{}", ByteUtils.byteArray2HexString(iv));

        byte request_mode;

        // ECB maps to calc mode 0; every other DesAlgorithmModeEnum value maps to 1 (CBC).
        int cal_mode = (DesAlgorithmModeEnum.ECB == mode) ? DUKPT_CALC_MODE_ECB : DUKPT_CALC_MODE_CBC;

        // If rmv digit is not multiple of the block size (16-byte AES, 8-byte DES), will padding 0x0
        int blockLen = (generateKeyTypeEnum == DukptAESGenerateKeyTypeEnum.DUKPT_MODE_KEY_TYPE_2TDEA ||
                generateKeyTypeEnum == DukptAESGenerateKeyTypeEnum.DUKPT_MODE_KEY_TYPE_3TDEA) ? 8 : 16;
        // padding is the number of blocks, rounded up: with AES and dataLen 20, (20 + 15) / 16 = 2
        // blocks, so both buffers are 32 bytes and the last 12 input bytes stay zero; with DES,
        // (20 + 7) / 8 = 3 blocks or 24 bytes. A dataLen of 0 gives empty buffers.
        int padding = (dataLen + blockLen - 1) / blockLen;
        byte[] outdata = new byte[padding * blockLen];
        byte[] rmvDigit = new byte[padding * blockLen];
        int ret = 0;

        int[] out_len = new int[1];
        // Only the first dataLen bytes of data are used; if data is shorter than dataLen,
        // arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(data, 0, rmvDigit, 0, dataLen);


        // AES uses usage code 5 for REQUEST and 7 for any other key mode; TDEA keys use 0 for
        // REQUEST and 1 otherwise.
        if (!(generateKeyTypeEnum == DukptAESGenerateKeyTypeEnum.DUKPT_MODE_KEY_TYPE_2TDEA ||
                generateKeyTypeEnum == DukptAESGenerateKeyTypeEnum.DUKPT_MODE_KEY_TYPE_3TDEA)) {
            /*
             * AES 如果是normal模式
             *  5: data encryption (request)
             *  7: data encryption (both sides)
             */

            if (DukptKeyModeEnum.REQUEST.equals(mkeyMode)) {
                request_mode = AES_USAGE_DATA_ENC;
            } else {
                request_mode = AES_USAGE_DATA_BOTH;
            }

            alg_mode = DUKPT_ALGTYPE_AES_NORMAL;
        } else {
            request_mode = (byte) (DukptKeyModeEnum.REQUEST.equals(mkeyMode) ? DES_REQUEST_MODE : DES_RESPONSE_MODE);
            alg_mode = DUKPT_ALGTYPE_DES;
        }

        GeneralDdi.ddi_dukpt_open(/*mode*/mode_flag);
        LogUtils.debug("mode:{} algtype:{} group:{} index:{} request_mode:{} calc_mode:{}", mode_flag, alg_mode, mkId, tkId, request_mode, (byte) cal_mode);
        // The full padded length is sent, not dataLen, so the zero padding is encrypted too;
        // out_len is only logged, and the whole padded outdata is returned whatever length the DDI
        // reports.
        ret = GeneralDdi.ddi_dukpt_calculate_data(mode_flag, alg_mode, mkId, tkId, request_mode, (byte) cal_mode, iv, rmvDigit.length, rmvDigit, out_len, outdata);
        GeneralDdi.ddi_dukpt_close(mode_flag);
        LogUtils.debug("ddi_dukpt_calculate_data result:{} outLen:{}", ret, out_len[0]);


        // Any nonzero native status yields null rather than a partial buffer.
        if (ret == 0) {
            return outdata;
        } else {
            return null;
        }
    }

    /*
     *   mode:0表示ECB，1表示其他模式
     *   algtype:dukpt算法类型 0表示des dukpt,1表示aes dukpt
     *   group:中央密钥ID
     *   index:终端密钥ID
     *   in_request_mode:通讯类型
     *   indata:输入数据
     *   inDataLen:输入数据长度
     *   outdata:输出数据
     */
    static byte[] dukptDecrypt(int mKeyIdx, DesAlgorithmModeEnum mode, DukptKeyModeEnum mkeyMode, byte[] data, int dataLen, byte[] iv, DukptAESGenerateKeyTypeEnum generateKeyTypeEnum) {

        // 1: ECB, 0: other modes
        int flag = (DesAlgorithmModeEnum.ECB == mode) ? 1 : 0;


        byte tkId;
        byte mkId;

        if (mKeyIdx < 10) {
            mkId = (byte) 0;
            tkId = (byte) mKeyIdx;
        } else {
            mkId = (byte) 1;
            tkId = (byte) (mKeyIdx - 10);
        }

        int padding = 0;
        int alg_mode;

        LogUtils.debug("dukptDecrypt iv:{}", ByteUtils.byteArray2HexString(iv));


        byte request_mode;

        // Usage codes match dukptEncrypt, but here padding holds the padded byte count itself, not
        // a block count: dataLen 20 becomes 32 for AES and 24 for DES.
        if (!(generateKeyTypeEnum == DukptAESGenerateKeyTypeEnum.DUKPT_MODE_KEY_TYPE_2TDEA ||
                generateKeyTypeEnum == DukptAESGenerateKeyTypeEnum.DUKPT_MODE_KEY_TYPE_3TDEA)) {
            /*
             * AES 如果是normal模式
             *  5: data encryption (request)
             *  7: data encryption (both sides)
             */
            if (DukptKeyModeEnum.REQUEST.equals(mkeyMode)) {
                request_mode = AES_USAGE_DATA_ENC;
            } else {
                request_mode = AES_USAGE_DATA_BOTH;
            }

            // Pad to a multiple of 16 bytes
            padding = (dataLen + 15) / 16;
            padding = padding * 16;
            alg_mode = DUKPT_ALGTYPE_AES_NORMAL;
        } else {
            request_mode = (byte) (DukptKeyModeEnum.REQUEST.equals(mkeyMode) ? DES_REQUEST_MODE : DES_RESPONSE_MODE);

            // If rmv digit is not multiple of 8-byte, will padding 0x0
            padding = (dataLen + 7) / 8;
            padding = padding * 8;
            alg_mode = DUKPT_ALGTYPE_DES;
        }
        int ret = -1;
        byte[] outdata = new byte[padding];

        byte[] rmvDigit = new byte[padding];
        // As in encryption, bytes past dataLen are zero, and data shorter than dataLen makes
        // arraycopy throw.
        System.arraycopy(data, 0, rmvDigit, 0, dataLen);

        // ECB2 is 1, so XOR with flag inverts it: ECB (flag 1) gives mode 0 and any other mode
        // (flag 0) gives mode 1, matching the 0-means-ECB rule in the comment above this method.
        int mode_flag = ECB2 ^ flag;


        GeneralDdi.ddi_dukpt_open(/*mode*/mode_flag);
        LogUtils.debug("mode:{} algtype:{} group:{} index:{} request_mode:{}", mode_flag, alg_mode, mkId, tkId, request_mode);
        // The decrypt call takes group, index, mode, IV and usage code but no algtype, so alg_mode
        // only reaches the log.
        ret = GeneralDdi.ddi_dukpt_decrypt(mkId, tkId, (byte) mode_flag, iv, request_mode, rmvDigit, rmvDigit.length, outdata);
        GeneralDdi.ddi_dukpt_close(mode_flag);

        LogUtils.debug("ddi_dukpt_decrypt result:{}", ret);

        if (ret == 0) {
            return outdata;
        } else {
            return null;
        }
    }

    /**
     * Writes the PIN block into the caller's pinBlock array and returns the native status; group
     * and index are taken directly from mkIdx and tkIdx.
     */
    static int dukptCalculatePin(int mkIdx, int tkIdx, PinAlgorithmModeEnum pinAlgorithmMode, DukptAESGenerateKeyTypeEnum generateKeyTypeEnum,
                                 DukptAlgorithmModeEnum dukptAlgorithmMode, byte[] cardNo, byte[] pinBlock) {
        LogUtils.debug("dukptCalculatePin PinAlgorithmModeEnum:{}", pinAlgorithmMode);

        /*
         * 加密方式，位元以下定义：
         *   bit0~3:
         *       0: bdk type 2tdea
         *       1: bdk type 3tdea
         *       2: bdk type aes-128
         *       3: bdk type aes-192
         *       4: bdk type aes-256
         *   bit8~15:pin block format definition
         *       0: ISO-9564 format 0 (NORMAL)
         *       1: ISO-9564 format 1
         *       2: ISO-9564 format 2
         *       3: ISO-9564 format 3
         *       4: ISO-9564 format 4
         *   bit31: 是否计算所有的卡号，
         *       0，不计算，仍然以pan定义的bit计算，
         *       1，计算pin block中所有的卡号
         */

        int flag = 0;
        // A null pinAlgorithmMode leaves flag at 0, the same bits as format 0; formats 1 to 4 set
        // bits 8-15, e.g. ISO9564FMT3 gives 0x300.
        if (pinAlgorithmMode != null) {
            switch (pinAlgorithmMode) { //ISO9564FMT1-ISO9564FMT4
                case ISO9564FMT1:
                    flag = DUKPT_MODE_PIN_FORMAT_PINBLOCK1;
                    break;
                case ISO9564FMT2:
                    flag = DUKPT_MODE_PIN_FORMAT_PINBLOCK2;
                    break;
                case ISO9564FMT3:
                    flag = DUKPT_MODE_PIN_FORMAT_PINBLOCK3;
                    break;
                case ISO9564FMT4:
                    flag = DUKPT_MODE_PIN_FORMAT_PINBLOCK4;
                    break;
                default:
                    flag = DUKPT_MODE_PIN_FORMAT_PINBLOCK0;
                    break;
            }
        }

        // An 8-byte card number uses the PAN bits; any other length uses all card number digits
        if (cardNo.length == 8) {
            // Example: format 1 with an 8-byte card number gives 0x100 | key type value; any other
            // length adds 0x80000000, which makes flag a negative int. A null cardNo throws here.
            flag |= generateKeyTypeEnum.getValue() | DUKPT_MODE_CARD_TYPE_PAN_8;
        } else {
            flag |= generateKeyTypeEnum.getValue() | DUKPT_MODE_CARD_TYPE_PAN_ALL;
        }


        int[] pin_block_len = new int[1];

        // DES unless the key type is one of the AES types, in which case AES normal mode is used.
        int algtype = DUKPT_ALGTYPE_DES;

        if (!(generateKeyTypeEnum == DukptAESGenerateKeyTypeEnum.DUKPT_MODE_KEY_TYPE_2TDEA ||
                generateKeyTypeEnum == DukptAESGenerateKeyTypeEnum.DUKPT_MODE_KEY_TYPE_3TDEA)) {
            algtype = DUKPT_ALGTYPE_AES_NORMAL;
        }


        LogUtils.debug("mode:{} algtype:{} group:{} index:{} pin_algorithm:{}", flag, algtype, mkIdx, tkIdx, X98);
        LogUtils.debug("cardnolen:{} cardno:{}", cardNo.length, ByteUtils.byteArray2HexString(cardNo));

        int ret;

        // pinBlock must be large enough for the DDI output; pin_block_len is only logged and not
        // returned.
        GeneralDdi.ddi_dukpt_open(/*mode*/flag);
        ret = GeneralDdi.ddi_dukpt_calculate_pinblock(/*mode*/flag, algtype, (byte) mkIdx, (byte) tkIdx, X98, cardNo.length, cardNo, pin_block_len, pinBlock);
        GeneralDdi.ddi_dukpt_close(flag);
        LogUtils.debug("ddi_dukpt_calculate_pinblock result:{} pinBlockLen:{}", ret, pin_block_len[0]);
        return ret;
    }

    /**
     * Same format and key type bits as dukptCalculatePin, but no card number is sent (length 0 and
     * null), the call goes to Ddi without an open or close, and an exception or missing method
     * turns into -1.
     */
    static int dukptCalculatePinP2PE(int mkIdx, int tkIdx, PinAlgorithmModeEnum pinAlgorithmMode, DukptAESGenerateKeyTypeEnum generateKeyTypeEnum,
                                     DukptAlgorithmModeEnum dukptAlgorithmMode, byte[] pinBlock) {
        LogUtils.debug("dukptCalculatePin PinAlgorithmModeEnum:{}", pinAlgorithmMode);


        byte tkId;
        byte mkId;
        int flag = 0;
        if (pinAlgorithmMode != null) {
            switch (pinAlgorithmMode) { //ISO9564FMT1-ISO9564FMT4
                case ISO9564FMT1:
                    flag = DUKPT_MODE_PIN_FORMAT_PINBLOCK1;
                    break;
                case ISO9564FMT2:
                    flag = DUKPT_MODE_PIN_FORMAT_PINBLOCK2;
                    break;
                case ISO9564FMT3:
                    flag = DUKPT_MODE_PIN_FORMAT_PINBLOCK3;
                    break;
                case ISO9564FMT4:
                    flag = DUKPT_MODE_PIN_FORMAT_PINBLOCK4;
                    break;
                default:
                    flag = DUKPT_MODE_PIN_FORMAT_PINBLOCK0;
                    break;
            }
        }
        // No card-number bits are set here, so bit 31 is clear and flag is just key type value
        // plus format bits.
        flag = generateKeyTypeEnum.getValue() | flag;
        int[] pin_block_len = new int[1];
        int algtype;
        if (generateKeyTypeEnum == DukptAESGenerateKeyTypeEnum.DUKPT_MODE_KEY_TYPE_2TDEA ||
                generateKeyTypeEnum == DukptAESGenerateKeyTypeEnum.DUKPT_MODE_KEY_TYPE_3TDEA) {
            algtype = DUKPT_ALGTYPE_DES;
        } else {
            algtype = DUKPT_ALGTYPE_AES_NORMAL;
        }

        LogUtils.debug("mode:{} algtype:{} group:{} index:{} pin_algorithm:{}", flag, algtype, mkIdx, tkIdx, X98);
        int ret = -1;
        LogUtils.debug("==========SRED PINBLOCK==========");
        // Group and index are narrowed to byte directly, without the split at 10 used elsewhere.
        mkId = (byte) mkIdx;
        tkId = (byte) tkIdx;

        try {
            ret = Ddi.ddi_dukpt_calculate_pinblock(flag, algtype, mkId, tkId, X98,
                    0, null, pin_block_len, pinBlock);
        } catch (Exception | NoSuchMethodError e) {
            e.printStackTrace();
            ret = -1;
        }
        LogUtils.debug("ddi_dukpt_calculate_pinblock result:{} pinBlockLen:{}", ret, pin_block_len[0]);
        return ret;
    }

    /*
     * "algtype":密钥类型，1表示AES，0表示DES
     * "group",
     * "index"
     * "request": AES: 2, 3, 4; DES: 0 request, 1 response
     * "mechanism", :3 ECB, 4 CBC, 5 X9.19, 6 AES-CMAC
     * "length", :长度
     * "data":需要计算的数据
     * "macdata":返回计算后的MAC 数据
     */
    static byte[] dukptCalculateMac(int mKeyIdx, DukptKeyModeEnum mkeyMode, byte[] calcMacData, MacAlgorithmModeEnum mode, DukptAESGenerateKeyTypeEnum generateKeyTypeEnum) {
        LogUtils.debug("dukptCalculateMac mKeyIdx:{} keyMode:{} macMode:{} generateKeyTypeEnum:{}", mKeyIdx, mkeyMode, mode, generateKeyTypeEnum);
        // The key type value is the mode for open, calculate and close, as in dukptEncrypt.
        int flag = generateKeyTypeEnum.getValue();
        int ret = -1;
        byte request_mode;
        byte tkId;
        byte mkId;
        // Master key id
        if (mKeyIdx < 10) {
            mkId = (byte) 0;
            tkId = (byte) mKeyIdx;
        } else {
            mkId = (byte) 1;
            tkId = (byte) (mKeyIdx - 10);
        }

        int mechanism;
        // Any MacAlgorithmModeEnum other than CBC, X919 and AES_CMAC falls back to mechanism 3
        // (ECB); a null mode throws from the switch.
        switch (mode) {
            case CBC:
                mechanism = 4;
                break;
            case X919:
                mechanism = 5;
                break;
            case AES_CMAC:
                mechanism = 6;
                break;
            default:
                mechanism = 3;
                break;
        }
        /*
         * 所选的密钥及算法属性:
         *   algtype:dukpt密钥算法类型0表示dukpt TDES, 1表示dukpt AES
         */
        int alg_mode;


        byte[] macdata;
        // AES keys use usage 2 for REQUEST, 3 for RESPONSE and 4 for any other key mode, with a
        // 16-byte MAC buffer; TDEA keys use 0 for REQUEST and 1 otherwise, with an 8-byte buffer.
        if (!(generateKeyTypeEnum == DukptAESGenerateKeyTypeEnum.DUKPT_MODE_KEY_TYPE_2TDEA ||
                generateKeyTypeEnum == DukptAESGenerateKeyTypeEnum.DUKPT_MODE_KEY_TYPE_3TDEA)) {

            switch (mkeyMode) {
                // for request
                case REQUEST:
                    request_mode = AES_USAGE_MESS_AUTH_GENER;
                    alg_mode = DUKPT_ALGTYPE_AES_NORMAL;
                    break;
                // for response
                case RESPONSE:
                    request_mode = AES_USAGE_MESS_AUTH_VERIF;
                    alg_mode = DUKPT_ALGTYPE_AES_NORMAL;
                    break;
                default:
                    request_mode = AES_USAGE_MESS_AUTH_BOTH_WAYS;
                    alg_mode = DUKPT_ALGTYPE_AES_NORMAL;
                    break;
            }

            macdata = new byte[16];
        } else {
            // For TDEA a null mkeyMode counts as a response, because REQUEST.equals(null) is
            // false.
            request_mode = (byte) (DukptKeyModeEnum.REQUEST.equals(mkeyMode) ? DES_REQUEST_MODE : DES_RESPONSE_MODE);
            macdata = new byte[8];
            alg_mode = DUKPT_ALGTYPE_DES;
        }

        byte[] outdata = null;

        GeneralDdi.ddi_dukpt_open(/*mode*/flag);
        LogUtils.debug("mode:{} algtype:{} keyIdx:{} mac_algorithm:{} request_mode:{}", flag, alg_mode, tkId, (byte) mechanism, request_mode);
        // The whole calcMacData array is sent with its own length; unlike encryption, no zero
        // padding is added here.
        ret = GeneralDdi.ddi_dukpt_calculate_mac(flag, alg_mode, mkId, tkId, (byte) mechanism, request_mode, calcMacData.length, calcMacData, macdata);
        GeneralDdi.ddi_dukpt_close(flag);
        LogUtils.debug("ddi_dukpt_calculate_data result:{}", ret);


        // On a nonzero status the method returns outdata, which is still null.
        if (ret == 0) {
            return macdata;
        }

        return outdata;
    }

    /**
     * 删除DUKPT密钥
     *
     * @param isDeleteAllKey true：全部删除，false：单个删除
     */
    static int dukptDeleteKey(boolean isDeleteAllKey, int mKeyIdx) {
        // Passes the same value (1 to delete all, 0 for one key) as the mode to open, delete and
        // close, and still sends the derived group and index when deleting all.
        LogUtils.debug("dukptDeleteKey isDeleteAllKey:{} mKeyIdx:{} ", isDeleteAllKey, mKeyIdx);
        byte tkId;
        byte mkId;
        // Master key id
        if (mKeyIdx < 10) {
            mkId = (byte) 0;
            tkId = (byte) mKeyIdx;
        } else {
            mkId = (byte) 1;
            tkId = (byte) (mKeyIdx - 10);
        }
        // Any exception, missing method or missing native library is logged and reported as -1, so
        // callers see one failure code for every cause.
        try {
            GeneralDdi.ddi_dukpt_open(isDeleteAllKey ? 1 : 0);
            int ret = GeneralDdi.ddi_dukpt_delete_key(isDeleteAllKey ? 1 : 0, mkId, tkId);
            GeneralDdi.ddi_dukpt_close(isDeleteAllKey ? 1 : 0);
            LogUtils.debug("ddi_dukpt_delete_key result:{}", ret);
            return ret;

        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            LogUtils.error("dukptDeleteKey error", e);
            return -1;
        }
    }

}
