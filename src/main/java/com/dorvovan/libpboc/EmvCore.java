/*
 * Declares native methods that load AID and CAPK parameters, set terminal and scheme options, and
 * run a transaction in two blocking flows, plus Java methods that relay the flow's user prompts to
 * a listener. emvProcessFlow1 with a listener stores that listener in a static field. Each jni*
 * prompt method then builds a request object, passes it to the listener, and blocks its thread on
 * a one-count CountDownLatch. The matching onSet*Response method, or cancelTransaction, writes the
 * shared static result string and releases the latch. The waiting method then returns that string,
 * or "-1" if none was set. Because latch and result are single static fields, only one prompt can
 * be pending at a time.
 */
package com.dorvovan.libpboc;

import android.util.Log;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.libpboc.callback.AppInfo;
import com.dorvovan.libpboc.callback.CandidateAppInfo;
import com.dorvovan.libpboc.callback.CerInfo;
import com.dorvovan.libpboc.callback.ConfirmCardNoInfo;
import com.dorvovan.libpboc.callback.InputPwdInfo;
import com.dorvovan.libpboc.callback.ReadCardAgainInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * EmvCore类。EMV核心交易流程处理
 */
public class EmvCore {

    /**
     * 交易处理过程中需回复用户操作的处理结果的回调接口
     */
    public interface OnEmvCoreListener {
        /**
         * 请求输入金额
         */
        void onRequestAmount();

        /**
         * 请求应用选择
         *
         * @param appInfo 候选app列表信息
         */
        void onSelApp(AppInfo appInfo);

        /**
         * 最终应用选择后回调
         */
        void onAfterFinalSelectedApp();

        /**
         * 确认是否使用电子现金
         */
        void onConfirmEcSwitch();

        /**
         * 提示信息
         */
        void onPrompt(int promptCode);

        /**
         * 确认卡号
         */
        void onConfirmCardNo(ConfirmCardNoInfo confirmCardNoInfo);

        /**
         * 持卡人证件验证
         */
        void onCertVerify(CerInfo certInfo);

        /**
         * 请求输入卡密码
         */
        void onCardHolderInputPin(InputPwdInfo inputPwdInfo);

        /**
         * 请求重新读卡
         */
        void onReadCardAgain(ReadCardAgainInfo readCardAgainInfo);

        /**
         * 通知用户拔卡
         */
        void onRemoveCard();

    }
    /**
     * Created eagerly when the class loads; with the private constructor, getInstance returns this
     * same object on every call.
     */
    private static EmvCore instance = new EmvCore();

    /**
     * 初始化
     */
    public native void init();

    //清除数据
    public native void clearLog();

    /**
     * debug log开关
     * true :打开log   false：关闭开关
     */
    public native void emvDebugLog(boolean debug);

    /**
     * @return 是否需要签名
     */
    public native boolean getSignNeed();

    /**
     * 按tag列表读取IC卡TLV数据
     * @param tagBuf    tag列表
     * @param bEncrypt  是否加密
     *
     * @return TLV 数据
     */
    public native byte[] getIccReadTLV(byte[] tagBuf, boolean bEncrypt);

    /**
     * 设置AID参数
     *
     * @param aidData 原始的TLV格式AID数据
     * @param aidDataLen 数据长度
     */
    public native int setAid(byte[] aidData, int aidDataLen);

    /**
     * 设置应用id
     */
    public native void setAppId(String tlv);

    /**
     * 添加CAPK参数
     *
     * @param capkTlv 公钥TLV数据
     * @param capkTlvLen TLV数据长度
     */
    public native int setCapk(byte[] capkTlv, int capkTlvLen);


    /**
     * <p>Description: Query AID number. </p>

     * @return
              >=0 ：AID数量
     */
    public native int getAidNum();

    /**
     * <p>Description: Get AID list. </p>
     * @return
     *          AID内容列表
     */
    public native List<byte[]> getAidList();


