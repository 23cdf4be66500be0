/*
 * Drives 15693 contactless tags through one of two native back ends: a CardsJni call that returns
 * 1 on success, or a Ddi ioctl call that returns 0 on success. The constructor picks the back end
 * from the device model and stores the choice in a static flag that every method reads. open
 * powers the RF field and close shuts it down. Each card operation turns its native result into 0
 * or a negative code, or into a byte array or null. A missing native method or a thrown exception
 * is caught and gives the same -1 or null as a failed call.
 */
package com.dorvovan.oaf.apiv3.card.rf15693;

import android.content.Context;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.libcards.CardsJni;
import com.dorvovan.oaf.apiv3.Utils;
import com.xinguodu.ddiinterface.Ddi;

import java.util.Arrays;

/**
 * @desc: 15693卡操作句柄
 */

public class Rf15693CardHandlerImpl implements Rf15693CardHandler {

    private static final int RF15693_RESPONSE_FAILURE           = 0x01;
    private static final int RF15693_RESPONSE_SUCCESS           = 0x00;

    private static final int RF15693_CMD_NOT_SUPPORT            = 0x01;
    private static final int RF15693_CMD_NOT_IDENTIFY           = 0x02;
    private static final int RF15693_CMD_NOT_SUPPORT_OPTION     = 0x03;
    private static final int RF15693_CMD_ERRCODE_NOT_SUPPORT    = 0x0F;
    private static final int RF15693_CMD_BLOCK_NOT_EXIST        = 0x10;
    private static final int RF15693_CMD_BLOCK_LOCKED           = 0x12;
    private static final int RF15693_CMD_BLOCK_CANNOT_LCOK_AGAIN= 0x11;
    private static final int RF15693_CMD_OTHER_ERR              = 0x15;
    private static final int RF15693_CMD_BLOCK_PROGROM_FAIL     = 0x13;
    private static final int RF15693_CMD_BLOCK_LOCK_FAIL        = 0x14;
    private static final int RF15693_PARAM_ERROR                = 0x20;
    private static final int RF15693_CMD_EXEC_FAILURE           = 0xFF;
    private static final int RF15693_CMD_EXEC_SUCCESS           = 0x00;

    /**
     * Command numbers for the old ioctl path, passed as the first argument of
     * ddi_rf_ioctl_for_java; the second argument there is how many leading bytes of ioBUf hold
     * parameters.
     */
    private static final int DDI_RF_CTL_15693_GET_SYSINFO           = 40;
    private static final int DDI_RF_CTL_15693_GET_SAFETY_INFO       = 41;
    private static final int DDI_RF_CTL_15693_WRITE_SINGLE_BLOCK    = 42;
    private static final int DDI_RF_CTL_15693_WRITE_MULTI_BLOCK     = 43;
    private static final int DDI_RF_CTL_15693_READ_SINGLE_BLOCK     = 44;
    private static final int DDI_RF_CTL_15693_READ_MULTI_BLOCK      = 45;
    private static final int DDI_RF_CTL_15693_SELECT_TAG            = 46;
    private static final int DDI_RF_CTL_15693_KEEP_CALM             = 47;
    private static final int DDI_RF_CTL_15693_RESET_READY           = 48;
    private static final int DDI_RF_CTL_15693_LOCK_BLOCK            = 49;
    private static final int DDI_RF_CTL_15693_WRITE_AFI             = 50;
    private static final int DDI_RF_CTL_15693_LOCK_AFI              = 51;
    private static final int DDI_RF_CTL_15693_WRITE_DSFID           = 52;
    private static final int DDI_RF_CTL_15693_LOCK_DSFID            = 53;

    /**
     * Static, so it is shared by every instance, and each constructor overwrites it; the most
     * recently constructed handler decides the back end for all of them. It is true until a
     * constructor runs.
     */
    private static volatile boolean enableNewLogical = true;

    private Context mContext;

