/*
 * Drives the pinpad's secure key entry and TR-31 work key injection through the native Ddi
 * interface. Most methods open the pinpad device, send one request through ddi_pinpad_deal_cmd and
 * close the device on the success path, returning a negative code on failure. Each request is
 * built as one or more tag/length/value entries: a tag byte, a two-byte length and the value
 * bytes. initPinpadSecureKeyEntry stores the key index, component count and key type in static
 * fields that setPinpadSecureKeyEntryMode reads later, so it has to run first. injectTR31WK also
 * checks the master key against the key database, derives a slot for the work key from its TR-31
 * usage, and saves that slot in the database after the device accepts the key.
 */
package com.dorvovan.oaf.apiv3.device.pinpad;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.oaf.apiv3.device.pinpad.PinpadSecureKeyEntry.ManagerPwdInputMode;
import com.dorvovan.oaf.apiv3.device.pinpad.PinpadSecureKeyEntry.SecureEntryKeyTypeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.PinpadSecureKeyEntry.SecureKeyEntryModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.db.DBUtils;
import com.dorvovan.oaf.apiv3.device.pinpad.db.bean.KeyBean;
import com.xinguodu.ddiinterface.Ddi;

import java.util.Arrays;

/**
 * The type Secure key entry util.
 */
public class SecureKeyEntryUtil {

    private static final String TAG = "SecureKeyEntryUtil";

    /**
     * MODE is the mode argument for every device open and close, and MODE_SECURE_KEY_ENTRY is the
     * mode argument for every deal_cmd request in this class.
     */
    private static final int MODE = 0;
    private static final int MODE_INPUT_PWD = 0x00;
    private static final int MODE_INPUT_KEY = 0x01;
    private static final int MODE_SECURE_KEY_ENTRY = 0x10;

    /**
     * Tag bytes placed at the start of each tag/length/value entry in a request buffer.
     */
    private static final byte TAG_PARAMETER_INPUT_MODE = 0x01;
    private static final byte TAG_SET_NEED_MANAGER_PWD = 0x02;
    private static final byte TAG_GET_NEED_MANAGER_PWD = 0x03;
    private static final byte TAG_GET_STATUS = 0x04;
    private static final byte TAG_MANAGER_NUM = 0x05;
    private static final byte TAG_MANAGER_INPUT_MODE = 0x06;
    private static final byte TAG_KEY_INDEX = 0x07;
    private static final byte TAG_KEY_COMPONENT_NUM = 0x08;
    private static final byte TAG_KEY_TYPE = 0x09;
    private static final byte TAG_KEY_COMPONENT_KCV = 0x0A;
    private static final byte TAG_INPUT_FINISH = 0x0B;

    /**
     * Command codes passed as the command argument of ddi_pinpad_deal_cmd, one per kind of
     * request.
     */
    private static final int CMD_SET_INPUT_MODE = 0x01;
    private static final int CMD_SET_NEED_MANAGER_PWD = 0x02;
    private static final int CMD_GET_STATUS = 0x03;
    private static final int CMD_SET_MANAGER_PARAMETER = 0x04;
    private static final int CMD_MANAGER_PWD = 0x05;
    private static final int CMD_SET_KEY_PARAMETER = 0x06;
    private static final int CMD_GET_KCV = 0x07;
    private static final int CMD_CANCEL_INPUT = 0x08;
    private static final int CMD_INJECT_TR31_KEY = 0x09;

    private static final int PWD_CHECK_MANAGER_A = 0x00;
    private static final int PWD_MANAGER_A_FIRST_INPUT = 0x01;
    private static final int PWD_MANAGER_A_SECOND_INPUT = 0x02;
    private static final int PWD_CHECK_MANAGER_B = 0x03;
    private static final int PWD_MANAGER_B_FIRST_INPUT = 0x04;
    private static final int PWD_MANAGER_B_SECOND_INPUT = 0x05;
    private static final int PWD_CHECK_MANAGER_C = 0x06;
    private static final int PWD_MANAGER_C_FIRST_INPUT = 0x07;
    private static final int PWD_MANAGER_C_SECOND_INPUT = 0x08;

