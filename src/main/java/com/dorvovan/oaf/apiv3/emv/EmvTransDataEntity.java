/*
 * Flat, read-only parameter set for an EmvHandler emvProcess. Channel, flow and algorithm enums
 * sit beside amounts, merchant data and every scheme switch and limit directly in this class.
 * EmvTransConfigurationEntity splits the same scheme settings into per-scheme objects. No setters
 * exist, so private fields keep their Java defaults unless written from inside this class. Three
 * package-private booleans have no getters and are read directly by code in the same package.
 */
package com.dorvovan.oaf.apiv3.emv;

import com.dorvovan.oaf.apiv3.hsm.p2pe.P2PEConfiguration;

/**
 * Parameters of one emvProcess (EmvHandler, first flavour).
 */
public class EmvTransDataEntity {
    /**
     * Channel, flow and algorithm are enums; each is null until assigned, and callers that take an
     * ordinal from them would fail on null.
     */
    private EmvChannelTypeEnum channelType;
    private EmvTransFlowEnum procType;
    private EmvAlgorithmTypeEnum algType;
    /**
     * Amount strings are stored as given; nothing here parses or range-checks them.
     */
    private String transAmt;
    private String cashbackAmt;
    private String transDate;
    private String transTime;
    private String traceNo;
    private String merId;
    private String termId;
    private byte[] merName;
    /**
     * Single byte, default 0; the name is kept as is.
     */
    private byte b9C;
    private boolean supportEC;
    private boolean forceOnline;
    private boolean defaultEC;
    private boolean supportCDCVM;
    private boolean supportQpassFreePwd;
    /**
     * Package-private and without a getter, so only code in this package reads or writes this
     * flag.
     */
    boolean isQpbocForGlobal;
    /**
     * Lists the contactless schemes allowed for quick pass; null and an empty array are different
     * values, and nothing here treats them alike.
     */
    private QpassEnum[] qpassSupport;
    /**
     * Package-private like isQpbocForGlobal; accessed only by field name from this package.
     */
    boolean isSupportMasterContactQPS;
    boolean isSupportVisaContactQPS;
    /**
     * The no-CVM limits and the UnionPay QPS limit are strings, kept in whatever format the writer
     * used.
     */
    private String masterContactNoCvmLimit;
    private String visaContactNoCvmLimit;
    private boolean supportUnionPayConactlessQps;
    private String unionPayConactlessQpsLimit;
    private boolean paywaveCashPassProcessRestrict;
    private boolean paywaveCashBackPassProcessRestrict;
    /**
     * P2PE card-data encryption settings; null until assigned.
     */
    private P2PEConfiguration securityConfiguration;

    public EmvChannelTypeEnum getChannelType() {
        return channelType;
    }

    public EmvTransFlowEnum getProcType() {
        return procType;
    }

    public EmvAlgorithmTypeEnum getAlgType() {
        return algType;
    }

    public String getTransAmt() {
        return transAmt;
    }

    public String getCashbackAmt() {
        return cashbackAmt;
    }

    public String getTransDate() {
        return transDate;
    }

    public String getTransTime() {
        return transTime;
    }

    public String getTraceNo() {
        return traceNo;
    }

    public String getMerId() {
        return merId;
    }

    public String getTermId() {
        return termId;
    }

    public byte[] getMerName() {
        return merName;
    }

    public byte getB9C() {
        return b9C;
    }

    public boolean isSupportEC() {
        return supportEC;
    }

    public boolean isForceOnline() {
        return forceOnline;
    }

    public boolean isDefaultEC() {
        return defaultEC;
    }

    public boolean isSupportCDCVM() {
        return supportCDCVM;
    }

    public boolean isSupportQpassFreePwd() {
        return supportQpassFreePwd;
    }

    public QpassEnum[] getQpassSupport() {
        return qpassSupport;
    }

    public String getMasterContactNoCvmLimit() {
        return masterContactNoCvmLimit;
    }

    public String getVisaContactNoCvmLimit() {
        return visaContactNoCvmLimit;
    }

    public boolean isSupportUnionPayConactlessQps() {
        return supportUnionPayConactlessQps;
    }

    public String getUnionPayConactlessQpsLimit() {
        return unionPayConactlessQpsLimit;
    }

    public boolean isPaywaveCashPassProcessRestrict() {
        return paywaveCashPassProcessRestrict;
    }

    public boolean isPaywaveCashBackPassProcessRestrict() {
        return paywaveCashBackPassProcessRestrict;
    }

    public P2PEConfiguration getSecurityConfiguration() {
        return securityConfiguration;
    }
}
