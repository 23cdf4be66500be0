/*
 * Reads card data from the terminal's secure module in encrypted or masked form, driven by a P2PE
 * configuration held in static fields. Callers set isUseP2PE and store a configuration with
 * setP2peConfiguration. Until both are present, the processing methods return null. The two
 * processP2PEGetCardData overloads and sredGetCustomizedCipherText each derive the same key group
 * and slot, algorithm flag, DUKPT request mode, cipher mode and IV from that configuration. They
 * then call sredGetCipherData, sredGetMaskPan or the custom-rule Ddi read. Results come back as
 * hex strings of ciphertext, or as ASCII text for plaintext expiry dates and CVVs, packed into
 * ManualInputInfoEntity or CardInfoEntity.
 */
package com.dorvovan.oaf.apiv3.device.pinpad;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.oaf.apiv3.device.P2PECardEntryModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.db.DBUtils;
import com.dorvovan.oaf.apiv3.device.pinpad.db.bean.KeyBean;
import com.dorvovan.oaf.apiv3.device.reader.CardInfoEntity;
import com.dorvovan.oaf.apiv3.device.reader.CardSlotTypeEnum;
import com.dorvovan.oaf.apiv3.device.reader.ManualInputInfoEntity;
import com.dorvovan.oaf.apiv3.hsm.p2pe.P2PEAlgTypeEnum;
import com.dorvovan.oaf.apiv3.hsm.p2pe.P2PEConfiguration;
import com.dorvovan.oaf.apiv3.hsm.p2pe.P2PECustomizedEncryptionEntity;
import com.dorvovan.oaf.apiv3.hsm.p2pe.P2PECvvMode;
import com.dorvovan.oaf.apiv3.hsm.p2pe.P2PEDukptModeEnum;
import com.dorvovan.oaf.apiv3.hsm.p2pe.P2PEExpiredDateMode;
import com.dorvovan.oaf.apiv3.hsm.p2pe.P2PEKeySchemeModeEnum;
import com.dorvovan.oaf.apiv3.hsm.p2pe.P2PEManualEntryTypeEnum;
import com.dorvovan.oaf.apiv3.hsm.p2pe.P2PEPaddingConfiguration;
import com.xinguodu.ddiinterface.Ddi;

/**
 * All members are static, so the enable flag and the configuration are shared by every caller in
 * the process. A change made through one call path is seen by all later reads.
 */
public class P2PEUtils {
    /**
     * Master switch. isP2PEMode, both processP2PEGetCardData overloads and
     * sredGetCustomizedCipherText test it first. While it is false they return false or null
     * without calling the module.
     */
    public static boolean isUseP2PE;
    /**
     * Current configuration. Null means not configured, and every processing method returns null
     * while it is. The update method is then a no-op.
     */
    public static P2PEConfiguration p2peConfiguration = null;
    //ddi_security_sred
    public static int CipherType_Pan = 0;
    /**
     * Codes passed as the first argument of Ddi.ddi_security_sred_read_cipher to pick which card
     * field the module returns. CipherType_Pan is 0 and the three track codes follow in order, so
     * the track number equals its code.
     */
    public static int CipherType_Track1 = 1;
    public static int CipherType_Track2 = 2;
    public static int CipherType_Track3 = 3;
    /**
     * The two PlainText codes, this one and CipherType_Cvv_PlainText, make the module return
     * readable ASCII instead of ciphertext. sredGetCipherData and the manual overload keep those
     * results out of the hex logging and decode them with asciiByteArray2String.
     */
    public static int CipherType_ExpiredDate_PlainText = 4;
    public static int CipherType_ExpiredDate_CipherText = 5;
    public static int CipherType_Cvv_CipherText = 6;
    public static int CipherType_Cvv_PlainText = 7;

    public static P2PEConfiguration getP2peConfiguration() {
        return p2peConfiguration;
    }

    /**
     * Clears only the configuration and leaves isUseP2PE as it is. Afterwards every processing
     * method returns null until setP2peConfiguration stores a new one.
     */
    public static void initP2peConfiguration(){
        P2PEUtils.p2peConfiguration = null;
    }

    /**
     * Replaces only the manual-entry PAN padding rules on the stored configuration. With no
     * configuration stored, the call does nothing, so it must come after setP2peConfiguration to
     * have any effect.
     */
    public static void updatePanPaddingConfiguration(P2PEPaddingConfiguration panPaddingConfiguration){
        if(p2peConfiguration != null){
            p2peConfiguration.setManualPanPaddingConfiguration(panPaddingConfiguration);
        }
    }