    Rf15693CardHandlerImpl(Context context){
        mContext = context;

        // The ro.product.model lookup is passed as the second argument of the ro.xgd.type lookup,
        // and an empty string as the second argument of that inner lookup.
        String model = Utils.getProperty("ro.xgd.type", Utils.getProperty("ro.product.model", ""));
        LogUtils.debug("current model:{}", model);
        // Only the models "N5s" (any case) and "N5" (exact case) get the ioctl path. For example
        // "n5s" selects the ioctl path, while "n5" selects CardsJni because the second test is
        // case sensitive.
        enableNewLogical = !("N5s".equalsIgnoreCase(model)||"N5".equals(model)) ;
        LogUtils.debug("enableNewLogical:{}",enableNewLogical);
    }

    @Override
    public boolean open() {
        LogUtils.debug("open contactless slot");

        // The ddi_rf_open result is ignored, so open reports only whether the power-on call
        // returned 0.
        Ddi.ddi_rf_open();

        int ret = Ddi.ddi_rf_poweron((byte)15);
        LogUtils.debug("ddi_rf_poweron ret:{}", ret);
        return (0 == ret);
    }

    @Override
    public void close() {
        LogUtils.debug("close contactless slot");

        // Teardown runs in the reverse order of open: remove, then power off, then close.
        Ddi.ddi_rf_remove();
        Ddi.ddi_rf_poweroff();
        Ddi.ddi_rf_close();
    }

    @Override
    public boolean isCardExist() {
        int ret = Ddi.ddi_rf_get_status();
        LogUtils.debug("ddi_rf_get_status {}", ret);
        // Only status values above 1 count as a card being present, so 0 and 1 both return false.
        return (ret > 0x01);
    }

