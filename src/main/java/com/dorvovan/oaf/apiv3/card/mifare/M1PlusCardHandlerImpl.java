/*
 * Drives a MIFARE Plus contactless card through the native CardsJni library, and activates the RF
 * field through Ddi. Most methods check their arguments, call one native function and log its
 * return code. Native calls that return 1 count as success and map to 0, and any other value maps
 * to -1. Rejected arguments return -2 before any native call. Methods that return byte arrays give
 * null on failure instead of a code.
 */
package com.dorvovan.oaf.apiv3.card.mifare;

import android.content.Context;

import com.dorvovan.common.LogUtils;
import com.dorvovan.libcards.CardsJni;
import com.xinguodu.ddiinterface.Ddi;

import java.util.Arrays;

public class M1PlusCardHandlerImpl implements M1PlusCardHandler {


    /**
     * The Context is ignored and no fields exist, so every instance behaves the same.
     */
    M1PlusCardHandlerImpl(Context context){
    }

    @Override
    public boolean active(){
        try {
            int ret = Ddi.ddi_rf_activate();
            LogUtils.debug("activate return:{}",ret);
            if(ret==0){
                return true;
            }

        }catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e){
            LogUtils.debug("active ");
            LogUtils.debug("active fail");
            return false;
        }

        return false;
    }

    @Override
    public int MPInit(int cardKey) {
        // Only key values 3 and 4 are passed on; anything else returns -2.
        if(cardKey!=3&&cardKey!=4){
            return -2;
        }
        int ret = CardsJni.getInstance().sdkRFMFPInit(cardKey);
        LogUtils.debug("sdkRFMFPInit ret:{}",ret);
        return ret==1?0:-1;
    }

    @Override
    public byte[] MPGetVersion() {
        // The native call fills up to this 128-byte buffer and reports the real length in
        // dstLen[0]. The result is trimmed to that length, so a reported length of 7 returns 7
        // bytes.
        byte[] dst = new byte[128];
        int[] dstLen = new int[2];
        int ret = CardsJni.getInstance().sdkRFMFPGetVersion(dst,dstLen);
        LogUtils.debug("sdkRFMFPGetVersion ret:{}  dstLen:{}",ret,dstLen[0]);
        return ret==1? Arrays.copyOf(dst,dstLen[0]):null;
    }

    @Override
    public byte[] MPGetOriginalitySig() {
        // Uses the same buffer-and-length pattern as MPGetVersion: a native 1 gives the trimmed
        // bytes, and anything else gives null.
        byte[] dst = new byte[128];
        int[] dstLen = new int[2];
        int ret = CardsJni.getInstance().sdkRFMFPGetOriginalitySig(dst,dstLen);
        LogUtils.debug("sdkRFMFPGetOriginalitySig ret:{}  dstLen:{}",ret,dstLen[0]);
        return ret==1? Arrays.copyOf(dst,dstLen[0]):null;
    }

    @Override
    public int MPAuthFirst(short destAddr, byte[] key, int keyType) {
        // keyType must be 0 or 1 and is handed to native code as a char.
        if(key==null||(keyType!=0&&keyType!=1)){
            return -2;
        }
        int ret = CardsJni.getInstance().sdkRFMFPAuthFirst(destAddr,key,(char) keyType);

        LogUtils.debug("sdkRFMFPAuthFirst ret:{}",ret);
        return ret==1?0:-1;
    }

    @Override
    public int MPAuthNonFirst(short destAddr, byte[] key) {
        if(key==null){
            return -2;
        }
        int ret = CardsJni.getInstance().sdkRFMFPAuthNonFirst(destAddr,key);
        LogUtils.debug("sdkRFMFPAuthNonFirst ret:{}",ret);
        return ret==1?0:-1;
    }

    @Override
    public int MPResetAuth() {
        int ret = CardsJni.getInstance().sdkRFMFPResetAuth();
        LogUtils.debug("MPResetAuth ret:{}",ret);
        return ret==1?0:-1;
    }

    @Override
    public int MPWritePersonal(short personalPage, byte[] personalInfo) {
        if(personalInfo == null){
            return -2;
        }
        // The full array length is sent as the data length, so the caller controls how many bytes
        // are written.
        int ret = CardsJni.getInstance().sdkRFMFPWritePerso(personalPage,personalInfo,personalInfo.length);
        LogUtils.debug("MPWritePersonal ret:{}",ret);
        return ret==1?0:-1;
    }

    @Override
    public int MPCommitPersonal(int ktype) {
        // Only 1 and 3 are accepted here, unlike the 0/1 ktype checks in the read and write
        // methods.
        if(ktype!=1&&ktype!=3){
            return -2;
        }
        int ret = CardsJni.getInstance().sdkRFMFPCommitPerso((char) ktype);
        LogUtils.debug("MPCommitPersonal ret:{}",ret);
        return ret==1?0:-1;
    }

    @Override
    public byte[] MPRead(short destAddr, int authKeyType, int blockCount, int ktype, int flag) {
        // Invalid arguments give null rather than -2, because this method returns data.
        if(authKeyType ==0||(blockCount!=0&&blockCount!=1)||(ktype!=0&&ktype!=1)||(flag!=0&&flag!=1)){
            LogUtils.debug("Parameters error");
            return null;
        }
        // authKeyType sets the buffer size at 16 bytes per unit, so a value of 2 gives a 32-byte
        // buffer. That same length is passed to native code.
        byte[] dst = new byte[authKeyType*16];
        int ret = CardsJni.getInstance().sdkRFMFPRead(destAddr,(char) authKeyType,(char) blockCount,(char) ktype,(char) flag,dst,dst.length);
        LogUtils.debug("sdkRFMFPRead ret:{}",ret);
        // The whole buffer is returned untrimmed, because no length comes back from the native
        // call.
        return ret==1?dst:null;
    }

    @Override
    public int MPWrite(short destAddr, int authKeyType, int blockCount, int ktype, byte[] src) {
        // Uses the same checks as MPRead but without flag; the whole of src is sent.
        if(authKeyType ==0||(blockCount!=0&&blockCount!=1)||(ktype!=0&&ktype!=1)){
            LogUtils.debug("Parameters error");
            return -2;
        }
        int ret = CardsJni.getInstance().sdkRFMFPWrite(destAddr,(char) authKeyType,(char) blockCount,(char) ktype,src,src.length);
        LogUtils.debug("sdkRFMFPWrite ret:{}",ret);
        return ret==1?0:-1;
    }

    @Override
    public int MPIncValue(short destAddr, int value, int ktype, int flag) {
        // ktype and flag are checked separately, and each must be 0 or 1, before the value is
        // sent.
        if(ktype!=0&&ktype!=1){
            return -2;
        }
        if(flag!=0&&flag!=1){
            return -2;
        }
        int ret = CardsJni.getInstance().sdkRFMFPIncValue(destAddr,value,(char) ktype,(char) flag);
        LogUtils.debug("sdkRFMFPIncValue ret:{}",ret);
        return ret==1?0:-1;
    }

    @Override
    public int MPDecValue(short destAddr, int value, int ktype, int flag) {
        if(ktype!=0&&ktype!=1){
            return -2;
        }
        if(flag!=0&&flag!=1){
            return -2;
        }
        int ret = CardsJni.getInstance().sdkRFMFPDecValue(destAddr,value,(char) ktype,(char) flag);
        LogUtils.debug("sdkRFMFPDecValue ret:{}",ret);
        return ret==1?0:-1;
    }

    @Override
    public int MPTransfer(short destAddr, int flag) {
        // Only flag, which must be 0 or 1, is checked before the transfer call.
        if(flag!=0&&flag!=1){
            return -2;
        }
        int ret = CardsJni.getInstance().sdkRFMFPTransfer(destAddr,(char) flag);
        LogUtils.debug("MPTransfer ret:{}",ret);
        return ret==1?0:-1;
    }

    @Override
    public int MPWriteValue(short destAddr, int value) {
        // No arguments are checked; the address and value go straight to native code.
        int ret = CardsJni.getInstance().sdkRFMFPWriteValue(destAddr,value);
        LogUtils.debug("sdkRFMFPWriteValue ret:{}",ret);
        return ret==1?0:-1;
    }

    @Override
    public int MPReadValue(short destAddr) {
        int[] value = new int[2];
        int ret = CardsJni.getInstance().sdkRFMFPReadValue(destAddr,value);
        LogUtils.debug("sdkRFMFPWriteValue ret:{}",ret);
        // The native call stores the value in value[0], which is returned on success; -1 is
        // returned otherwise.
        return ret==1?value[0]:-1;
    }

    @Override
    public int MPVcSupportLast(byte[] oldPwdOrUid, byte[] newPwd, char orgBlkNo, byte[] val, byte[] outPwd, byte[] extinfo) {
        // All arrays and orgBlkNo are passed to native code without any checks.
        int ret = CardsJni.getInstance().sdkRFMFPVcSupportLast(oldPwdOrUid,newPwd,orgBlkNo,val,outPwd,extinfo);
        LogUtils.debug("sdkRFMFPVcSupportLast ret:{}",ret);
        return ret==1?0:-1;
    }

    @Override
    public int MPDeselect() {
        int ret = CardsJni.getInstance().sdkRFMFPDeselect();
        LogUtils.debug("sdkRFMFPDeselect ret:{}",ret);
        return ret==1?0:-1;
    }
}
