/*
 * Drives one card transaction: emvProcess takes an EmvTransConfigurationEntity and an
 * OnEmvProcessListener2. Before it runs, the AID, CAPK and dynamic reader limit lists are loaded,
 * and TLV getters and setters reach kernel and card data. The remaining calls set brand-specific
 * contactless options and read results such as the CVM outcome, signature need and kernel id.
 */
package com.dorvovan.oaf.apiv3.emv;

import com.dorvovan.oaf.apiv3.device.reader.CardInfoEntity;
import com.dorvovan.oaf.apiv3.device.reader.ReaderTypeEnum;
import com.dorvovan.oaf.apiv3.hsm.p2pe.P2PECustomizedEncryptionEntity;
import java.util.List;

/**
 * EMV transaction handler ("app2" flavour) over the EMV kernel: AID/CAPK lists, TLV access and the
 * emvProcess flow, whose steps report through OnEmvProcessListener2 and are answered by the onSet* calls.
 */
public interface EmvHandler2 {
    int emvProcess(EmvTransConfigurationEntity transData, OnEmvProcessListener2 listener);

    void emvProcessCancel();

    void emvProcessAbort();

    int initTermConfig(byte[] termConfig);

    <T> int setAidParaList(List<T> aidParaList);

    int setDynamicReaderLimitListForPaywave(List<DynamicReaderLimitEntity> drlList);

    int setDynamicReaderLimitListForExpressPay(List<DynamicReaderLimitEntity> drlList);

    /**
     * Overload that takes one extra entry, vise, beside the list.
     */
    int setDynamicReaderLimitListForExpressPay(DynamicReaderLimitEntity vise, List<DynamicReaderLimitEntity> drlList);

    <T> int setCAPKList(List<T> capkList);

    byte[] getTlv(byte[] tagId, EmvDataSourceEnum emvDataSourceEnum);

    /**
     * Counterpart of getTlv; the tag and the value are both raw bytes.
     */
    int setTlv(byte[] tagId, byte[] value);

    int clearLog();

    /**
     * index picks one of the candidates offered in onSelApp.
     */
    void onSetSelAppResponse(int index);

    void onSetTransInitBeforeGPOResponse(boolean bContinue);

    void onSetConfirmCardNoResponse(boolean confirmed);

    void onSetRemoveCardResponse();

    void onSetOnlineProcResponse(int authRet, EmvOnlineResultEntity onlineResult);

    /**
     * The second flag is isCancel here but isPinInByPsd in EmvHandler, so PIN replies differ
     * between the two interfaces.
     */
    void onSetPinInputResponse(boolean success, boolean isCancel);

    void onSetContactlessTapCardResponse(boolean again);

    void onSetPromptResponse(boolean again);

    void delAllAid();

    void delAllCapk();

    boolean delOneAid(byte[] aid);

    boolean delOneCapk(byte[] rid, int capkIndex);

    /**
     * Returns the requested tags as one String rather than one array per tag.
     */
    String getTlvByTags(String[] tagIds);

    void emvDebugLog(boolean on);

    EmvModeEnum getEmvContactlessMode();

    EmvCvmResultEnum getEmvCvmResult();

    boolean getSignNeed();

    int getAidListNum();

    int getCapkListNum();

    List<AidEntity> getAidList();

    List<CapkEntity> getCapkList();

    /**
     * aidLength is passed apart from aid, so it must match the bytes given.
     */
    int contactlessSetAidFirstSelect(byte aidLength, byte[] aid);

    void setPureImplOptions(byte implOption);

    int setPureKernelCapab(byte[] capabData);

    int setPureMTOL(byte[] mtolData);

    int setPureTransTypeValueForAAT(byte mTransType);

    int setContactAAC();

    /**
     * Unlike EmvHandler.initReader, this also takes a serial port number, comNo.
     */
    void initReader(ReaderTypeEnum readerTypeEnum, int comNo);

    void setMbContactlessCheckPpseResponse(boolean isSupport);

    PayWaveResultEntity getPayWaveResult();

    boolean isPagoBancomatBTS();

    int setDigitBANCOMATKernelId(byte[] id, byte[] config);

    byte[] getEmvContactlessKernelId();

    CardInfoEntity getEmvCardDataInfo();

    void setJcbContactlessTIP(byte[] tip);

    byte[] getJcbContactlessTIP();

    void setRupayTransType(RupayTransType rupayTransType);

    /**
     * Appending an AID and configuring a kernel id both take a brand from EmvCardBrandEnum, with
     * the AID length again given separately.
     */
    int contactlessAppendAidIntoKernel(EmvCardBrandEnum emvCardBrandEnum, byte aidlen, byte[] aid);

    int contactlessConfigKernelId(EmvCardBrandEnum emvCardBrandEnum, byte payPassVersionIndex, byte[] kernelId);

    BancomatSwitchInterfaceEnum getBancomatSwitchInterface();

    /**
     * dataLen is passed beside PKData rather than taken from the array's length.
     */
    int setOfflineEncipherPinPkData(byte[] PKData, int dataLen);

    int setContactlessSupportSPI(boolean support);

    int contactlessSupportAppSelectCallback(boolean support);

    int contactlessConfigFilterAidForAppSelection(byte aidLength, byte[] aid);

    int setRupayServiceConfiguration(RupayServiceConfigurationEntity srsc);

    void setRupayParameter(RupayParameterEntity para);

    void setRupayForceOnline(boolean force);

    void contactlessAppendAidIntoKernelFirst(boolean appendIntoKernelFirst);

    EmvContactlessCardTypeEnum getEmvContactlessCardType();

    byte[] P2PEGetCustomizedCipherText(P2PECustomizedEncryptionEntity pinP2PECustomizedEncryptionEntity);
}