    /**
     * <p>Description: Query EMV CAPK number. </p>
     *
     * @return >=0 EMV CAPK 的数量
     */
    public native int getCapkNum();


    /**
     * <p>Description: Get EMV CAPK list. </p>
     *
     * @return CAPK内容列表
     */
    public native List<byte[]> getCapkList();


    /**
     * 清除AID
     */
    public native void delAllAid();

    /**
     * 清除CAPK
     */
    public native void delAllCapk();

    /**
     * 删除CAPK参数
     *
     * @param rid 注册服务提供者标识
     * @param ridLen rid长度
     */
    public native int delOneCapk(byte[] rid, int ridLen);


    /**
     * 删除AID参数
     *
     * @param aid AID
     * @param aidLen aid长度
     */
    public native int delOneAid(byte[] aid, int aidLen);


    /**
     * 是否优先使用用户附加的非接AID
     */
    public native void setUserAppendContactlessAidFirst(boolean set);


    public native void initUserSetTag();


    /**
     * 设置EMV交易参数
     *
     * @param configTlv TLV格式参数
     * @param lv        参数
     * @param lvLen     参数长度
     */
    public native int setIccConfigTLV(byte[] configTlv, byte[] lv, int lvLen);

    /**
     * 终端参数配置
     */
    public native int setTerminalAttribute(byte[] kernelSet, int kernelSetLen);

    /**
     * 设置接触交易请求AAC
     */
    public native int setContactAAC();

    /**
     * 设置密文模式
     */
    public native int setEmvOfflineCipher(byte[] istPwdMode,byte[] offlinePwdMode);

    /**
     * 配置内核id
     * @param index  内核序号
     * @param flag   开关标志
     * @param kernelId   内核id
     */
    public native int userConfigKernelId(int index, byte flag,byte[] kernelId);

    /**
     * 设置脱机加密PIN公钥数据
     */
     public native int setOfflineEncipherPinPkData( byte[] Data,int dataLen);


    /**
     * 执行PBOC交易, 阻塞调用. 需在线程中调用

     * @param emvData 交易的数据. FLOW1参数。传入交易数据
     *
     *  <p>
     *      在调用流程2之前，需要先执行流程1 {@link #emvProcessFlow1(EmvTransData)}.，
     *      emvProcessFlow1之后不一定就是流程2，有初始化成功但是没找到应用等情况，也需要响应结果处理，不能直接执行流程2，
     *      这里流程2中的数据是流程1里返回的。
     *  </p>
     */
    public native int emvProcessFlow1(EmvTransData emvData);

    /**
     * 执行PBOC交易后续动作. 阻塞调用.需在线程中调用
     *
     * @param ucCardStatus     执行结果
     * @param pucChipResultTLV 传入FLOW1获取到的TLV 数据
     * @param pucChipResultTag 传入FLOW1获取到的TAG列表
     * @param pucEcTag         电子现金TAG
     * @param ic_errCode       脱机拒绝码或者联机响应码
     */
    public native int emvProcessFlow2(byte ucCardStatus, byte[] pucChipResultTLV, byte[] pucChipResultTag, byte[] pucEcTag, byte ic_errCode);


    /**
     * 获取qpboc错误码。需在调用{@link #emvProcessFlow1(EmvTransData)}之后调用
     */
    public native int getQPBOCErrCode();

    public native byte[] getPayWaveResult();

    public native int setSredCfg(EmvP2PEConfiguration[] pEmvSredConfig);

    /**
     * sred加密
     * @param pEmvSredCipherConfig 结构EmvP2PECustomConfiguration ，配置加密规则，执行这一步操作之前需要首先执行setSredCfg设置好加密条件
     * @return 密文数据
     */
    public native byte[] getSredCustomizedCipherText(EmvP2PECustomConfiguration[] pEmvSredCipherConfig);


   /**
    * sred 脱敏卡号
    */
    public native String getSredMaskCardNo();


    public native void setRupayTransType(byte transType);

    public native void setRupayParameter(byte tagId, byte value);