    /**
     * Shared static state written by initPinpadSecureKeyEntry and read by
     * setPinpadSecureKeyEntryMode. If init has not run, the defaults apply: index 0, two
     * components and DES.
     */
    private static int keyIndex = 0;
    private static int keyComponentNum = 2;
    private static SecureEntryKeyTypeEnum keyTypeEnum = SecureEntryKeyTypeEnum.SECURE_ENTRY_KEY_TYPE_ENUM_DES;

    /**
     * Sets pinpad layout.
     *
     * @param mode   the mode
     * @param layout the layout
     * @return the pinpad layout
     */
    static int setPinpadLayout(int mode, int[] layout) {
        // Passes the mode and layout straight to the native call and returns its code unchanged.
        int ret = Ddi.ddi_enter_pinMode(mode, layout);
        LogUtils.debug("ddi_enter_pinMode ret:{}", ret);

        return ret;
    }

    /**
     * Gets pinpad layout random.
     *
     * @param random the byte
     * @return the pinpad layout random
     */
    static int getPinpadLayoutRandom(byte[] random) {
        // The native call fills the caller's buffer; its required size is set by the native side,
        // not checked here.
        int ret = Ddi.ddi_pin_getPinRandom(random);
        LogUtils.debug("ddi_pin_getPinRandom ret:{}", ret);

        return ret;
    }

    /**
     * Sets random mode.
     *
     * @param mode the mode
     */
    static void setRandomMode(int mode) {
        // The native result is discarded, so the caller cannot detect a failure here.
        Ddi.ddi_pin_set_random_mode(mode);
    }

    /**
     * Init pinpad secure key entry int.
     *
     * @param needManagerPwd     the need manager pwd
     * @param keyIndex           the key index
     * @param keyTypeEnum        the key type enum
     * @param keyComponentNumber the key component number
     * @return the int
     */
    static int initPinpadSecureKeyEntry(boolean needManagerPwd, int keyIndex,
                                        SecureEntryKeyTypeEnum keyTypeEnum, int keyComponentNumber) {
        int ret;
        // The parameters are stored before the device is opened, so they persist for
        // setPinpadSecureKeyEntryMode even if a later step fails.
        SecureKeyEntryUtil.keyComponentNum = keyComponentNumber;
        SecureKeyEntryUtil.keyIndex = keyIndex;
        SecureKeyEntryUtil.keyTypeEnum = keyTypeEnum;

        // 1.input parameter
        LogUtils.debug("SecureKeyEntryUtilinitPinpadSecureKeyEntry isCheckPassword:{}", needManagerPwd);
        LogUtils.debug("SecureKeyEntryUtilinitPinpadSecureKeyEntry keyIndex:{}", keyIndex);
        LogUtils.debug("SecureKeyEntryUtilinitPinpadSecureKeyEntry keyTypeEnum:{}", keyTypeEnum);
        LogUtils.debug("SecureKeyEntryUtilinitPinpadSecureKeyEntry keyComponentNum:{}", keyComponentNumber);

        // 2.open pinpad
        int[] devhandle = new int[10];
        ret = Ddi.ddi_pinpad_opendevice(MODE, devhandle);
        LogUtils.debug("SecureKeyEntryUtilddi_pinpad_opendevice ret:{}", ret);
        if (ret != 0) {
            return -7999;
        }
        LogUtils.debug("SecureKeyEntryUtilddi_pinpad_opendevice devhandle:{}", devhandle[0]);

        // 3.set password secure key entry
        byte[] cmd = new byte[512];
        // Tag 0x02 with length 0x0001; the value byte is inverted from the flag: 0 means a manager
        // password is required, 1 means it is not.
        cmd[0] = TAG_SET_NEED_MANAGER_PWD;
        cmd[1] = 0;
        cmd[2] = 1;
        if (needManagerPwd) {
            cmd[3] = 0;
        } else {
            cmd[3] = 1;
        }
        byte[] restult = new byte[128];
        int[] len = new int[1];

        LogUtils.debug("SecureKeyEntryUtilset need password data:{}", ByteUtils.byteArray2HexString(cmd));
        // The length argument 4 limits the request to the single 4-byte entry; the rest of the
        // 512-byte buffer is not sent.
        ret = Ddi.ddi_pinpad_deal_cmd(devhandle[0], MODE_SECURE_KEY_ENTRY, CMD_SET_NEED_MANAGER_PWD, 4, cmd, len, restult);
        LogUtils.debug("SecureKeyEntryUtilset need password result:{}", ret);
        if (ret != 0) {
            return -7999;
        }

        // 4.get secure key entry info
        boolean isFirstRun = true;
        // The status query is only sent when a manager password is required; otherwise isFirstRun
        // stays true but is never used.
        if (needManagerPwd) {
            cmd = new byte[512];
            cmd[0] = TAG_GET_STATUS;
            cmd[1] = 0;
            cmd[2] = 1;
            cmd[3] = 0;
            restult = new byte[128];
            len = new int[1];
            LogUtils.debug("SecureKeyEntryUtilget status data:{}", ByteUtils.byteArray2HexString(cmd));
            ret = Ddi.ddi_pinpad_deal_cmd(devhandle[0], MODE_SECURE_KEY_ENTRY, CMD_GET_STATUS, 4, cmd, len, restult);
            LogUtils.debug("SecureKeyEntryUtilget status result:{}", ret);
            if (ret != 0) {
                return -7999;
            }
            LogUtils.debug("SecureKeyEntryUtilget status tmpResult:{}", ByteUtils.byteArray2HexString(restult));
            // The reply uses the same header layout as the request, so offset 3 is the first value
            // byte after the tag and two length bytes. Zero means no manager password has been set
            // yet.
            isFirstRun = restult[3] != 0 ? false : true;
            LogUtils.debug("SecureKeyEntryUtilget status isFirstRun:{}", isFirstRun);
        }

        // 4.close pinpad
        ret = Ddi.ddi_pinpad_closedevice(MODE, devhandle);
        LogUtils.debug("SecureKeyEntryUtilddi_pinpad_closedevice ret:{}", ret);
        // With a password required this method never returns 0: it returns -7012 when the status
        // byte was zero and -7013 otherwise. Only the no-password path returns 0. The close result
        // is logged but does not affect the return value.
        if (needManagerPwd) {
            if (isFirstRun) {
                return -7012;
            }

            return -7013;
        }

        return 0;
    }

