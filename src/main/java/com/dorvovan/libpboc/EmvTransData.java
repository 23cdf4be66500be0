/*
 * Carries the input for one transaction into emvProcessFlow1 as plain public fields, with no
 * validation or methods. Flags and single-value settings are bytes, while amounts, codes, dates,
 * times and identifiers are byte arrays whose encoding is left to the caller. Fields without
 * initializers start as 0 or null. ucDpasVersion starts at 1, and isContactlessSupportSelectApp
 * and ucSupportCtDataStorage start at 0, so a new object already carries those values if the
 * caller leaves them unset.
 */
package com.dorvovan.libpboc;

public class EmvTransData {

    /**
     * Values for procType, which is a byte field. These constants are compile-time values from 0
     * to 4, so they can be assigned to it without a cast.
     */
    public static final int PROC_TYPE_FULL = 0;
    public static final int PROC_TYPE_SIMPLE = 1;
    public static final int PROC_TYPE_QPASS = 2;
    public static final int PROC_TYPE_EC_QUERY = 3;
    public static final int PROC_TYPE_READLOG = 4;

    /**
     * 流程处理类型。（见PROC_TYPE_*）
     */
    public byte procType;

    public byte isTransitFlag;

    /**
     * 终端参数 国家码9F1A
     */
    public byte[] countryCode;

    /**
     * 终端参数 交易货币代码5F2A
     */
    public byte[] currencyCode;

    /**
     * 授权金额
     */
    public byte[] transAmt;

    public byte isQpbocForGlobal;
    /**
     * 返现金额
     */
    public byte[] cashbackAmt;

    /**
     * 交易类型9C
     */
    public byte b9C;

    /**
     * 交易日期9A YYMMDD
     */
    public byte[] transDate;

    /**
     * 交易时间9F21 hhmmss
     */
    public byte[] transTime;

    /**
     * 流水号9F41
     */
    public byte[] traceNo;

    /**
     * 本次交易强制联机
     */
    public byte isForceOnline;

    /**
     * qPBOC强制联机
     */
    public byte isQpbocForceOnline;

    /**
     * 算法类型
     */
    public byte algType;

    /**
     * 是否支持免密
     */
    public byte isSupportQpassFreePwd;

    /**
     * 是否支持CDCVM
     */
    public byte isSupportCDCVM;

    /**
     * 是否支持Visa接触QPS
     */
    public byte isSupportVisaContactQPS;

    /**
     * 是否支持Master接触QPS
     */
    public byte isSupportMasterContactQPS;

    public byte[] merId;
    public byte[] termId;
    public byte[] merName;

    /**
     * 接触免CVM限额
     */
    public byte[] visaContactNoCvmLimit;
    public byte[] masterContactNoCvmLimit;

    /**
     * 支持的免密类型
     */
    public byte supportQpassTypes;

    public byte isExpressPaySeePhoneTapCardAgain;

    /**
     * paywave现金交易流程限制
     */
    public byte isPaywaveCashPassProcessRestrict;

    /**
     * paywave返现交易流程限制
     */
    public byte isPaywaveCashBackPassProcessRestrict;

    /**
     * 非接是否支持电子现金
     */
    public byte isSupportEC;

    /**
     * 是否默认电子现金
     */
    public byte isDefaultEC;
    public byte isContactlessSupportSelectApp = 0;
    public byte channelType;
    public byte ucDpasVersion = 1;//dpas版本
    public byte ucSupportCtDataStorage = 0;
}