    public native int setRupayServiceParam(InnerRupayServiceCommParam pComm,InnerRupayPRMACQKEY_L pPrmAcqKeyList,InnerRupayPRMACQKEY_NL[]pPrmAcqKeyList1);

    /**
     * 设置PayWave动态读卡器限额
     */
    public native int setPaywaveDrl(DynamicReaderLimit[] drl);

    /**
     * 设置ExpressPay动态读卡器限额
     */
    public native int setExpresspayDrl(DynamicReaderLimitForExpressPay[] drl, DynamicReaderLimitForExpressPay[] drl1);

    /**
     * 非接是否支持应用选择回调
     */
    public static native void ctlsSupportAppSelectCallback(boolean flag);

    public native void setContactlessSupportSPI(boolean support);

    public native boolean isPagoBancomatBTS();

    /**
     * Rupay 强制联机开关
     */
    public static native void setRupayForceOnline(boolean flag);

    public static native void setMbcardCertSupport(boolean support);

    /**
     * Implemented by the caller and registered through setEmvExternalDevice; jniSmartposApdu and
     * jniOfflinePin forward their arguments to the registered implementation.
     */
    public interface EmvSmartPosExternal{
        public int smartPosApdu(byte[] channelNo, final int command, final byte[] recv, final int[] recvLen);
        public int offlinePin(final byte[] capk, final int modeLen);
    }

    /**
     * Answer slot shared by every prompt. Each jni* method sets it to null before asking, the
     * onSet*Response methods fill it, and a null value at return time makes the prompt answer
     * "-1".
     */
    private static String result = "";

    /**
     * Assigned only by emvProcessFlow1(emvData, listener). While it is null, every jni* prompt
     * returns "-1" at once without blocking.
     */
    private static OnEmvCoreListener listener;

    //智能终端所需接口
    private static EmvSmartPosExternal externalDevice = null;//直连模式实现

    public native void initEmvConfiguration();

    public native int setPureKernelCapab(byte[] kernCapab);

    public native int selectAidFirst(byte selectBit,byte[] ts);

    //增加设置使用外部智能处理设备
    public static native void setExternalReader(int type);

    /**获取非接模式
     */
     public native int getEmvContectLessMode();

    /**获取非接CVM结果
     */
    public native int getEmvContactlessCvmResult();

    /**获取非接内核ID
     */
    public native byte[] getEmvContactlessKernelId();

    public native int getBancomatSwitchInterface();

    /**卡号是否在卡BIN白名单中
     */
    public native boolean isPanInCardBinWhiteList();

    public native void setPureTransTypeValueForAAT(byte value);

    public native void setPureImplOptions(byte options);

    public native int setPureMTOL(byte[] MTOL, int MTOLLen);

    /**
     * 设置JCB TIP
     * @param tip .
     */
    public native int setJcbTIP(byte[] tip);

    /**
     * @param kernelId .
     * @param kernelIdLen .
     * @param value .
     * @param valueLen .
     */
    public native int setDigitBANCOMATKernelId(byte[] kernelId, int kernelIdLen, byte[] value, int valueLen);

    /**
     * 获取JCB TIP
     */
    public native byte[] getJcbTIP();

    private EmvCore() {

    }

    public static EmvCore getInstance() {
        return instance;
    }

    /**
     * Sets the external EMV device.
     *
     * @param emvExternalDevice the external device, or null to use the internal reader.
     *
     */
    public static void setEmvExternalDevice(EmvSmartPosExternal emvExternalDevice) {
        // The native reader mode is switched first, to 1 when a device is given and to 0 when it
        // is null, before the Java reference is replaced.
        if (emvExternalDevice != null) setExternalReader(1);
        else setExternalReader(0);

        externalDevice = emvExternalDevice;
    }

    public static native int ctlsConfigFilterAidForAppSelection(byte FilteredAidLen,byte[]FilteredAid);
    //获取非接卡类型
    public static native int ctlsGetCardType();
    public native int contactlessAppendAidIntoKernel(int CTLSKernelID, byte bCpuCard, byte[]EMVAID);