    /**
     * Sets pinpad secure key entry mode.
     *
     * @param mode the mode
     * @return the pinpad secure key entry mode
     */
    static int setPinpadSecureKeyEntryMode(SecureKeyEntryModeEnum mode) {
        int ret;
        int[] devhandle = new int[10];
        LogUtils.debug("SecureKeyEntryUtilsetPinpadSecureKeyEntryMode secureKeyEntryMode:{}", mode);

        // 1.open pinpad
        ret = Ddi.ddi_pinpad_opendevice(MODE, devhandle);
        LogUtils.debug("SecureKeyEntryUtilddi_pinpad_opendevice ret:{}", ret);
        if (ret != 0) {
            return -7999;
        }
        LogUtils.debug("SecureKeyEntryUtilddi_pinpad_opendevice devhandle:{}", devhandle[0]);

        byte[] cmd = new byte[512];
        byte[] result = new byte[128];
        int[] len = new int[1];

        // 2.set manager num / key info
        if (mode == SecureKeyEntryModeEnum.ENTRY_MODE_ENUM_PASSWORD) {
            cmd[0] = TAG_MANAGER_NUM;
            cmd[1] = 0;
            cmd[2] = 1;
            cmd[3] = (byte) keyComponentNum;
            LogUtils.debug("SecureKeyEntryUtilset MANAGER:{}", ByteUtils.byteArray2HexString(cmd));
            ret = Ddi.ddi_pinpad_deal_cmd(devhandle[0], MODE_SECURE_KEY_ENTRY, CMD_SET_MANAGER_PARAMETER, 4, cmd, len, result);
            LogUtils.debug("SecureKeyEntryUtilMANAGER result:{}", ret);
            if (ret != 0) {
                return -7999;
            }
        } else {
            // Key mode packs three entries into one 13-byte request: key index (5 bytes),
            // component count (4 bytes) and key type (4 bytes). The index is sent as a zero high
            // byte and a cast low byte, so only its low 8 bits survive; for example, 300 is sent
            // as 00 2C.
            cmd[0] = TAG_KEY_INDEX;
            cmd[1] = 0;
            cmd[2] = 2;
            cmd[3] = 0;
            cmd[4] = (byte) keyIndex;

            cmd[5] = TAG_KEY_COMPONENT_NUM;
            cmd[6] = 0;
            cmd[7] = 1;
            cmd[8] = (byte) keyComponentNum;

            cmd[9] = TAG_KEY_TYPE;
            cmd[10] = 0;
            cmd[11] = 1;
            // AES is sent as type value 4, and every other key type is sent as 0.
            if (keyTypeEnum == SecureEntryKeyTypeEnum.SECURE_ENTRY_KEY_TYPE_ENUM_AES) {
                cmd[12] = 4;
            } else {
                cmd[12] = 0;
            }
            LogUtils.debug("SecureKeyEntryUtilset key:{}", ByteUtils.byteArray2HexString(cmd));
            ret = Ddi.ddi_pinpad_deal_cmd(devhandle[0], MODE_SECURE_KEY_ENTRY, CMD_SET_KEY_PARAMETER, 13, cmd, len, result);
            LogUtils.debug("SecureKeyEntryUtilset key result:{}", ret);
            if (ret != 0) {
                return -7999;
            }
        }

        // 3.set input mode
        cmd = new byte[512];
        cmd[0] = TAG_PARAMETER_INPUT_MODE;
        cmd[1] = 0;
        cmd[2] = 1;
        if (mode == SecureKeyEntryModeEnum.ENTRY_MODE_ENUM_PASSWORD) {
            cmd[3] = 0;
        } else {
            cmd[3] = 1;
        }
        result = new byte[128];
        len = new int[1];

        LogUtils.debug("SecureKeyEntryUtilset input mode data:{}", ByteUtils.byteArray2HexString(cmd));
        ret = Ddi.ddi_pinpad_deal_cmd(devhandle[0], MODE_SECURE_KEY_ENTRY, CMD_SET_INPUT_MODE, 4, cmd, len, result);
        LogUtils.debug("SecureKeyEntryUtilsetPinpadSecureKeyEntryMode result:{}", ret);
        if (ret != 0) {
            return -7999;
        }

        // 4.close pinpad
        ret = Ddi.ddi_pinpad_closedevice(MODE, devhandle);
        LogUtils.debug("SecureKeyEntryUtilddi_pinpad_closedevice ret:{}", ret);

        return 0;
    }

