/*
 * emvProcess starts a transaction, and OnEmvProcessListener is called at each step; the caller
 * replies through the matching onSet*Response method. AID and CAPK lists are loaded before
 * processing and can be counted, read back or deleted. A second set of new* methods mirrors those
 * list calls with the same signatures.
 */
package com.dorvovan.oaf.apiv3.emv;

import com.dorvovan.oaf.apiv3.device.reader.CardInfoEntity;
import com.dorvovan.oaf.apiv3.device.reader.ReaderTypeEnum;
import java.util.List;

/**
 * EMV transaction handler (first flavour) over the EMV L2 kernel; steps report through
 * OnEmvProcessListener and are answered by the onSet* calls.
 */
public interface EmvHandler {
    int emvProcess(EmvTransDataEntity emvTransData, OnEmvProcessListener listener);

    void emvProcessCancel();

    void emvProcessForceCancel();

    int initTermConfig(byte[] appData);

    <T> int setAidParaList(List<T> aidParaList);

    int setDynamicReaderLimitList(List<DynamicReaderLimitEntity> readerLimitList);

    int setDynamicReaderLimitListForExpressPay(List<DynamicReaderLimitEntity> readerLimitList);

    <T> int setCAPKList(List<T> capkParaList);

    byte[] getTlv(byte[] tag, EmvDataSourceEnum emvDataSourceEnum);

    int setTlv(byte[] tag, byte[] data);

    /**
     * The log and balance reads take a channel and report through the same listener type as
     * emvProcess.
     */
    int getEmvCardLog(EmvChannelTypeEnum channelTypeEnum, OnEmvProcessListener listener);

    int getEmvCardLoadLog(EmvChannelTypeEnum channelTypeEnum, OnEmvProcessListener listener);

    int clearLog();

    int emvGetEcBalance(EmvChannelTypeEnum channelTypeEnum, OnEmvProcessListener listener);

    void onSetRequestAmountResponse(String amount);

    void onSetSelAppResponse(int selApp);

    void onSetConfirmEcSwitchResponse(boolean confirm);

    void onSetConfirmCardNoResponse(boolean confirm);

    void onSetCertVerifyResponse(boolean confirm);

    void onSetRemoveCardResponse();

    void onSetOnlineProcResponse(int cmdRet, EmvOnlineResultEntity result);

    void onSetPinInputResponse(boolean status, boolean isPinInByPsd);

    void onSetReadCardAgainResponse(boolean confirm);

    void onSetAfterFinalSelectedAppResponse(boolean confirm);

    void onSetPromptResponse(boolean confirm);

    void delAllAid();

    void delAllCapk();

    /**
     * delOneAid matches on the AID bytes; delOneCapk needs the rid and the key index together, as
     * CapkEntity stores them.
     */
    boolean delOneAid(byte[] aid);

    boolean delOneCapk(byte[] rid, int index);

    /**
     * Takes tag names as strings and returns one String, unlike getTlv's byte arrays.
     */
    String getTlvByTags(String[] tags);

    QpbocErrCodeEnum getQPBOCErrCode();

    void emvDebugLog(boolean openLog);

    EmvModeEnum getEmvContactlessMode();

    boolean getSignNeed();

    int getAidListNum();

    int getCapkListNum();

    List<AidEntity> getAidList();

    List<CapkEntity> getCapkList();

    <T> int newSetAidParaList(List<T> aidParaList);

    <T> int newSetCAPKList(List<T> capkParaList);

    /**
     * The new* list methods match the plain AID and CAPK calls above in signature.
     */
    void newDelAllAid();

    void newDelAllCapk();

    boolean newDelOneAid(byte[] aid);

    boolean newDelOneCapk(byte[] rid, int index);

    int newGetAidListNum();

    int newGetCapkListNum();

    List<AidEntity> newGetAidList();

    List<CapkEntity> newGetCapkList();

    /**
     * The AID length is passed apart from the array, so the two must agree.
     */
    int selectAidFirst(boolean isContactless, byte aidLen, byte[] aid);

    void setPureImplOptions(byte implOptions);

    int setPureKernelCapab(byte[] capab);

    int setContactAAC();

    /**
     * Chooses the terminal's own reader or the external pinpad's, as ReaderTypeEnum names them.
     */
    void initReader(ReaderTypeEnum readerTypeEnum);

    int contactlessAppendPureAidIntoKernel(byte aidLen, byte[] aid);

    void setMbContactlessCheckPpseResponse(boolean isSupported);

    PayWaveResultEntity getPayWaveResult();

    void setRupayParameter(RupayParameterEntity entity);

    void setRupayTransType(RupayTransType type);

    CardInfoEntity getEmvCardDataInfo();
}