    public interface  EmvFetchDataHandler {
        public byte[] sendApdu(final byte[] send);
        public byte[] fetchIcTrackInfo();
    }


    //阻塞等待回调结果
    private static CountDownLatch latch = null;

    /**
     * @param flag 是否首次选择
     * @param aidList 候选应用TLV数据
     * @return 选中的应用序号(-1:failure)
     * <p>
     * 需抛出调用事件，并且阻塞等待选择后返回
     */
    public String jniSelApp(boolean flag, byte[][] aidList) {
        // Default answer, returned without contacting the listener when either the candidate list
        // or the listener is missing.
        String result = "-1";
        if (aidList == null || listener == null) return result;//未设置监听不做处理

        List<CandidateAppInfo> candidateAppInfoList = new ArrayList<>();//候选AID列表
        List<String> appNameList = new ArrayList<>();//在onSelApp中用于显示AID名称
        AppInfo appInfo = new AppInfo();
        appInfo.setIsFirstSelect(flag);

        // Each entry is hex-encoded and searched separately for each tag. Only the first
        // occurrence of a tag is used, and an absent tag leaves that field unset. Malformed TLV
        // makes decodingTLV throw a RuntimeException, which propagates out of this method.
        for (byte[] aid : aidList) {
            CandidateAppInfo candidateAppInfo = new CandidateAppInfo();

            List<String> items1 = TlvUtils.decodingTLV(ByteUtils.byteArray2HexString(aid), "9f06");
            if (!items1.isEmpty()) {
                candidateAppInfo.setAid(ByteUtils.hexString2ByteArray(items1.get(0)));//aid
            }

            List<String> items2 = TlvUtils.decodingTLV(ByteUtils.byteArray2HexString(aid), "50");
            if (!items2.isEmpty()) {
                candidateAppInfo.setAppLabel(ByteUtils.hexString2ByteArray(items2.get(0)));//app label
            }

            List<String> items3 = TlvUtils.decodingTLV(ByteUtils.byteArray2HexString(aid), "9f12");
            if (!items3.isEmpty()) {
                candidateAppInfo.setPreferName(ByteUtils.hexString2ByteArray(items3.get(0)));//prefer name
            }

            List<String> items4 = TlvUtils.decodingTLV(ByteUtils.byteArray2HexString(aid), "87");
            // Requiring at least two hex characters guarantees one byte to take. For example, a
            // tag 87 value of "01" gives priority 1.
            if (!items4.isEmpty() && items4.get(0).length() >= 2) {
                candidateAppInfo.setPriority(ByteUtils.hexString2ByteArray(items4.get(0))[0]);
            }

            List<String> items5 = TlvUtils.decodingTLV(ByteUtils.byteArray2HexString(aid), "5f2d");
            if (!items5.isEmpty()) {
                candidateAppInfo.setLangPrefer(ByteUtils.hexString2ByteArray(items5.get(0)));
            }

            List<String> items6 = TlvUtils.decodingTLV(ByteUtils.byteArray2HexString(aid), "9f11");
            // The first byte of tag 9F11 is read the same way as the priority. That value then
            // decides whether the preferred name is used for display.
            if (!items6.isEmpty() && items6.get(0).length() >= 2) {
                candidateAppInfo.setIcti(ByteUtils.hexString2ByteArray(items6.get(0))[0]);
            }

            List<String> items7 = TlvUtils.decodingTLV(ByteUtils.byteArray2HexString(aid), "df21");
            if (!items7.isEmpty()) {
                candidateAppInfo.setRfu(ByteUtils.hexString2ByteArray(items7.get(0)));
                Log.d("jniSelApp", "setRfu=" + items7.get(0));
            }

            candidateAppInfoList.add(candidateAppInfo);

            //用于显示名称: icti为1时取preferName(9F12), 否则取appLabel(50), 再否则取aid
            String name = null;
            // Example: an entry holding 9F12, 50 and a 9F11 value of "01" shows the 9F12 text;
            // with 9F11 "02", it shows the 50 label instead.
            if (candidateAppInfo.getPreferName() != null && candidateAppInfo.getIcti() == 1) {
                name = ByteUtils.asciiByteArray2String(candidateAppInfo.getPreferName());
            } else if (candidateAppInfo.getAppLabel() != null) {
                name = ByteUtils.asciiByteArray2String(candidateAppInfo.getAppLabel());
            } else {
                name = ByteUtils.asciiByteArray2String(candidateAppInfo.getAid());
            }

            // Names are added in the same loop iteration as their candidates, so index n in
            // appNameList and in appInfoList describe the same application. The index passed back
            // through onSetSelAppResponse can therefore be used against either list.
            appNameList.add(name);
        }
        appInfo.setAppNameList(appNameList);
        appInfo.setAppInfoList(candidateAppInfoList);

        // Clearing the result before creating the latch means an answer left over from an earlier
        // prompt cannot be returned for this one.
        EmvCore.result = null;
        // The latch exists before the listener is called. A listener that replies synchronously
        // inside onSelApp therefore still counts it down, and the await below returns immediately.
        latch = new CountDownLatch(1);
        listener.onSelApp(appInfo);


        try {
            // Blocks this thread until a response method or cancelTransaction counts down. An
            // interrupt is only printed, and the method carries on with whatever result holds.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // With the latch cleared, any response arriving after this point hits the null check in
        // the onSet* methods and is ignored.
        latch = null;

        // Example: onSetSelAppResponse(2) makes this return "2"; cancelTransaction leaves result
        // null, so it returns "-1".
        return (EmvCore.result != null ? "" + EmvCore.result : "-1");
    }

    /**
     * @return (1：success/其他: error code)
     */
    public String jniConfirmEcSwitch() {
        String result = "-1";
        if (listener == null) return result; //未设置监听不做处理

        // Same prompt pattern as application selection; onSetConfirmEcSwitchResponse answers "1"
        // for true and "-1" for false.
        EmvCore.result = null;
        latch = new CountDownLatch(1);
        listener.onConfirmEcSwitch();

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        latch = null;

        return (EmvCore.result != null ? "" + EmvCore.result : "-1");
    }


    /**
     * 最终应用选择处理
     *
     * @return ( 1：success/ 其他: error code)
     */
    public String jniAfterFinalSelectedApp() {
        String result = "-1";

        if (listener == null) return result;

        // this.result names the same static field as EmvCore.result, so every prompt and response
        // shares one value.
        this.result = null;

        latch = new CountDownLatch(1);
        listener.onAfterFinalSelectedApp();

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        latch = null;
        return (this.result != null ? "" + this.result : "-1");
    }

    /**
     * @return（1：success/ other: error code )
     */
    public String jniConfirmCardNo(String str) {
        String result = "-1";

        // Unlike the other prompts, the listener check wraps the whole prompt; with no listener,
        // the method falls through to return "-1".
        if (listener != null) {
            ConfirmCardNoInfo confirmCardNoInfo = new ConfirmCardNoInfo();
            confirmCardNoInfo.setCardNo(str);

            this.result = null;
            latch = new CountDownLatch(1);
            listener.onConfirmCardNo(confirmCardNoInfo);

            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Log.d("jniConfirmCardNo", "mController1=" + latch);
            latch = null;
            return (EmvCore.this.result != null ? "" + EmvCore.this.result : "-1");
        }
        return result;
    }

    /**
     * @return （1：success / 其他 : error code)
     */
    public String jniCerVerify(int certType, String certNo) {
        // Certificate type names indexed by certType, so certType 0 selects the first name and 5
        // the last.
        String[] cardType = new String[]{"身份证","军官证","护照","入境证","临时身份证","其它"};
        String result = "-1";
        if (listener == null) return result;

        CerInfo certInfo = new CerInfo();
        certInfo.setCerName(cardType[certType]);
        certInfo.setCerNo(certNo);

        this.result = null;
        latch = new CountDownLatch(1);
        listener.onCertVerify(certInfo);

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        latch = null;

        return (this.result != null ? "" + this.result : "-1");
    }

    /**
     * 请求输入密码
     * <p>
     * 需抛出调用事件，并且阻塞等待输入后返回
     */
    public String jniInputPwd(String strAmt, int nCount, int nCTLSFlag) {
        // The result is whatever onSetPinInputResponse stores: "0", "1", or nothing, which returns
        // "-1".
        String result = "-1";
        if (listener == null) return result;//未设置监听不做处理


        InputPwdInfo pinInputInfo = new InputPwdInfo();
        pinInputInfo.setAmount(strAmt);
        pinInputInfo.setPinTryCount(nCount);
        // nCTLSFlag is passed to the listener unchanged as the ICC encrypt way.
        pinInputInfo.setIccEncryptWay(nCTLSFlag);
        this.result = null;
        latch = new CountDownLatch(1);
        listener.onCardHolderInputPin(pinInputInfo);

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        latch = null;

        return (this.result != null ? "" + this.result : "-1");
    }

    //智能终端处理接口
    /**
     * @return （未设置外部设备时返回-1）
     */

    public int jniSmartposApdu(byte[] channelNo, final int command, final byte[] recv, final int[] recvLen) {
        // Returns -1 without any device call when no external device has been registered.
        if (externalDevice != null)
            return externalDevice.smartPosApdu(channelNo, command, recv, recvLen);
        else
            return -1;
    }

    //智能终端处理接口
    public int jniOfflinePin(final byte[] capk, final int modeLen) {
        // Forwards directly to the registered external device, with no fallback value as
        // jniSmartposApdu has.
        return externalDevice.offlinePin(capk, modeLen);
    }

    /**
     * @return((1):continue / (-1):cancel)
     */
    public String jniPrompt(int promptCode) {
        String result = "-1";
        if (listener == null) return result;//未设置监听不做处理

        this.result = null;
        latch = new CountDownLatch(1);
        // The prompt code is passed to the listener unchanged; onSetPromptResponse answers "1" to
        // continue or "-1" to cancel.
        listener.onPrompt(promptCode);

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        latch = null;

        return (this.result != null ? "" + this.result : "-1");
    }


    /**
     * @return（1：success /other:error code)
     */
    public String jniRemoveCard() {
        String result = "-1";
        if (listener == null) return result;//未设置监听不做处理

        this.result = null;
        latch = new CountDownLatch(1);
        // onSetRemoveCardResponse always stores "1", so only a cancel or an interrupt makes this
        // return "-1".
        listener.onRemoveCard();

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        latch = null;

        return (this.result != null ? "" + this.result : "-1");
    }

    /**
     * @return 输入的金额(-1:failure)
     */
    public String jniInputAmount() {
        String result = "-1";
        if (listener == null) return result;//未设置监听不做处理

        this.result = null;

        latch = new CountDownLatch(1);
        listener.onRequestAmount();//请求输入金额

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        latch = null;

        // Returns the amount string exactly as passed to onSetRequestAmountResponse; a null amount
        // gives "-1".
        return (this.result != null ? "" + this.result : "-1");
    }

    /**
     * @return（1：success /  other:error code)
     */
    public String jniReadCardAgain(byte flag) {
        String result = "-1";
        if (listener == null) return result;//未设置监听不做处理

        ReadCardAgainInfo readCardAgainInfo = new ReadCardAgainInfo();
        // The flag byte is passed to the listener unchanged as the read mode.
        readCardAgainInfo.setMode(flag);

        this.result = null;
        latch = new CountDownLatch(1);

        listener.onReadCardAgain(readCardAgainInfo);//请求重新识别卡

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        latch = null;

        return (this.result != null ? "" + this.result : "-1");
    }

    /**
     * Releases whichever prompt is currently blocked and makes it return "-1". It does nothing
     * when no prompt is pending.
     */
    public void cancelTransaction() {
        Log.d("cancelTransaction", "cancelTransaction mController=" + latch);
        if (null == latch) return;
        // Dropping any answer already stored ensures the released prompt returns "-1" rather than
        // that answer.
        this.result = null;
        Log.d("cancelTransaction", "cancelTransaction getCount=" + latch.getCount());
        // A count already at zero means the latch was released by a response and the prompt is
        // returning; counting down again would have no effect.
        if (latch.getCount() < 1) return;

        latch.countDown();

    }

    //select aid
    public void onSetSelAppResponse(int index) {
        Log.d("onSetSelAppResponse", "mController0=" + latch);
        if (null == latch) return;

        Log.d("onSetSelAppResponse", "mController1=" + latch);
        // The index is stored as its decimal string, so index 0 becomes "0", which jniSelApp
        // returns as is.
        this.result = String.valueOf(index);
        latch.countDown();
    }

    //request amount
    public void onSetRequestAmountResponse(String amountInfo) {
        Log.d("AmountResponse", "mController0=" + latch);
        if (null == latch) return;
        // The amount is stored without checks, and a null amount leaves result null so
        // jniInputAmount returns "-1".
        this.result = amountInfo;
        latch.countDown();
        Log.d("onSetSelAppResponse", "mController1=" + latch);

    }

    // set the response of confirm card no
    public void onSetConfirmCardNoResponse(boolean response) {
        if (null == latch) return;

        // Maps the cardholder's answer to "1" (confirmed) or "-1" (rejected) for jniConfirmCardNo.
        this.result = (response ? "1" : "-1");
        latch.countDown();
    }

    // set the response of pin input
    public void onSetPinInputResponse(boolean pinInput, boolean confirm) {
        if (null == latch) return;

        // With pinInput true, confirm true stores "0" and confirm false stores "1". With pinInput
        // false nothing is stored, so result stays null and jniInputPwd returns "-1".
        if (pinInput) {
            this.result = (confirm ? "0" : "1");
        }

        latch.countDown();
    }

    public void onSetAfterFinalSelectedAppResponse(boolean isResult) {
        if (null == latch) return;

        // Maps the answer to "1" or "-1" for jniAfterFinalSelectedApp.
        this.result = (isResult ? "1" : "-1");
        latch.countDown();

    }

    public void onSetCertVerifyResponse(boolean response) {
        if (null == latch) return;

        // Maps the answer to "1" or "-1" for jniCerVerify.
        this.result = (response ? "1" : "-1");
        latch.countDown();
    }

    public void onSetConfirmEcSwitchResponse(boolean response) {
        Log.d("ConfirmEcSwitchResponse", "mController0=" + latch);
        if (null == latch) return;
        // Maps the answer to "1" or "-1" for jniConfirmEcSwitch.
        this.result = (response ? "1" : "-1");
        latch.countDown();
    }

    public void onSetReadCardAgainResponse(boolean response) {
        if (null == latch) return;
        // Maps the answer to "1" or "-1" for jniReadCardAgain.
        this.result = (response ? "1" : "-1");
        latch.countDown();
    }

    public void onSetPromptResponse(boolean response) {
        if (null == latch) return;
        // Maps the answer to "1" or "-1" for jniPrompt.
        this.result = (response ? "1" : "-1");
        latch.countDown();
    }

    public void onSetRemoveCardResponse() {
        if (null == latch) return;
        // Always stores "1"; this response carries no choice.
        this.result = "1";
        latch.countDown();
    }

    /**
     * Use this overload when prompts are expected. It stores the listener, which stays in place
     * for later transactions, before starting the native first flow. Calling the native overload
     * alone leaves any earlier listener in place, or none.
     */
    public int emvProcessFlow1(EmvTransData emvData, OnEmvCoreListener listener) {
        this.listener = listener;
        return emvProcessFlow1(emvData);
    }

}