    /**
     * Process manager password int.
     *
     * @param managerPwdInputMode the manager pwd input mode
     * @return the int
     */
    static int processManagerPassword(ManagerPwdInputMode managerPwdInputMode) {
        int ret;
        int[] devhandle = new int[10];
        // 1.open pinpad
        ret = Ddi.ddi_pinpad_opendevice(MODE, devhandle);
        LogUtils.debug("SecureKeyEntryUtilddi_pinpad_opendevice ret:{}", ret);
        if (ret != 0) {
            return -7999;
        }
        LogUtils.debug("SecureKeyEntryUtilddi_pinpad_opendevice devhandle:{}", devhandle[0]);

        byte[] cmd = new byte[512];
        byte[] result = new byte[128];
        int[] len = new int[1];
        cmd[0] = TAG_MANAGER_INPUT_MODE;
        cmd[1] = 0;
        cmd[2] = 1;
        // The enum's ordinal is sent as the value byte, so reordering the constants of
        // ManagerPwdInputMode changes what the device receives.
        cmd[3] = (byte) managerPwdInputMode.ordinal();
        LogUtils.debug("SecureKeyEntryUtilprocessManagerPassword data:{}", ByteUtils.byteArray2HexString(cmd));
        ret = Ddi.ddi_pinpad_deal_cmd(devhandle[0], MODE_SECURE_KEY_ENTRY, CMD_MANAGER_PWD, 4, cmd, len, result);
        LogUtils.debug("SecureKeyEntryUtilprocessManagerPassword result:{}", ret);
        if (ret != 0) {
            // A verification failure returns -7014 and a mismatch on the second entry returns
            // -7015. The device is closed before every error return.
            Ddi.ddi_pinpad_closedevice(MODE, devhandle);
            // Verify modes and second-entry modes map to distinct codes; any other mode that fails
            // returns the generic -7999.
            switch (managerPwdInputMode) {
                case MODE_INPUT_VERIFY_PWD_A:
                case MODE_INPUT_VERIFY_PWD_B:
                case MODE_INPUT_VERIFY_PWD_C:
                    return -7014;
                case MODE_INPUT_PWD_A_SECOND:
                case MODE_INPUT_PWD_B_SECOND:
                case MODE_INPUT_PWD_C_SECOND:
                    return -7015;
                default:
                    return -7999;
            }
        }

        // 3.close pinpad
        ret = Ddi.ddi_pinpad_closedevice(MODE, devhandle);
        LogUtils.debug("SecureKeyEntryUtilddi_pinpad_closedevice ret:{}", ret);

        return 0;
    }