    /**
     * Stores the reference first, then only logs the settings, so the store succeeds even if a
     * later log line throws. The object is kept, not copied: changing it afterwards changes what
     * later reads use. A null argument clears the configuration, and the first getter call then
     * throws into the catch below.
     */
    public static void setP2peConfiguration(P2PEConfiguration p2peConfiguration) {
        try {
            P2PEUtils.p2peConfiguration = p2peConfiguration;

            LogUtils.debug("keySchemeModeEnum :{}", p2peConfiguration.getKeySchemeModeEnum());

            LogUtils.debug("algTypeEnum :{}", p2peConfiguration.getAlgTypeEnum());

            LogUtils.debug("getCalcModeEnum :{}", p2peConfiguration.getCalcModeEnum());

            LogUtils.debug("getDukptKeyModeEnum :{}", p2peConfiguration.getDukptKeyModeEnum());

            LogUtils.debug("getKeyIndex :{}", p2peConfiguration.getKeyIndex());

            LogUtils.debug("expiredDateMode :{}", p2peConfiguration.getExpiredDateMode());

            LogUtils.debug("preLenPanMask :{}", p2peConfiguration.getPreLenPanMask());

            LogUtils.debug("sufLenPanMask :{}", p2peConfiguration.getSufLenPanMask());

            LogUtils.debug("iv :{}", ByteUtils.byteArray2HexString(p2peConfiguration.getIv()));

            // Each MSR padding block is logged only when present. A missing padding configuration
            // is allowed: sredGetCipherData then sends no append data, padding mode 1 and pad
            // character 0x00.
            if (p2peConfiguration.getMSRTrack1PaddingConfiguration() != null) {
                LogUtils.debug("===============getTrack1PaddingConfiguration==============");
                LogUtils.debug("getLeftAppendDataLen :{}", p2peConfiguration.getMSRTrack1PaddingConfiguration().getLeftAppendDataLen());
                LogUtils.debug("getLeftAppendData :{}", ByteUtils.byteArray2HexString(p2peConfiguration.getMSRTrack1PaddingConfiguration().getLeftAppendData()));
                LogUtils.debug("getRightAppendDataLen :{}", p2peConfiguration.getMSRTrack1PaddingConfiguration().getRightAppendDataLen());
                LogUtils.debug("getRightAppendData :{}", ByteUtils.byteArray2HexString(p2peConfiguration.getMSRTrack1PaddingConfiguration().getRightAppendData()));
                LogUtils.debug("getEncryptPaddingModeEnum :{}", p2peConfiguration.getMSRTrack1PaddingConfiguration().getEncryptPaddingModeEnum());
                LogUtils.debug("getEncryptPaddingCharacter :{}", p2peConfiguration.getMSRTrack1PaddingConfiguration().getEncryptPaddingCharacter());
            }
            if (p2peConfiguration.getMSRTrack2PaddingConfiguration() != null) {
                LogUtils.debug("===============getTrack2PaddingConfiguration==============");
                LogUtils.debug("getLeftAppendDataLen :{}", p2peConfiguration.getMSRTrack2PaddingConfiguration().getLeftAppendDataLen());
                LogUtils.debug("getLeftAppendData :{}", ByteUtils.byteArray2HexString(p2peConfiguration.getMSRTrack2PaddingConfiguration().getLeftAppendData()));
                LogUtils.debug("getRightAppendDataLen :{}", p2peConfiguration.getMSRTrack2PaddingConfiguration().getRightAppendDataLen());
                LogUtils.debug("getRightAppendData :{}", ByteUtils.byteArray2HexString(p2peConfiguration.getMSRTrack2PaddingConfiguration().getRightAppendData()));
                LogUtils.debug("getEncryptPaddingModeEnum :{}", p2peConfiguration.getMSRTrack2PaddingConfiguration().getEncryptPaddingModeEnum());
                LogUtils.debug("getEncryptPaddingCharacter :{}", p2peConfiguration.getMSRTrack2PaddingConfiguration().getEncryptPaddingCharacter());
            }
            if (p2peConfiguration.getMSRTrack3PaddingConfiguration() != null) {
                LogUtils.debug("===============getTrack3PaddingConfiguration==============");
                LogUtils.debug("getLeftAppendDataLen :{}", p2peConfiguration.getMSRTrack3PaddingConfiguration().getLeftAppendDataLen());
                LogUtils.debug("getLeftAppendData :{}", ByteUtils.byteArray2HexString(p2peConfiguration.getMSRTrack3PaddingConfiguration().getLeftAppendData()));
                LogUtils.debug("getRightAppendDataLen :{}", p2peConfiguration.getMSRTrack3PaddingConfiguration().getRightAppendDataLen());
                LogUtils.debug("getRightAppendData :{}", ByteUtils.byteArray2HexString(p2peConfiguration.getMSRTrack3PaddingConfiguration().getRightAppendData()));
                LogUtils.debug("getEncryptPaddingModeEnum :{}", p2peConfiguration.getMSRTrack3PaddingConfiguration().getEncryptPaddingModeEnum());
                LogUtils.debug("getEncryptPaddingCharacter :{}", p2peConfiguration.getMSRTrack3PaddingConfiguration().getEncryptPaddingCharacter());
            }
            if (p2peConfiguration.getMSRPanPaddingConfiguration() != null) {
                LogUtils.debug("===============getPanPaddingConfiguration==============");
                LogUtils.debug("getLeftAppendDataLen :{}", p2peConfiguration.getMSRPanPaddingConfiguration().getLeftAppendDataLen());
                LogUtils.debug("getLeftAppendData :{}", ByteUtils.byteArray2HexString(p2peConfiguration.getMSRPanPaddingConfiguration().getLeftAppendData()));
                LogUtils.debug("getRightAppendDataLen :{}", p2peConfiguration.getMSRPanPaddingConfiguration().getRightAppendDataLen());
                LogUtils.debug("getRightAppendData :{}", ByteUtils.byteArray2HexString(p2peConfiguration.getMSRPanPaddingConfiguration().getRightAppendData()));
                LogUtils.debug("getEncryptPaddingModeEnum :{}", p2peConfiguration.getMSRPanPaddingConfiguration().getEncryptPaddingModeEnum());
                LogUtils.debug("getEncryptPaddingCharacter :{}", p2peConfiguration.getMSRPanPaddingConfiguration().getEncryptPaddingCharacter());
            }

        } catch (Exception e) {
            // Any exception while logging is printed and ignored. The configuration is already
            // stored by then.
            e.printStackTrace();
        }
    }

    /**
     * True only when the flag is on and Ddi.ddi_sys_get_sred_state returns 0. Any other status
     * gives false.
     */
    public static boolean isP2PEMode() {
        if (!isUseP2PE){
            return false;
        }
        // Sentinel for a failed call. If the native call throws any Exception or Error, isP2PE
        // stays -1 and the method returns false instead of propagating.
        int isP2PE = -1;
        try{
             isP2PE = Ddi.ddi_sys_get_sred_state();
        }catch(Exception | Error e){
            e.printStackTrace();
        }
        LogUtils.debug("isP2PE :{}", isP2PE);

        return isP2PE == 0;
    }

