package com.dorvovan.libpboc;

/**
 * Encryption settings passed to setSredCfg; each field goes to the native layer as set.
 */
public class EmvP2PEConfiguration {
    /**
     * 选择算法类型
     */
    public byte algType;

    /**
     * bit0为1打开加密，默认关闭
     * bit1为1打开track1数据加密，默认关闭
     * bit2为1打开track2数据加密，默认关闭
     * bit3为1打开PAN数据加密，默认关闭
     * bit4为1表示敏感数据加密，默认关闭
     * bit5为1表示全选，默认关闭
     */
    public byte reqMode;

    /**
     * 选择加密方式，为1表示采用ECB，为2表示采用CBC，默认ECB方式加密
     */
    public byte cipherMode;

    /**
     * piv向量
     */
    public byte[] piv = new byte[16];

    /**
     * tk1 填充方式
     * 1,不填充
     * 2,头部填充
     * 3,尾部填充
     */
    public byte track1PaddingMode;

    /**
     * track1填充字节数字
     */
    public byte track1PaddingData;

    /**
     * 填充方式
     * 1,不填充
     * 2,头部填充
     * 3,尾部填充
     */
    public byte track2PaddingMode;

    /**
     * track2填充字节数字
     */
    public byte track2PaddingData;

    /**
     * PAN填充方式
     * 1,不填充
     * 2,头部填充
     * 3,尾部填充
     */
    public byte panPaddingMode;

    /**
     * PAN填充字节数字
     */
    public byte panPaddingData;

    /**
     * 为0表示采用Device模式,
     * 为1表示采用host模式,为2表示采用module模式的dukpt 加密
     */
    public byte sredMode;

    /**
     * 二进制格式，0bit表示ksn递增方式，为1表示采用递减方式，1bit表示dukpt加密模式，为1表示采用aes模式
     */
    public byte aesDukptMode;

    /**
     * 有效期加密方式
     */
    public byte bExpirationEnc;

    /**
     * PAN左补位数据长度
     */
    public byte panLeftAppendDataLen;

    /**
     * PAN左补位数据
     */
    public byte[] panLeftAppendData;

    /**
     * PAN右补位数据长度
     */
    public byte panRightAppendDataLen;

    /**
     * PAN右补位数据
     */
    public byte[] panRightAppendData;

    /**
     * track1左补位数据长度
     */
    public byte track1LeftAppendDataLen;

    /**
     * track1左补位数据
     */
    public byte[] track1LeftAppendData;

    /**
     * track1右补位数据长度
     */
    public byte track1RightAppendDataLen;

    /**
     * track1右补位数据
     */
    public byte[] track1RightAppendData;

    /**
     * track2左补位数据长度
     */
    public byte track2LeftAppendDataLen;

    /**
     * track2左补位数据
     */
    public byte[] track2LeftAppendData;

    /**
     * track2右补位数据长度
     */
    public byte track2RightAppendDataLen;

    /**
     * track2右补位数据
     */
    public byte[] track2RightAppendData;

    /**
     * 卡号显示前几位
     */
    public byte cardNoTopLen;

    /**
     * 卡号显示后几位
     */
    public byte cardNoLastLen;

    /**
     * 保留字段
     */
    public byte keyType;

    /**
     * 保留字段
     */
    public byte keyIndex;

    /**
     * 保留字段
     */
    public byte keyArea;
}