    /**
     * Process key component byte [].
     *
     * @param keyComponentIndex the key component index
     * @return the byte [ ]
     */
    static byte[] processKeyComponent(int keyComponentIndex) {
        // Returns null on any failure; otherwise it returns the 4-byte check value of the
        // requested component.
        int ret;
        byte[] kcv;
        int[] devhandle = new int[10];

        // 1.open pinpad
        ret = Ddi.ddi_pinpad_opendevice(MODE, devhandle);
        LogUtils.debug("SecureKeyEntryUtilddi_pinpad_opendevice ret:{}", ret);
        if (ret != 0) {
            return null;
        }
        LogUtils.debug("SecureKeyEntryUtilddi_pinpad_opendevice devhandle:{}", devhandle[0]);

        // 2.get KCV
        byte[] cmd = new byte[512];
        byte[] result = new byte[128];
        int[] len = new int[1];
        cmd[0] = TAG_KEY_COMPONENT_KCV;
        cmd[1] = 0;
        cmd[2] = 1;
        // The component index is cast to a byte, so only its low 8 bits are sent.
        cmd[3] = (byte) keyComponentIndex;
        LogUtils.debug("SecureKeyEntryUtilprocessKeyComponent data:{}", ByteUtils.byteArray2HexString(cmd));
        ret = Ddi.ddi_pinpad_deal_cmd(devhandle[0], MODE_SECURE_KEY_ENTRY, CMD_GET_KCV, 4, cmd, len, result);
        LogUtils.debug("SecureKeyEntryUtilget kcv result:{}", ret);
        if (ret != 0) {
            return null;
        }

        // 3. return KCV
        kcv = new byte[4];
        // Skips the 3-byte tag/length header of the reply and copies value bytes 3 through 6 as
        // the check value.
        System.arraycopy(result, 3, kcv, 0, 4);
        LogUtils.debug("SecureKeyEntryUtilprocessKeyComponent tmpResult:{}", ByteUtils.byteArray2HexString(result));

        // 4.close pinpad
        ret = Ddi.ddi_pinpad_closedevice(MODE, devhandle);
        LogUtils.debug("SecureKeyEntryUtilddi_pinpad_closedevice ret:{}", ret);

        return kcv;
    }

    /**
     * Exit secure key entry int.
     *
     * @return the int
     */
    static int exitSecureKeyEntry() {
        int ret;
        int[] devhandle = new int[10];
        // 1.open pinpad
        ret = Ddi.ddi_pinpad_opendevice(MODE, devhandle);
        LogUtils.debug("SecureKeyEntryUtilddi_pinpad_opendevice ret:{}", ret);
        if (ret != 0) {
            return -7999;
        }
        LogUtils.debug("SecureKeyEntryUtilddi_pinpad_opendevice devhandle:{}", devhandle[0]);

        byte[] cmd = new byte[512];
        byte[] result = new byte[128];
        int[] len = new int[1];
        // Finish tag with value 0, sent under the cancel-input command to leave secure key entry.
        cmd[0] = TAG_INPUT_FINISH;
        cmd[1] = 0;
        cmd[2] = 1;
        cmd[3] = 0;
        LogUtils.debug("SecureKeyEntryUtilexitSecureKeyEntry data:{}", ByteUtils.byteArray2HexString(cmd));
        ret = Ddi.ddi_pinpad_deal_cmd(devhandle[0], MODE_SECURE_KEY_ENTRY, CMD_CANCEL_INPUT, 4, cmd, len, result);
        LogUtils.debug("SecureKeyEntryUtilexitSecureKeyEntry result:{}", ret);
        if (ret != 0) {
            return -7999;
        }

        // 3.close pinpad
        ret = Ddi.ddi_pinpad_closedevice(MODE, devhandle);
        LogUtils.debug("SecureKeyEntryUtilddi_pinpad_closedevice ret:{}", ret);

        return 0;
    }