    /**
     * Same pattern as isP2PEMode, but not gated by isUseP2PE. A whitelist status of 0 means true,
     * and a thrown Exception or Error leaves -1 and gives false.
     */
    public static boolean isAppInWhitelist(){
        int iswhitelist=-1;
        try{
            iswhitelist= Ddi.ddi_sys_check_app_sred_whitelist();
        }catch(Exception | Error e){
            e.printStackTrace();
        }
        LogUtils.debug("iswhitelist :{}", iswhitelist);
        return iswhitelist == 0;
    }

    /**
     * Reads one manually keyed field chosen by entryTypeEnum. EXPIRE_DATE and CVV return an entity
     * with only that field set. Any other value reads the PAN ciphertext plus the masked PAN.
     * Returns null when P2PE is off, unconfigured, the stored key is missing, the module read
     * fails or masking fails. Padding always comes from the manual PAN padding configuration, for
     * expiry and CVV too.
     */
    public static ManualInputInfoEntity processP2PEGetCardData(P2PEManualEntryTypeEnum entryTypeEnum) {
        if (!isUseP2PE){
            return null;
        }
        if (p2peConfiguration == null) {
            return null;
        }

        LogUtils.debug("algTypeEnum :{}", p2peConfiguration.getAlgTypeEnum());

        LogUtils.debug("keySchemeModeEnum :{}", p2peConfiguration.getKeySchemeModeEnum());

        LogUtils.debug("groupIdx :{}", 1);
        LogUtils.debug("realKeyIndex :{}", 0);
        LogUtils.debug("requestMode :{}", 0);

        LogUtils.debug("getDukptKeyModeEnum :{}", p2peConfiguration.getDukptKeyModeEnum());

        LogUtils.debug("getCalcModeEnum :{}", p2peConfiguration.getCalcModeEnum());

        LogUtils.debug("expiredDateMode :{}", p2peConfiguration.getExpiredDateMode());

        LogUtils.debug("preLenPanMask :{}", p2peConfiguration.getPreLenPanMask());

        LogUtils.debug("sufLenPanMask :{}", p2peConfiguration.getSufLenPanMask());

        LogUtils.debug("iv :{}", ByteUtils.byteArray2HexString(p2peConfiguration.getIv()));

        LogUtils.debug("getKeyIndex :{}", p2peConfiguration.getKeyIndex());

        LogUtils.debug("getExpiredDateMode:{}", p2peConfiguration.getExpiredDateMode());

        // Both codes are enum ordinals, so reordering the constants of P2PEAlgTypeEnum or
        // P2PEKeySchemeModeEnum changes what the module receives.
        byte aesDukptMode = (byte) p2peConfiguration.getAlgTypeEnum().ordinal();
        int keyType = p2peConfiguration.getKeySchemeModeEnum().ordinal();
        int groupIdx;
        int realKeyIndex;
        // DUKPT indexes are split into two groups of ten. For example, index 7 gives group 0, slot
        // 7, and index 12 gives group 1, slot 2.
        if (p2peConfiguration.getKeySchemeModeEnum() == P2PEKeySchemeModeEnum.DUKPT) {
            if (p2peConfiguration.getKeyIndex() < 10) {
                groupIdx = 0;
                realKeyIndex = p2peConfiguration.getKeyIndex();
            } else {
                groupIdx = 1;
                realKeyIndex = p2peConfiguration.getKeyIndex() - 10;
            }

        } else {
            // Other schemes look the configured index up in the local key database and use the
            // stored real index in group 1. The helper is closed right after the one query and
            // before the null check, so it is released on both paths.
            DBUtils dbUtils = new DBUtils();
            KeyBean keyBean = dbUtils.queryBymKeyIndex(p2peConfiguration.getKeyIndex());
            dbUtils.close();
            if (keyBean == null) {
                LogUtils.error("P2PE", "key not exist");
                return null;
            }

            groupIdx = 1;
            realKeyIndex = keyBean.getTekRealIndex();

        }

        // The algorithm flag is 1 for any of the three AES types and 0 for everything else. The
        // same three-type test also sizes the default IV below.
        int algotrithm = 0;
        if (p2peConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES128 ||
                p2peConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES192 ||
                p2peConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES256) {
            algotrithm = 1;
        }
        // Only DUKPT sets a request mode; other schemes keep 0. For AES DUKPT, the data-encryption
        // mode maps to 5 and the both-usage mode to 7, and any other mode leaves 0. For non-AES
        // DUKPT the mode's ordinal is sent as is.
        byte dukptRequestMode = 0;
        if (p2peConfiguration.getKeySchemeModeEnum() == P2PEKeySchemeModeEnum.DUKPT) {
            if (p2peConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES128 ||
                    p2peConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES192 ||
                    p2peConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES256) {
                if (p2peConfiguration.getDukptKeyModeEnum() == P2PEDukptModeEnum.AES_USAGE_DATA_ENC_MODE) {
                    dukptRequestMode = 5;
                } else if (p2peConfiguration.getDukptKeyModeEnum() == P2PEDukptModeEnum.AES_USAGE_DATA_BOTH_MODE) {
                    dukptRequestMode = 7;
                }
            } else {
                dukptRequestMode = (byte) p2peConfiguration.getDukptKeyModeEnum().ordinal();
            }

        }


        // Sent as the ordinal of the calculation mode enum, with the same reordering caveat as the
        // other codes.
        int cipher_mode = p2peConfiguration.getCalcModeEnum().ordinal();

        byte[] iv = p2peConfiguration.getIv();
        // Without a configured IV, a zero IV matching the block size is used: 16 bytes for the AES
        // types, 8 bytes for the rest.
        if (iv == null) {
            if (p2peConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES128 ||
                    p2peConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES192 ||
                    p2peConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES256) {
                iv = ByteUtils.hexString2ByteArray("00000000000000000000000000000000");
            } else {
                iv = ByteUtils.hexString2ByteArray("0000000000000000");
            }
        }

        LogUtils.debug("=======Common Parameter=======");
        LogUtils.debug("aes_dukpt_mode :{}", (int) aesDukptMode);
        LogUtils.debug("keyType :{}", keyType);
        LogUtils.debug("groupIdx :{}", groupIdx);
        LogUtils.debug("realKeyIndex :{}", realKeyIndex);
        LogUtils.debug("algotrithm :{}", (byte) algotrithm);
        LogUtils.debug("dukptRequestMode :{}", (int) dukptRequestMode);
        LogUtils.debug("cipher_mode :{}", cipher_mode);
        LogUtils.debug("iv :{}", ByteUtils.byteArray2HexString(iv));

        LogUtils.debug("entryModeEnum :{}", entryTypeEnum);
        LogUtils.debug("getExpiredDateMode :{}", p2peConfiguration.getExpiredDateMode());
        LogUtils.debug("getCvvMode :{}", p2peConfiguration.getCvvMode());
        // Defaults to the PAN code. EXPIRE_DATE and CVV switch to the ciphertext code only when
        // their mode is CIPHERTEXT_MODE; any other mode picks the plaintext code.
        int cipherType = CipherType_Pan;
        if (entryTypeEnum == P2PEManualEntryTypeEnum.EXPIRE_DATE){
            if (p2peConfiguration.getExpiredDateMode() == P2PEExpiredDateMode.CIPHERTEXT_MODE){
                cipherType = CipherType_ExpiredDate_CipherText;
            }else {
                cipherType = CipherType_ExpiredDate_PlainText;
            }
        }else if (entryTypeEnum == P2PEManualEntryTypeEnum.CVV){
            if (p2peConfiguration.getCvvMode() == P2PECvvMode.CIPHERTEXT_MODE){
                cipherType = CipherType_Cvv_CipherText;
            }else {
                cipherType = CipherType_Cvv_PlainText;
            }
        }
        LogUtils.debug("cipherType :{}", cipherType);
        // One module read whose result is ciphertext or readable text depending on cipherType. A
        // null return covers both a non-zero status and an empty output.
        byte[] cipherText = sredGetCipherData(cipherType, aesDukptMode, keyType, groupIdx, realKeyIndex, algotrithm, dukptRequestMode, cipher_mode, iv, p2peConfiguration.getManualPanPaddingConfiguration());
        if (cipherText == null){
            LogUtils.debug("=======processP2PEGetCardData encrypt error====");
            return null;
        }
        // Plaintext expiry and CVV values are kept out of the log; only ciphertext is printed.
        if (cipherType != CipherType_ExpiredDate_PlainText && cipherType != CipherType_Cvv_PlainText) {
            LogUtils.debug("CipherText :{}", ByteUtils.byteArray2HexString(cipherText));
        }
        ManualInputInfoEntity info = new ManualInputInfoEntity();
        // A PLAINTEXT_MODE expiry date is decoded from ASCII bytes into text. Any other mode is
        // returned as hex of the ciphertext.
        if (entryTypeEnum == P2PEManualEntryTypeEnum.EXPIRE_DATE){
            if (p2peConfiguration.getExpiredDateMode() == P2PEExpiredDateMode.PLAINTEXT_MODE){
                info.setExpiredDate(ByteUtils.asciiByteArray2String(cipherText));
            }else {
                info.setExpiredDate(ByteUtils.byteArray2HexString(cipherText));
            }
            return info;
        }
        // Same decoding rule for the CVV: PLAINTEXT_MODE gives ASCII text, any other mode gives
        // hex.
        if (entryTypeEnum == P2PEManualEntryTypeEnum.CVV){
            if (p2peConfiguration.getCvvMode() == P2PECvvMode.PLAINTEXT_MODE){
                info.setCvv(ByteUtils.asciiByteArray2String(cipherText));
            }else {
                info.setCvv(ByteUtils.byteArray2HexString(cipherText));
            }
            return info;
        }

        // Reaching here means a PAN read. The ciphertext goes into cardNo as hex, and the masked
        // PAN is requested separately; if masking fails, the encrypted PAN is discarded with the
        // rest.
        info.setCardNo(ByteUtils.byteArray2HexString(cipherText));

        LogUtils.debug("=======Start get Mask PAN=======");
        // Uses the configured prefix and suffix lengths. The result is ASCII, so it is decoded as
        // text rather than hex.
        byte[] maskPan = sredGetMaskPan(p2peConfiguration.getPreLenPanMask(), p2peConfiguration.getSufLenPanMask());
        if (maskPan == null){
            LogUtils.debug("Mask PAN error");
            return null;
        }
        info.setMaskCardNo(ByteUtils.asciiByteArray2String(maskPan));
        LogUtils.debug("setMaskCardNo:{}", ByteUtils.asciiByteArray2String(maskPan));

        return info;
    }

