package com.dorvovan.oaf.apiv3.device.reader;

import com.dorvovan.oaf.apiv3.hsm.p2pe.P2PEConfiguration;

import java.util.HashSet;

/**
 * This is the card reader interface covering the magnetic stripe, contact IC and contactless
 * slots. Open, search and close each act on a chosen slot type.
 */
public interface CardReader {
    /**
     * 设置ETU<br>
     *
     * @param cardSlot       卡槽类型[IN]
     * @param etuMicrosecond ETU，单位微秒[IN]
     */
    void setETU(CardSlotTypeEnum cardSlot, int etuMicrosecond);

    /**
     * 获取非接卡芯片商类型<br>
     *
     * @return 厂商类型<br>
     */
    RfCardNxpTypeEnum getRfCardNxpType();

    /**
     * 获取当前非接读卡驱动版本<br>
     *
     * @return 驱动版本<br>
     */
    String getRfDriverVersion();

    /**
     * 获取当前接触IC卡驱动版本<br>
     *
     * @return 驱动版本<br>
     */
    String getIccDriverVersion();

    /**
     * 判断卡是否存在<br>
     *
     * @param cardType 卡槽类型[IN]
     * @return true 卡存在<br>
     * false 卡不存在<br>
     */
    boolean isCardExist(CardSlotTypeEnum cardType);

    /**
     * 判断卡是否存在<br>
     *
     * @param cardSlot       卡槽类型[IN]
     * @param timeoutSeconds 超时时间，单位秒[IN]
     * @return true 卡存在<br>
     * false 卡不存在<br>
     */
    boolean isCardExist(CardSlotTypeEnum cardSlot, int timeoutSeconds);

    /**
     * 打开卡槽<br>
     *
     * @param cardSlot 卡槽类型[IN]
     */
    void open(CardSlotTypeEnum cardSlot);

    /**
     * 关闭卡槽<br>
     *
     * @param cardType 卡槽类型[IN]
     */
    void close(CardSlotTypeEnum cardType);

    /**
     * 获取当前操作的非接卡类型<br>
     *
     * @param cardSlot 卡槽类型[IN]
     * @return 非接卡片类型<br>
     * @see RfCardTypeEnum<br>
     */
    RfCardTypeEnum getRfCardType(CardSlotTypeEnum cardSlot);

    /**
     * 设置读卡器状态<br>
     *
     * @param readerType 读卡器类型[IN]
     */
    int setSearchReader(ReaderTypeEnum readerType);

    /**
     * 寻卡动作<br>
     *
     * @param cardType       卡槽类型[IN]
     * @param timeoutSeconds 寻卡超时时间，单位秒[IN]
     * @param listener       监听器[IN]
     * @see OnCardInfoListener<br>
     */
    int searchCard(final HashSet<CardSlotTypeEnum> cardType, final int timeoutSeconds, OnCardInfoListener listener);

    /**
     * 退出寻卡动作<br>
     * 通知终端退出当前的寻卡动作。<br>
     */
    void stopSearch();

    /**
     * 设置磁条卡是否上传无序数据<br>
     *
     * @param enable 是否输出无序数据[IN]
     */
    void setMagReaderRawData(boolean enable);

    /**
     * 设置felica系统代码<br>
     *
     * @param code 代码<br>
     */
    void setFelicaSystemCode(byte[] code);

    /**
     * 设置felica请求模式<br>
     *
     * @param code 请求模式<br>
     */
    void setFelicaRequestCode(byte code);

    /**
     * 设置felica是否支持<br>
     *
     * @param support 是否支持felica[IN]
     */
    void setSupportFelica(boolean support);

    /**
     * 获取激活状态下的非接卡片信息<br>
     *
     * @param cardInfoTypeA TypeA卡信息对象[OUT]
     */
    int getRfCardInfo(TypeAInfoEntity cardInfoTypeA);

    /**
     * 获取激活状态下的非接卡片信息<br>
     *
     * @param cardInfoTypeB TypeB卡信息对象[OUT]
     */
    int getRfCardInfo(TypeBInfoEntity cardInfoTypeB);

    /**
     * 设置只搜寻1种卡<br>
     *
     * @param cardType 卡类型
     */
    void setReadOnlyOneCardType(RfCardTypeEnum cardType);

    /**
     * 设置是否获取扩展TypeB卡的信息<br>
     *
     * @param typeBCardExt TypeB扩展信息对象[IN]
     * @see CardTypeBExtendedEntity
     */
    int setSupportExtendedTypeBCard(CardTypeBExtendedEntity typeBCardExt);

    /**
     * 设置 P2PE<br>
     *
     * @param entity 参数信息
     * @see com.dorvovan.oaf.apiv3.hsm.p2pe.P2PEConfiguration
     */
    int setP2PEConfiguration(P2PEConfiguration entity);

    /**
     * 配置非接IDLE模式<br>
     *
     * @param action 控制字<br>
     * @param value  配置值<br>
     */
    int setRfIdleModeConfiguration(int action, int value);


}