    /**
     * Inject tr 31 wk int.
     *
     * @param mKeyIdx   the m key idx
     * @param tr31WKey  the tr 31 w key
     * @param outbuffer the outbuffer
     * @return the int
     */
    static int injectTR31WK(int mKeyIdx, byte[] tr31WKey,  byte[] outbuffer) {
        int ret;

        // The master key index must lie in [0, MKEY_EXTERNAL_MAX_INDEX); an index outside that
        // range returns -7002 before any device or database access.
        if(mKeyIdx < 0 || mKeyIdx >= PinPadUtils.MKEY_EXTERNAL_MAX_INDEX){
            return -7002;
        }

        // A minimum of 8 bytes guarantees that the usage bytes read below at offsets 5 and 6
        // exist.
        if(tr31WKey == null || tr31WKey.length < 8){
             return -2;
        }

        if(outbuffer == null || outbuffer.length < 8){
            return -2;
        }

        /*
         *To ensure the validity of mKeyIdx,
         * check whether the master key is in the database and underlying
         **/
        DBUtils mDBUtils = new DBUtils();
        // A missing database record is not yet an error: the native inner key store is asked
        // whether a master key exists at that index.
        KeyBean keyBean = mDBUtils.queryBymKeyIndex(mKeyIdx);

        if(keyBean == null){
            Ddi.ddi_innerkey_open();
            ret = Ddi.ddi_innerkey_ioctl_key_check(0, mKeyIdx);
            Ddi.ddi_innerkey_close();

            if(ret != 0) {
                mDBUtils.close();
                // A key that is neither in the database nor in the native store returns -7001.
                return -7001;
            }

            /*
             * The innerkey api is called successfully and the master key is loaded in the underlying.
             * Insert a database record mKeyRealIndex to mKeyIdx.
             * */
            LogUtils.debug("底层存在索引为{}的主密钥，插入数据库", mKeyIdx);
            // The new record maps the master index to itself as its real index and is added before
            // injection, so it stays in the database even if injection later fails.
            keyBean = new KeyBean(mKeyIdx,mKeyIdx,0);
            mDBUtils.addKey(keyBean);

        }

        LogUtils.debug("injectTR31WK mKeyIdx {} realmKeyIdx {}", mKeyIdx,keyBean.getmKeyRealIndex());

        WorkKeyTypeEnum workKeyTypeEnum ;

        /*
         * Parse TR31 type, PINKEY="P0",TDKEY="D0", TAKEY="M0~M8"
         * */
        if(tr31WKey[5] == (byte)0x50 && tr31WKey[6] == (byte)0x30){
            workKeyTypeEnum = WorkKeyTypeEnum.PINKEY;
        }else if(tr31WKey[5] == (byte)0x44 && tr31WKey[6] == (byte)0x30){
            workKeyTypeEnum = WorkKeyTypeEnum.TDKEY;
        }else if(tr31WKey[5] == (byte)0x4D ){
            if(tr31WKey[6] < (byte)0x30 || tr31WKey[6] > (byte)0x38){
                LogUtils.error("parse work key type error");
                return -2;
            }
            workKeyTypeEnum = WorkKeyTypeEnum.MACKEY;
        }else{
            LogUtils.error("parse work key type error");
            return -2;
        }

        LogUtils.debug("work key type：{}", workKeyTypeEnum);

        // Each master index owns four consecutive slots starting at 4*mKeyIdx: MAC keys use +0,
        // PIN keys +1 and data keys +2. For example, a PIN key under master 3 lands in slot 13.
        // The slot is stored in keyBean but only saved after the device accepts the key.
        int realmKeyIndex = 4*mKeyIdx;
        if(workKeyTypeEnum == WorkKeyTypeEnum.MACKEY){
            keyBean.setTakRealIndex(realmKeyIndex);
            LogUtils.debug("wKey is tak,idx {}", realmKeyIndex);
        }else if(workKeyTypeEnum == WorkKeyTypeEnum.PINKEY){
            realmKeyIndex += 1;
            keyBean.setTpkRealIndex(realmKeyIndex);
            LogUtils.debug("wKey is tpk,idx {}", realmKeyIndex);
        }else{
            realmKeyIndex += 2;
            keyBean.setTdkRealIndex(realmKeyIndex);
            LogUtils.debug("wKey is tdk,idx {}", realmKeyIndex);
        }

        LogUtils.debug("realIdx:{}", realmKeyIndex);

        // 1.open pinpad
        int[] devhandle = new int[10];
        ret = Ddi.ddi_pinpad_opendevice(MODE, devhandle);
        LogUtils.debug("ddi_pinpad_opendevice ret:{}", ret);
        if (ret != 0) {
            return -7999;
        }
        LogUtils.debug("ddi_pinpad_opendevice devhandle:{}", devhandle[0]);

        // 2.inject TR31 wk
        byte[] cmd = new byte[Math.max(512, 8 + tr31WKey.length + 5)];
        byte[] result = new byte[128];
        int[] responseLen = new int[1];

        // The master index is sent as two bytes produced by short2ByteArrayHigh, filling the
        // key-index entry's two-byte value.
        byte[] mkeyArray = ByteUtils.short2ByteArrayHigh((short)mKeyIdx);

        /*
         * send wk data
         * */
        int cmdlen=8+tr31WKey.length + 5;
        cmd[0] = TAG_KEY_INDEX;
        cmd[1] = 0;
        cmd[2] = 2;
        cmd[3] = mkeyArray[0];
        cmd[4] = mkeyArray[1];

        byte[] lenArray = ByteUtils.short2ByteArrayHigh((short)tr31WKey.length);
        // Tag 12 marks the key block entry, and its two-byte length is the block's length. For
        // example, an 80-byte block gives the header 0C 00 50, followed by the block at offset 8.
        cmd[5] = 12;
        cmd[6] = lenArray[0];
        cmd[7] = lenArray[1];

        System.arraycopy(tr31WKey, 0, cmd, 8, tr31WKey.length );

        byte[] indexArray = ByteUtils.short2ByteArrayHigh((short)realmKeyIndex);
        // Tag 13 follows the block and carries the derived slot as two bytes. With an 80-byte
        // block this entry starts at offset 88 and cmdlen is 93.
        int index = 8+tr31WKey.length;
        cmd[index] = 13;
        cmd[index + 1] = 0;
        cmd[index + 2] = 2;
        /*
        * the key index(high bytes)
        * */
        cmd[index + 3] = indexArray[0];
        /*
         * the key index(lower)
         * */
        cmd[index + 4] = indexArray[1];



        LogUtils.debug("the end data:{}", ByteUtils.byteArray2HexString(Arrays.copyOfRange(cmd, 0, cmdlen)));
        ret = Ddi.ddi_pinpad_deal_cmd(devhandle[0], MODE_SECURE_KEY_ENTRY, CMD_INJECT_TR31_KEY, cmdlen, cmd, responseLen, result);
        LogUtils.debug("ddi_pinpad_deal_cmd result:{}", ret);
        // The device is closed before the result is checked. On failure the method returns -1
        // without saving the work-key slot.
        Ddi.ddi_pinpad_closedevice(MODE, devhandle);
        if(ret != 0){
            mDBUtils.close();
            LogUtils.error("ddi_pinpad_deal_cmd return error");
            return -1;
        }

        // Saves the record again so that it now holds the slot set for this work key type.
        mDBUtils.addKey(keyBean);
        mDBUtils.close();
       LogUtils.debug("KCV len:{}", responseLen[0]);
        // A reply shorter than 7 bytes is copied whole. Otherwise the 3-byte header is skipped;
        // for example, responseLen 7 copies bytes 3 to 6 and returns 4. The return value is always
        // the number of bytes written to outbuffer.
        if(responseLen[0] < 7){
            System.arraycopy(result, 0, outbuffer, 0, responseLen[0]);
            return responseLen[0];
        }
        System.arraycopy(result, 3, outbuffer, 0, responseLen[0]-3);
        return responseLen[0] - 3;

    }

}