    /**
     * Reads a full card through the module. It always fetches the masked PAN and the PAN
     * ciphertext. For non-manual entry it also fetches tracks 1 to 3 and the expiry date. Returns
     * null when P2PE is off, unconfigured, the key is missing, masking fails, or the PAN or track
     * 2 ciphertext is absent or shorter than 8 bytes. Missing track 1, track 3 or expiry date are
     * tolerated and left unset.
     */
    public static CardInfoEntity processP2PEGetCardData(P2PECardEntryModeEnum cardEntryMode, byte[] currentSlot) {
        if (!isUseP2PE){
            return null;
        }
        if (p2peConfiguration == null) {
            return null;
        }

        LogUtils.debug("algTypeEnum :{}", p2peConfiguration.getAlgTypeEnum());

        LogUtils.debug("keySchemeModeEnum :{}", p2peConfiguration.getKeySchemeModeEnum());

        LogUtils.debug("groupIdx :{}", 1);
        LogUtils.debug("realKeyIndex :{}", 0);
        LogUtils.debug("requestMode :{}", 0);

        LogUtils.debug("getDukptKeyModeEnum :{}", p2peConfiguration.getDukptKeyModeEnum());

        LogUtils.debug("getCalcModeEnum :{}", p2peConfiguration.getCalcModeEnum());

        LogUtils.debug("expiredDateMode :{}", p2peConfiguration.getExpiredDateMode());

        LogUtils.debug("preLenPanMask :{}", p2peConfiguration.getPreLenPanMask());

        LogUtils.debug("sufLenPanMask :{}", p2peConfiguration.getSufLenPanMask());

        LogUtils.debug("iv :{}", ByteUtils.byteArray2HexString(p2peConfiguration.getIv()));

        LogUtils.debug("getKeyIndex :{}", p2peConfiguration.getKeyIndex());

        LogUtils.debug("getExpiredDateMode:{}", p2peConfiguration.getExpiredDateMode());


        // Key group and slot, algorithm flag, request mode, cipher mode and IV are derived exactly
        // as in the manual-entry overload. A change to one derivation has to be made in all three
        // places.
        byte aesDukptMode = (byte) p2peConfiguration.getAlgTypeEnum().ordinal();
        int keyType = p2peConfiguration.getKeySchemeModeEnum().ordinal();
        int groupIdx;
        int realKeyIndex;
        if (p2peConfiguration.getKeySchemeModeEnum() == P2PEKeySchemeModeEnum.DUKPT) {
            if (p2peConfiguration.getKeyIndex() < 10) {
                groupIdx = 0;
                realKeyIndex = p2peConfiguration.getKeyIndex();
            } else {
                groupIdx = 1;
                realKeyIndex = p2peConfiguration.getKeyIndex() - 10;
            }

        } else {
            DBUtils dbUtils = new DBUtils();
            KeyBean keyBean = dbUtils.queryBymKeyIndex(p2peConfiguration.getKeyIndex());
            dbUtils.close();
            if (keyBean == null) {
                LogUtils.error("P2PE", "key not exist");
                return null;
            }

            groupIdx = 1;
            realKeyIndex = keyBean.getTekRealIndex();

        }

        int algotrithm = 0;
        if (p2peConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES128 ||
                p2peConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES192 ||
                p2peConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES256) {
            algotrithm = 1;
        }
        byte dukptRequestMode = 0;
        if (p2peConfiguration.getKeySchemeModeEnum() == P2PEKeySchemeModeEnum.DUKPT) {
            if (p2peConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES128 ||
                    p2peConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES192 ||
                    p2peConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES256) {
                if (p2peConfiguration.getDukptKeyModeEnum() == P2PEDukptModeEnum.AES_USAGE_DATA_ENC_MODE) {
                    dukptRequestMode = 5;
                } else if (p2peConfiguration.getDukptKeyModeEnum() == P2PEDukptModeEnum.AES_USAGE_DATA_BOTH_MODE) {
                    dukptRequestMode = 7;
                }
            } else {
                dukptRequestMode = (byte) p2peConfiguration.getDukptKeyModeEnum().ordinal();
            }

        }


        int cipher_mode = p2peConfiguration.getCalcModeEnum().ordinal();

        byte[] iv = p2peConfiguration.getIv();
        if (iv == null) {
            if (p2peConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES128 ||
                    p2peConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES192 ||
                    p2peConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES256) {
                iv = ByteUtils.hexString2ByteArray("00000000000000000000000000000000");
            } else {
                iv = ByteUtils.hexString2ByteArray("0000000000000000");
            }
        }

        LogUtils.debug("=======Common Parameter=======");
        LogUtils.debug("aes_dukpt_mode :{}", (int) aesDukptMode);
        LogUtils.debug("keyType :{}", keyType);
        LogUtils.debug("groupIdx :{}", groupIdx);
        LogUtils.debug("realKeyIndex :{}", realKeyIndex);
        LogUtils.debug("algotrithm :{}", (byte) algotrithm);
        LogUtils.debug("dukptRequestMode :{}", (int) dukptRequestMode);
        LogUtils.debug("cipher_mode :{}", cipher_mode);
        LogUtils.debug("iv :{}", ByteUtils.byteArray2HexString(iv));

        CardInfoEntity info = new CardInfoEntity();

        LogUtils.debug("=======Start get Mask PAN=======");
        // The mask is fetched before any ciphertext, so a masking failure aborts before the module
        // is asked for encrypted data.
        byte[] maskPan = sredGetMaskPan(p2peConfiguration.getPreLenPanMask(), p2peConfiguration.getSufLenPanMask());
        if (maskPan == null){
            LogUtils.debug("Mask PAN error");
            return null;
        }
        info.setMaskCardNo(ByteUtils.asciiByteArray2String(maskPan));
        LogUtils.debug("setMaskCardNo:{}", ByteUtils.asciiByteArray2String(maskPan));

        LogUtils.debug("=======Start get PAN CipherText=======");
        // Manual entry uses the manual PAN padding rules and every other mode uses the MSR PAN
        // rules. A result shorter than 8 bytes is treated as failure, like null.
        byte[] cipherText_PAN = sredGetCipherData(CipherType_Pan, aesDukptMode, keyType, groupIdx, realKeyIndex, algotrithm, dukptRequestMode, cipher_mode, iv, cardEntryMode == P2PECardEntryModeEnum.MODE_MANUAL ? p2peConfiguration.getManualPanPaddingConfiguration() : p2peConfiguration.getMSRPanPaddingConfiguration());
        if (cipherText_PAN == null || cipherText_PAN.length < 8){
            return null;
        }
        info.setCardNo(ByteUtils.byteArray2HexString(cipherText_PAN));
        LogUtils.debug("CipherText PAN setCardNo:{}", ByteUtils.byteArray2HexString(cipherText_PAN));

        // Manual entry stops after the PAN with no card slot set, so tracks and expiry date are
        // never requested for it.
        if (cardEntryMode.equals(P2PECardEntryModeEnum.MODE_MANUAL)) {
            LogUtils.debug("=======MODE_MANUAL_STANDARD=======");
            info.setCardExistslot(null);
            return info;
        }


        LogUtils.debug("=======Start get Track 1 CipherText=======");
        // Track 1 is optional. A failed read leaves tk1 unset and processing continues.
        byte[] cipherText_Track_1 = sredGetCipherData(CipherType_Track1, aesDukptMode, keyType, groupIdx, realKeyIndex, algotrithm, dukptRequestMode, cipher_mode, iv, p2peConfiguration.getMSRTrack1PaddingConfiguration());
        if (cipherText_Track_1 != null) {
            info.setTk1(ByteUtils.byteArray2HexString(cipherText_Track_1));
            LogUtils.debug("CipherText Track1 setTk1:{}", ByteUtils.byteArray2HexString(cipherText_Track_1));
        }

        LogUtils.debug("=======Start get Track2 CipherText=======");
        // Track 2 is required. Null, or fewer than 8 bytes, discards the whole result, including
        // the PAN already read.
        byte[] cipherText_Track_2 = sredGetCipherData(CipherType_Track2, aesDukptMode, keyType, groupIdx, realKeyIndex, algotrithm, dukptRequestMode, cipher_mode, iv, p2peConfiguration.getMSRTrack2PaddingConfiguration());
        if (cipherText_Track_2 == null || cipherText_Track_2.length < 8) {
            return null;
        }
        info.setTk2(ByteUtils.byteArray2HexString(cipherText_Track_2));
        LogUtils.debug("CipherText Track2 setTk2:{}", ByteUtils.byteArray2HexString(cipherText_Track_2));

        LogUtils.debug("=======Start get Track 3 CipherText=======");
        // Track 3 is optional like track 1.
        byte[] cipherText_Track_3 = sredGetCipherData(CipherType_Track3, aesDukptMode, keyType, groupIdx, realKeyIndex, algotrithm, dukptRequestMode, cipher_mode, iv, p2peConfiguration.getMSRTrack3PaddingConfiguration());
        if (cipherText_Track_3 != null) {
            info.setTk3(ByteUtils.byteArray2HexString(cipherText_Track_3));
            LogUtils.debug("CipherText Track3 setTk3:{}", ByteUtils.byteArray2HexString(cipherText_Track_3));
        }

        // Here CIPHERTEXT_MODE decides both the request code and the output decoding, so the two
        // always agree. Any other mode is read and decoded as plaintext.
        int cipherTypeExpiredDate = 0;
        if (p2peConfiguration.getExpiredDateMode() == P2PEExpiredDateMode.CIPHERTEXT_MODE){
            cipherTypeExpiredDate = CipherType_ExpiredDate_CipherText;
        }else {
            cipherTypeExpiredDate = CipherType_ExpiredDate_PlainText;
        }
        LogUtils.debug("=======Start get ExpiredDate CipherText=======");
        // Uses the MSR expiry-date padding rules, which may be null and then fall back to the
        // defaults in sredGetCipherData.
        byte[] cipherText_ExpiredDate = sredGetCipherData(cipherTypeExpiredDate, aesDukptMode, keyType, groupIdx, realKeyIndex, algotrithm, dukptRequestMode, cipher_mode, iv, p2peConfiguration.getMSRExpiredDatePaddingConfiguration());
        if (cipherText_ExpiredDate != null) {
            if(cipherTypeExpiredDate == CipherType_ExpiredDate_CipherText){
                info.setExpiredDate(ByteUtils.byteArray2HexString(cipherText_ExpiredDate));
            }else{
                info.setExpiredDate(ByteUtils.asciiByteArray2String(cipherText_ExpiredDate));
            }

            LogUtils.debug("CipherText ExpiredDate setExpiredDate:{}", ByteUtils.byteArray2HexString(cipherText_ExpiredDate));
        }

        // Only swiped reads get this far, so the entity is marked as a swipe, with the ICC and
        // in-card-BIN flags false.
        info.setCardExistslot(CardSlotTypeEnum.SWIPE);
        info.setICC(false);
        info.setInCardBin(false);

        return info;
    }