    @Override
    public Rf15693CardEntity getCardInfo() {
        try{
            if (!enableNewLogical){
                Rf15693CardEntity rf15693CardEntity = new Rf15693CardEntity();

                // The ioctl path always uses a 10-slot length array, a 100-byte parameter buffer
                // and a 1024-byte response buffer. wpLen[0] carries the payload length in and the
                // response length out.
                int[]wpLen      = new int[10];
                byte[]ioBUf     = new byte[100];
                byte[]inBuf     = new byte[1024];
                int ret;
                wpLen[0]  = 0;
                // No parameters are sent (count 0). The response layout used below puts the flag
                // at 0, the UID at 1 to 8, DSFID at 9, AFI at 10, two-byte block fields at 11 to
                // 14 and the IC reference at 15.
                ret = Ddi.ddi_rf_ioctl_for_java(DDI_RF_CTL_15693_GET_SYSINFO, 0, ioBUf, wpLen, inBuf);
                if (0 != ret){
                    LogUtils.error("getCardInfo error ret = " + ret);
                    return null;
                }

                LogUtils.debug("wParam:{}", ByteUtils.byteArray2HexString(Arrays.copyOf(inBuf,32)));
                rf15693CardEntity.setInfoFlag(inBuf[0]);

                byte[] uid = new byte[8];
                System.arraycopy(inBuf, 1, uid, 0, 8);
                rf15693CardEntity.setCardUid(uid);

                rf15693CardEntity.setDsfid(inBuf[9]);
                rf15693CardEntity.setAfi(inBuf[10]);
                // Big-endian 16-bit values, masked because Java bytes are signed. For example,
                // inBuf[11]=0x00 and inBuf[12]=0x80 give 0 + 128 = 128, whereas an unmasked 0x80
                // would add -128.
                rf15693CardEntity.setTotalBlockNum(((inBuf[11] << 8)&0xFF00) + (inBuf[12] & 0xFF));
                rf15693CardEntity.setSingleBlockSize(((inBuf[13]<<8)&0xFF00) + (inBuf[14] & 0xFF));
                rf15693CardEntity.setIcReference(inBuf[15]);

                return rf15693CardEntity;
            } else {
                byte[] inBuf = new byte[512];
                int ret = CardsJni.getInstance().sdkRF15693ReadSystemInfo(inBuf);
                LogUtils.debug("sdkRF15693ReadSystemInfo ret:{}", ret);
                // Success here is 1, not 0. A failed call, or a length of 0 or less, falls through
                // to the final return null.
                if (1 == ret) {
                    // The first two bytes of the response hold its length, and only that length's
                    // sign is checked. The fields start at offset 3, so byte 2 is skipped.
                    int wReadLen = ByteUtils.byte2int(inBuf[0], inBuf[1]);
                    LogUtils.debug("len:{}",wReadLen);
                    if (wReadLen > 0) {
                        LogUtils.debug("data:{}",ByteUtils.byteArray2HexString(Arrays.copyOf(inBuf, 20)));

                        Rf15693CardEntity rf15693CardEntity = new Rf15693CardEntity();
                        rf15693CardEntity.setInfoFlag(inBuf[3]);
                        byte[] uid = new byte[8];
                        System.arraycopy(inBuf, 4, uid, 0, 8);
                        rf15693CardEntity.setCardUid(uid);
                        rf15693CardEntity.setDsfid(inBuf[12]);
                        rf15693CardEntity.setAfi(inBuf[13]);
                        // Block count and block size come back as one byte each, holding the value
                        // minus one. For example, inBuf[14]=0x1B gives 27+1 = 28 blocks, and
                        // inBuf[15]=0x03 gives 4-byte blocks.
                        rf15693CardEntity.setTotalBlockNum((inBuf[14] & 0xFF)+1);
                        rf15693CardEntity.setSingleBlockSize((inBuf[15] & 0xFF)+1);
                        rf15693CardEntity.setIcReference(inBuf[16]);

                        return rf15693CardEntity;
                    }
                }
            }
        }catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e){
            LogUtils.error("getCardInfo error", e);
        }
        return null;
    }

    @Override
    public byte[] getCardSecInfo(byte nBlockStart, byte nBlockNum) {
        try{
            if (!enableNewLogical){
                int[]wpLen      = new int[10];
                byte[]ioBUf     = new byte[100];
                byte[]inBuf     = new byte[1024];
                int ret;
                wpLen[0]  = 0;
                // The two parameters are the first block and the number of blocks, so the
                // parameter count is 2. The result length comes back in wpLen[0].
                ioBUf[0] = nBlockStart;
                ioBUf[1] = nBlockNum;
                ret = Ddi.ddi_rf_ioctl_for_java(DDI_RF_CTL_15693_GET_SAFETY_INFO, 2, ioBUf, wpLen, inBuf);
                if (0 != ret){
                    LogUtils.error("nfc_15693_get_card_SecInfo error ret = " + ret);
                    return null;
                }

                LogUtils.debug("return data len:{}",wpLen[0]);
                // The copy is exactly as long as the reported response length, so a 0 length gives
                // an empty array rather than null.
                byte[] outData = new byte[wpLen[0]];
                System.arraycopy(inBuf, 0,outData, 0,wpLen[0]);

                return outData;
            } else {
                // The result buffer holds nBlockNum+1 bytes (a count of 4 gives 5 bytes). The
                // whole buffer is returned, however much of it the native call filled.
                byte[] outData = new byte[nBlockNum+1];
                int blockStart = nBlockStart & 0xFF;
                int blocksNum = nBlockNum & 0xFF;

                LogUtils.debug("blockStart:{} blocksNum:{}",blockStart,blocksNum);
                int ret = CardsJni.getInstance().sdkRF15693ReadSafetyInfo((char) blockStart, (char) blocksNum, outData);
                LogUtils.debug("sdkRF15693ReadSafetyInfo ret:{}",ret);
                if (1 == ret) {
                    LogUtils.debug("outData:{}",ByteUtils.byteArray2HexString(outData));

                    return outData;
                }
            }
        }catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e){
            // This catch logs at debug level, not error level as the other methods do.
            LogUtils.debug("getCardSecInfo error", e);
        }
        return null;
    }

    @Override
    public int writeSingleBlock(byte nAddrMode, byte nBlock, byte[] pWriteData) {
        try{
            // The length check runs before either back end, so a null or short array returns -2
            // without touching the card. The same -2 also comes from convertErrorCode for a native
            // -6, so callers cannot tell the two apart.
            if (null == pWriteData || pWriteData.length < 4){
                LogUtils.error("write_data length error");
                return -2;
            }

            if (enableNewLogical){
                int nBrush = nAddrMode & 0xff;
                int nBlockNum = nBlock & 0xff;

                // The whole array is passed here, while the ioctl path below sends only its first
                // 4 bytes.
                int ret = CardsJni.getInstance().sdkRF15693Write((char) nBrush, (char) nBlockNum, pWriteData);
                LogUtils.debug("sdkRF15693Write ret:{}",ret);

                if (1 == ret) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                int[]wpLen      = new int[10];
                byte[]ioBUf     = new byte[100];
                byte[]inBuf     = new byte[1024];

                int ret;
                ioBUf[0] = nAddrMode;
                ioBUf[1] = nBlock;
                // The payload length is fixed at 4, and any bytes of pWriteData past index 3 are
                // not sent.
                wpLen[0]  = 4;
                System.arraycopy(pWriteData, 0,inBuf, 0,4);
                ret  = Ddi.ddi_rf_ioctl_for_java(DDI_RF_CTL_15693_WRITE_SINGLE_BLOCK, 2, ioBUf, wpLen, inBuf);
                if( ret != 0 ){
                    LogUtils.error("write_single_block error,ret = " + ret);
                }
                return convertErrorCode(ret);
            }
        }catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e){
            LogUtils.error("writeSingleBlock error", e);
        }
        return -1;
    }

    @Override
    public byte[] readSingleBlock(byte nAddrMode, byte nBlock) {
        try{
            if (enableNewLogical) {
                int nBrush = nAddrMode & 0xff;
                int nBlockNum = nBlock & 0xff;
                // The result buffer length is the address-mode byte read as unsigned, so a value
                // of 4 yields a 4-byte block and 0 yields an empty array on success.
                byte []ppData = new byte[nBrush];

                int ret = CardsJni.getInstance().sdkRF15693Read((char) nBrush, (char) nBlockNum, ppData);
                LogUtils.debug("sdkRF15693Read ret:{}",ret);

                if (1 == ret) {
                    return ppData;
                } else {
                    return null;
                }
            } else {
                int[]wpLen      = new int[10];
                byte[]ioBUf     = new byte[100];
                byte[]inBuf     = new byte[1024];
                // Exactly 4 bytes are returned from the response, whatever length wpLen[0]
                // reports.
                byte[]outBuf    = new byte[4];
                int ret;
                ioBUf[0] = nAddrMode;
                ioBUf[1] = nBlock;
                ret = Ddi.ddi_rf_ioctl_for_java(DDI_RF_CTL_15693_READ_SINGLE_BLOCK, 2, ioBUf, wpLen, inBuf);
                if( ret != 0 ){
                    LogUtils.error("read_single_block error,ret = " + ret);
                    return null;
                }
                LogUtils.debug("wpLen:{}",wpLen[0]);
                System.arraycopy(inBuf,0,outBuf,0, 4);
                return outBuf;
            }
        }catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e){
            LogUtils.error("readSingleBlock error", e);
        }
        return null;
    }

    @Override
    public int writeMultiBlock(byte nAddrMode, byte nStartBlock, byte nBlockNum, byte[] pWriteData) {
        try{
            if (enableNewLogical) {
                int nBrush = nAddrMode & 0xff;
                int nStartBlockInt = nStartBlock & 0xff;
                int nBlockNumInt = nBlockNum & 0xff;

                // Success (1) maps to 0 and any other result maps to -1; the ioctl error codes
                // from convertErrorCode are not produced on this path.
                int ret = CardsJni.getInstance().sdkRF15693WriteMulti((char) nBrush, (char) nStartBlockInt, (char) nBlockNumInt, pWriteData);
                LogUtils.debug("sdkRF15693WriteMulti ret:{}",ret);

                if (1 == ret) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                int[]wpLen      = new int[10];
                byte[]ioBUf     = new byte[100];
                byte[]inBuf     = new byte[1024];

                wpLen[0]  = 0;
                ioBUf[0] = nAddrMode;
                ioBUf[1] = nStartBlock;
                ioBUf[2] = nBlockNum;
                // The payload length is the full array length, and the copy into the 1024-byte
                // buffer throws for longer data or a null array. That throw is caught and gives
                // -1.
                wpLen[0] = pWriteData.length;
                System.arraycopy(pWriteData,0,inBuf,0,pWriteData.length);
                int ret  = Ddi.ddi_rf_ioctl_for_java(DDI_RF_CTL_15693_WRITE_MULTI_BLOCK, 3, ioBUf, wpLen, inBuf);
                if( ret != 0 ){
                    LogUtils.error("write_multi_block error,ret = " + ret);
                }
                return convertErrorCode(ret);
            }
        }catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e){
            LogUtils.error("writeMultiBlock error", e);
        }
        return -1;
    }

    @Override
    public byte[] readMultiBlock(byte nAddrMode, byte nStartBlock, byte nBlockNum) {
        try{
            if (enableNewLogical){

                int nBrush = nAddrMode & 0xff;
                int nStartBlockInt = nStartBlock & 0xff;
                int nBlockNumInt = nBlockNum & 0xff;

                // The buffer size is the address-mode byte times the block count. For example, 4
                // and 8 give a 32-byte result.
                byte[] data = new byte[nAddrMode * nBlockNum];

                int ret = CardsJni.getInstance().sdkRF15693ReadMulti((char) nBrush, (char) nStartBlockInt, (char) nBlockNumInt, data);
                LogUtils.debug("sdkRF15693ReadMulti ret:{}",ret);

                if (1 == ret) {
                    LogUtils.debug("outData:{}",ByteUtils.byteArray2HexString(data));
                    return data;
                } else {
                    return null;
                }
            } else {
                int[]wpLen      = new int[10];
                byte[]ioBUf     = new byte[100];
                byte[]inBuf     = new byte[1024];

                wpLen[0]  = 0;

                ioBUf[0] = nAddrMode;
                ioBUf[1] = nStartBlock;
                ioBUf[2] = nBlockNum;
                // Three parameters are sent: mode, first block and count. The result is trimmed to
                // the length the call reports in wpLen[0].
                int ret  = Ddi.ddi_rf_ioctl_for_java(DDI_RF_CTL_15693_READ_MULTI_BLOCK, 3, ioBUf, wpLen, inBuf);
                if( ret != 0 ){
                    LogUtils.error("read_multi_block error,ret = " + ret);
                    return null;
                }
                LogUtils.debug("read data len: {}",wpLen[0]);
                byte[] outData = new byte[wpLen[0]];
                System.arraycopy(inBuf, 0,outData, 0,wpLen[0]);
                return outData;
            }
        }catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e){
            LogUtils.error("readMultiBlock error", e);
        }
        return null;
    }

    @Override
    public int selectTag() {
        try{
            if (enableNewLogical){

                // Like the other no-argument commands below, this sends nothing to the card, and
                // the only outcomes are 0, -1, or a convertErrorCode value on the ioctl path.
                int ret = CardsJni.getInstance().sdkRF15693Select();
                LogUtils.debug("sdkRF15693Select ret:{}",ret);
                if (1 == ret) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                int[]wpLen      = new int[10];
                byte[]ioBUf     = new byte[100];
                byte[]inBuf     = new byte[1024];
                wpLen[0]  = 0;
                // A non-zero result is only logged here. convertErrorCode then decides the return,
                // so 0 still means success.
                int ret  = Ddi.ddi_rf_ioctl_for_java(DDI_RF_CTL_15693_SELECT_TAG, 0, ioBUf, wpLen, inBuf);
                if( ret != 0 ){
                    LogUtils.error("select_tag error,ret = " + ret);
                }

                return convertErrorCode(ret);
            }
        }catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e){
            LogUtils.error("selectTag error", e);
        }
        return -1;
    }

    @Override
    public int keepCalm() {
        try{
            if (enableNewLogical){

                // Returns 0 only when the native call returns 1; any other value gives -1.
                int ret = CardsJni.getInstance().sdkRF15693KeepCalm();
                LogUtils.debug("sdkRF15693KeepCalm ret:{}",ret);
                if (1 == ret) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                int[]wpLen      = new int[10];
                byte[]ioBUf     = new byte[100];
                byte[]inBuf     = new byte[1024];
                wpLen[0]  = 0;
                int ret  = Ddi.ddi_rf_ioctl_for_java(DDI_RF_CTL_15693_KEEP_CALM, 0, ioBUf, wpLen, inBuf);
                if( ret != 0 ){
                    LogUtils.error("keep_calm error,ret = " + ret );
                }

                return convertErrorCode(ret);
            }
        }catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e){
            LogUtils.error("keepCalm error", e);
        }
        return -1;
    }

    @Override
    public int resetReady() {
        try{
            if (enableNewLogical){

                // Same 1-to-0 mapping as the other CardsJni calls; the raw native value is logged
                // but not returned.
                int ret = CardsJni.getInstance().sdkRF15693ResetReady();
                LogUtils.debug("sdkRF15693ResetReady ret:{}",ret);
                if (1 == ret) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                int[]wpLen      = new int[10];
                byte[]ioBUf     = new byte[100];
                byte[]inBuf     = new byte[1024];
                wpLen[0]  = 0;
                // The ioctl result goes through convertErrorCode, so a native -6 or -7 reaches the
                // caller as -2 or -4.
                int ret  = Ddi.ddi_rf_ioctl_for_java(DDI_RF_CTL_15693_RESET_READY, 0, ioBUf, wpLen, inBuf);
                if( ret != 0 ){
                    LogUtils.error("reset_ready error,ret = " + ret);
                }
                return convertErrorCode(ret);
            }
        }catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e){
            LogUtils.error("resetReady error", e);
        }
        return -1;
    }

    @Override
    public int lockBlock(byte nLockBlock) {
        try{
            if (enableNewLogical){

                // Masked to its unsigned value before the char cast, so block 0xFF is sent as 255
                // and not as a sign-extended value.
                int lockBlockInt = nLockBlock & 0xff;

                int ret = CardsJni.getInstance().sdkRF15693LockBlock((char) lockBlockInt);
                LogUtils.debug("sdkRF15693LockBlock ret:{}",ret);
                if (1 == ret) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                int[]wpLen      = new int[10];
                byte[]ioBUf     = new byte[100];
                byte[]inBuf     = new byte[1024];
                wpLen[0]  = 0;
                // The block number is the single parameter byte, so the parameter count is 1.
                ioBUf[0] = nLockBlock;
                int ret  = Ddi.ddi_rf_ioctl_for_java(DDI_RF_CTL_15693_LOCK_BLOCK, 1, ioBUf, wpLen, inBuf);
                if( ret != 0 ){
                    LogUtils.error("lock_block error,ret = " + ret);
                }
                return convertErrorCode(ret);
            }
        }catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e){
            LogUtils.error("lockBlock error", e);
        }
        return -1;
    }

    @Override
    public int writeAfi(byte nAfi) {
        try{
            if (enableNewLogical){
                // The AFI byte is masked to 0–255 before the char cast, as with the other
                // single-byte arguments.
                int afiInt = nAfi & 0xff;
                int ret = CardsJni.getInstance().sdkRF15693WriteAfi((char) afiInt);
                LogUtils.debug("sdkRF15693WriteAfi ret:{}",ret);
                if (1 == ret) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                int[]wpLen      = new int[10];
                byte[]ioBUf     = new byte[100];
                byte[]inBuf     = new byte[1024];
                wpLen[0]  = 0;
                // The AFI value is sent as the single parameter byte.
                ioBUf[0] = nAfi;
                int ret  = Ddi.ddi_rf_ioctl_for_java(DDI_RF_CTL_15693_WRITE_AFI, 1, ioBUf, wpLen, inBuf);
                if( ret != 0 ){
                    LogUtils.error("write_afi error,ret = " + ret);
                }
                return convertErrorCode(ret);
            }
        }catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e){
            LogUtils.error("writeAfi error", e);
        }
        return -1;
    }

    @Override
    public int lockAfi() {
        try{
            if (enableNewLogical){

                // No arguments; the outcome is 0 on a native 1 and -1 otherwise.
                int ret = CardsJni.getInstance().sdkRF15693LockAfi();
                LogUtils.debug("sdkRF15693LockAfi ret:{}",ret);
                if (1 == ret) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                int[]wpLen      = new int[10];
                byte[]ioBUf     = new byte[100];
                byte[]inBuf     = new byte[1024];
                wpLen[0]  = 0;
                int ret  = Ddi.ddi_rf_ioctl_for_java(DDI_RF_CTL_15693_LOCK_AFI, 0, ioBUf, wpLen, inBuf);
                if( ret != 0 ){
                    LogUtils.error("lock_afi error,ret = " + ret);
                }
                return convertErrorCode(ret);
            }
        }catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e){
            LogUtils.error("lockAfi error", e);
        }
        return -1;
    }

    @Override
    public int writeDsfid(byte nDsfid) {
        try{
            if (enableNewLogical){
                // Masked to 0–255 so the char sent to the native layer equals the unsigned DSFID
                // byte.
                int dsfidInt = nDsfid & 0xff;

                int ret = CardsJni.getInstance().sdkRF15693WriteDsfid((char) dsfidInt);
                LogUtils.debug("sdkRF15693WriteDsfid ret:{}",ret);
                if (1 == ret) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                int[]wpLen      = new int[10];
                byte[]ioBUf     = new byte[100];
                byte[]inBuf     = new byte[1024];
                wpLen[0]  = 0;
                // The DSFID value is sent as the single parameter byte.
                ioBUf[0] = nDsfid;
                int ret  = Ddi.ddi_rf_ioctl_for_java(DDI_RF_CTL_15693_WRITE_DSFID, 1, ioBUf, wpLen, inBuf);
                if( ret != 0 ){
                    LogUtils.error("write_dsfid error,ret = " + ret);
                }
                return convertErrorCode(ret);
            }
        }catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e){
            LogUtils.error("writeDsfid error", e);
        }
        return -1;
    }

    @Override
    public int lockDsfid() {
        try{
            if (enableNewLogical){
                // No arguments; the outcome is 0 on a native 1 and -1 otherwise.
                int ret = CardsJni.getInstance().sdkRF15693LockDsfid();
                LogUtils.debug("sdkRF15693LockDsfid ret:{}",ret);
                if (1 == ret) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                int[]wpLen      = new int[10];
                byte[]ioBUf     = new byte[100];
                byte[]inBuf     = new byte[1024];
                wpLen[0]  = 0;
                // No parameters are sent; the response buffers are allocated only because the
                // ioctl signature requires them.
                int ret  = Ddi.ddi_rf_ioctl_for_java(DDI_RF_CTL_15693_LOCK_DSFID, 0, ioBUf, wpLen, inBuf);
                if( ret != 0 ){
                    LogUtils.error("lock_dsfid error,ret = " + ret);
                }
                return convertErrorCode(ret);
            }
        }catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e){
            LogUtils.error("lockDsfid error", e);
        }
        return -1;
    }

    /**
     * Maps an ioctl result to the codes returned by this class: 0 stays 0, -6 becomes -2, -7
     * becomes -4, and every other value, positive or negative, becomes -1. For example, a result
     * of 3 gives -1.
     */
    private int convertErrorCode(int val) {
        if (0 == val) {
            return 0;
        }else if (-6 == val){
            return -2;
        }else if (-7 == val){
            return -4;
        }else {
            return -1;
        }
    }
}