    /**
     * Encrypts data selected by caller-supplied rules through
     * Ddi.ddi_security_sred_read_cipher_transArmor. It uses the same key and mode derivation as
     * the card readers. The rule bytes and their length are passed directly, with the entity's
     * padding mode as an ordinal and its padding character. Unlike sredGetCipherData, nothing is
     * caught, so an exception from the native call reaches the caller.
     */
    public static byte[] sredGetCustomizedCipherText(P2PECustomizedEncryptionEntity customizedEncryptionEntity) {
        // Fixed 1024-byte output buffer. The module writes the used length into p_outlen[0], and
        // only that many bytes are returned.
        byte[] p_outdata = new byte[1024];
        int[] p_outlen = new int[1];

        if (!isUseP2PE){
            return null;
        }
        // With no rules there is nothing to encrypt, so the method returns null before any key
        // lookup or module call.
        if (p2peConfiguration == null || customizedEncryptionEntity == null || customizedEncryptionEntity.getDataEncryptionRules() == null) {
            return null;
        }

        LogUtils.debug("algTypeEnum :{}", p2peConfiguration.getAlgTypeEnum());

        LogUtils.debug("keySchemeModeEnum :{}", p2peConfiguration.getKeySchemeModeEnum());

        LogUtils.debug("groupIdx :{}", 1);
        LogUtils.debug("realKeyIndex :{}", 0);
        LogUtils.debug("requestMode :{}", 0);

        LogUtils.debug("getDukptKeyModeEnum :{}", p2peConfiguration.getDukptKeyModeEnum());

        LogUtils.debug("getCalcModeEnum :{}", p2peConfiguration.getCalcModeEnum());

        LogUtils.debug("expiredDateMode :{}", p2peConfiguration.getExpiredDateMode());

        LogUtils.debug("preLenPanMask :{}", p2peConfiguration.getPreLenPanMask());

        LogUtils.debug("sufLenPanMask :{}", p2peConfiguration.getSufLenPanMask());

        LogUtils.debug("iv :{}", ByteUtils.byteArray2HexString(p2peConfiguration.getIv()));

        LogUtils.debug("getKeyIndex :{}", p2peConfiguration.getKeyIndex());

        LogUtils.debug("getExpiredDateMode:{}", p2peConfiguration.getExpiredDateMode());

        // Same derivation as in processP2PEGetCardData. The database lookup for non-DUKPT schemes
        // can still return null and end the call.
        byte aesDukptMode = (byte) p2peConfiguration.getAlgTypeEnum().ordinal();
        int keyType = p2peConfiguration.getKeySchemeModeEnum().ordinal();
        int groupIdx;
        int realKeyIndex;
        if (p2peConfiguration.getKeySchemeModeEnum() == P2PEKeySchemeModeEnum.DUKPT) {
            if (p2peConfiguration.getKeyIndex() < 10) {
                groupIdx = 0;
                realKeyIndex = p2peConfiguration.getKeyIndex();
            } else {
                groupIdx = 1;
                realKeyIndex = p2peConfiguration.getKeyIndex() - 10;
            }

        } else {
            DBUtils dbUtils = new DBUtils();
            KeyBean keyBean = dbUtils.queryBymKeyIndex(p2peConfiguration.getKeyIndex());
            dbUtils.close();
            if (keyBean == null) {
                LogUtils.error("P2PE", "key not exist");
                return null;
            }

            groupIdx = 1;
            realKeyIndex = keyBean.getTekRealIndex();

        }

        int algotrithm = 0;
        if (p2peConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES128 ||
                p2peConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES192 ||
                p2peConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES256) {
            algotrithm = 1;
        }
        byte dukptRequestMode = 0;
        if (p2peConfiguration.getKeySchemeModeEnum() == P2PEKeySchemeModeEnum.DUKPT) {
            if (p2peConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES128 ||
                    p2peConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES192 ||
                    p2peConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES256) {
                if (p2peConfiguration.getDukptKeyModeEnum() == P2PEDukptModeEnum.AES_USAGE_DATA_ENC_MODE) {
                    dukptRequestMode = 5;
                } else if (p2peConfiguration.getDukptKeyModeEnum() == P2PEDukptModeEnum.AES_USAGE_DATA_BOTH_MODE) {
                    dukptRequestMode = 7;
                }
            } else {
                dukptRequestMode = (byte) p2peConfiguration.getDukptKeyModeEnum().ordinal();
            }

        }


        int cipher_mode = p2peConfiguration.getCalcModeEnum().ordinal();

        byte[] iv = p2peConfiguration.getIv();
        if (iv == null) {
            if (p2peConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES128 ||
                    p2peConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES192 ||
                    p2peConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES256) {
                iv = ByteUtils.hexString2ByteArray("00000000000000000000000000000000");
            } else {
                iv = ByteUtils.hexString2ByteArray("0000000000000000");
            }
        }

        LogUtils.debug("=======Common Parameter=======");
        LogUtils.debug("aes_dukpt_mode :{}", (int) aesDukptMode);
        LogUtils.debug("keyType :{}", keyType);
        LogUtils.debug("groupIdx :{}", groupIdx);
        LogUtils.debug("realKeyIndex :{}", realKeyIndex);
        LogUtils.debug("algotrithm :{}", (byte) algotrithm);
        LogUtils.debug("dukptRequestMode :{}", (int) dukptRequestMode);
        LogUtils.debug("cipher_mode :{}", cipher_mode);
        LogUtils.debug("iv :{}", ByteUtils.byteArray2HexString(iv));
        LogUtils.debug("EncryptionRules :{}", ByteUtils.byteArray2HexString(customizedEncryptionEntity.getDataEncryptionRules()));

        LogUtils.debug("=======Start sredGetCustomizedCipherText=======");

        int ret = Ddi.ddi_security_sred_read_cipher_transArmor(aesDukptMode, keyType, groupIdx, realKeyIndex, algotrithm, dukptRequestMode,
                cipher_mode, iv, customizedEncryptionEntity.getDataEncryptionRules().length, customizedEncryptionEntity.getDataEncryptionRules(), customizedEncryptionEntity.getEncryptPaddingModeEnum().ordinal(),
                customizedEncryptionEntity.getEncryptPaddingCharacter(), p_outlen, p_outdata);
        LogUtils.debug("ddi_security_sred_read_cipher ret :{}", ret);
        // Success needs both status 0 and a positive length. For example, ret 0 with length 24
        // returns a 24-byte copy, and ret 0 with length 0 returns null.
        if (ret == 0 && p_outlen[0] > 0) {
            LogUtils.debug("p_outlen[0] :{}", p_outlen[0]);
            LogUtils.debug("p_outdata:{}", ByteUtils.byteArray2HexString(p_outdata));
            byte[] cipherData = new byte[p_outlen[0]];
            System.arraycopy(p_outdata, 0, cipherData, 0, p_outlen[0]);
            LogUtils.debug("CipherText{}", ByteUtils.byteArray2HexString(cipherData));
            return cipherData;
        }

        return null;
    }

    /**
     * Wraps one Ddi.ddi_security_sred_read_cipher call for the field named by cipherType. Padding
     * comes from paddingConfiguration; a null configuration sends no append data, padding mode 1
     * and pad character 0x00. Returns a copy trimmed to the reported length on status 0 with a
     * positive length. Any other status, or any Exception, gives null.
     */
    static byte[] sredGetCipherData(int cipherType, int algDukpt, int keyType, int gkeyidx, int realkeyidx, int algotrithm, int validateMode, int cipher_mode, byte[] iv, P2PEPaddingConfiguration paddingConfiguration) {
        // A reported length above 1024 makes the copy throw, which the catch turns into a null
        // result.
        byte[] p_outdata = new byte[1024];
        int[] p_outlen = new int[1];

        try {
            int ret;
            int leftAppendDataLen = 0;
            byte[] leftAppendData = null;
            int rightAppendDataLen = 0;
            byte[] rightAppendData = null;
            int encryptPaddingModeEnum = 1;
            byte encryptPaddingCharacter = (byte) 0x00;
            if (paddingConfiguration != null) {
                leftAppendDataLen = paddingConfiguration.getLeftAppendDataLen();
                // Append data is fetched only when its length is positive. A zero length therefore
                // sends null data even if bytes are configured; the same holds on the right side.
                if (leftAppendDataLen > 0) {
                    leftAppendData = paddingConfiguration.getLeftAppendData();
                }
                rightAppendDataLen = paddingConfiguration.getRightAppendDataLen();
                if (rightAppendDataLen > 0) {
                    rightAppendData = paddingConfiguration.getRightAppendData();
                }
                // Padding mode goes to the module as its enum ordinal, replacing the default of 1
                // only when a configuration is given.
                encryptPaddingModeEnum = paddingConfiguration.getEncryptPaddingModeEnum().ordinal();
                encryptPaddingCharacter = paddingConfiguration.getEncryptPaddingCharacter();
            }

            LogUtils.debug("======Cipher Parameter{}=======");
            LogUtils.debug("leftAppendDataLen :{}", leftAppendDataLen);
            LogUtils.debug("leftAppendData :{}", ByteUtils.byteArray2HexString(leftAppendData));
            LogUtils.debug("rightAppendDataLen :{}", rightAppendDataLen);
            LogUtils.debug("rightAppendData :{}", ByteUtils.byteArray2HexString(rightAppendData));
            LogUtils.debug("encryptPaddingMode :{}", encryptPaddingModeEnum);
            LogUtils.debug("encryptPaddingCharacter :{}", encryptPaddingCharacter);

            LogUtils.debug("=======Start get CipherText=======");
            ret = Ddi.ddi_security_sred_read_cipher(cipherType, algDukpt, keyType, gkeyidx, realkeyidx, algotrithm, validateMode,
                    cipher_mode, iv, leftAppendDataLen, leftAppendData, rightAppendDataLen, rightAppendData, encryptPaddingModeEnum,
                    encryptPaddingCharacter, p_outlen, p_outdata);
            LogUtils.debug("ddi_security_sred_read_cipher ret :{}", ret);
            if (ret == 0 && p_outlen[0] > 0) {
                // Marks the two readable result types, so the raw buffer and the copy are logged
                // only for real ciphertext.
                boolean plainText = cipherType == CipherType_ExpiredDate_PlainText || cipherType == CipherType_Cvv_PlainText;
                LogUtils.debug("p_outlen[0] :{}", p_outlen[0]);
                if (!plainText) {
                    LogUtils.debug("p_outdata:{}", ByteUtils.byteArray2HexString(p_outdata));
                }
                byte[] cipherData = new byte[p_outlen[0]];
                System.arraycopy(p_outdata, 0, cipherData, 0, p_outlen[0]);
                if (!plainText) {
                    LogUtils.debug("CipherText{}", ByteUtils.byteArray2HexString(cipherData));
                }
                return cipherData;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    /**
     * Asks the module for the masked PAN, passing the configured prefix and suffix lengths.
     * Success requires status 0 and at least 13 bytes. A 12-byte result, a non-zero status, or any
     * Exception or Error gives null.
     */
    static byte[] sredGetMaskPan(int prelen, int suflen) {
        // 128-byte output buffer. The returned array is trimmed to the length the module reports.
        byte[] p_outdata = new byte[128];
        int[] p_outlen = new int[1];

        try {
            int ret;
            ret = Ddi.ddi_security_sred_pan_mask(prelen, suflen, p_outlen, p_outdata);

            if (ret == 0 && p_outlen[0] >= 13) {
                LogUtils.debug("p_outlen[0] :{}", p_outlen[0]);
                LogUtils.debug("p_outdata:{}", ByteUtils.byteArray2HexString(p_outdata));
                byte[] maskPan = new byte[p_outlen[0]];
                System.arraycopy(p_outdata, 0, maskPan, 0, p_outlen[0]);
                LogUtils.debug("Mask Pan{}", ByteUtils.byteArray2HexString(maskPan));
                return maskPan;
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }

        return null;

    }

    static byte[] sredGetExpiredDate() {

        return null;
    }
}
