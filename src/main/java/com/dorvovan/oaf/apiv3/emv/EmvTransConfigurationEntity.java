/*
 * Mutable holder for one EmvHandler2 emvProcess. It carries the flow, entry mode, amounts, date
 * and time, trace number, merchant and terminal data, country and currency. It also carries four
 * switches and one settings object per card scheme. Some fields have setters, while others are
 * only readable here. Unlike EmvTransDataEntity, scheme-specific limits and switches are grouped
 * into per-scheme entities rather than kept as flat fields.
 */
package com.dorvovan.oaf.apiv3.emv;

/**
 * Parameters of one emvProcess (EmvHandler2). Amounts are decimal strings in minor units, date yyMMdd, time HHmmss.
 */
public class EmvTransConfigurationEntity {
    /**
     * Chooses between the full transaction and the read-application-data-only run; null until
     * setEmvProcessFlowEnum is called.
     */
    private EmvProcessFlowEnum emvProcessFlowEnum;
    private EmvEntryModeEnum emvEntryModeEnum;
    /**
     * Decimal string in minor units, for example "1234" meaning 12.34 in a currency with two
     * decimals; stored as given and neither parsed nor checked here.
     */
    private String transAmount;
    /**
     * Same minor-unit format as transAmount, but only a getter exposes it, so within this class it
     * stays null.
     */
    private String cashbackAmount;
    private String transDate;
    private String transTime;
    /**
     * Kept as a string, so leading zeros of the trace number survive as written.
     */
    private String traceNo;
    private String merId;
    private String termId;
    /**
     * Raw bytes rather than a String, so no character encoding is applied here; only a getter
     * exposes the array, and it returns the same reference.
     */
    private byte[] merName;
    /**
     * Single byte for the transaction type; a byte field defaults to 0 until setEmvTransType sets
     * it.
     */
    private byte emvTransType;
    private String countryCode;
    private String currencyCode;
    /**
     * These four switches only have getters, so within this class each keeps the boolean default
     * false.
     */
    private boolean contactForceOnline;
    private boolean contactlessSupportSelectApp;
    private boolean contactlessTransitFlag;
    private boolean contactSupportDataStorage;
    /**
     * UnionPay settings are the only per-scheme entity with a setter; the other four scheme fields
     * below stay null unless assigned by other means.
     */
    private UnionPayTransDataEntity unionPayTransDataEntity;
    /**
     * Holds the Mastercard contact no-CVM limit and contact QPS switch that EmvTransDataEntity
     * keeps as flat fields.
     */
    private MasterCardTransDataEntity masterCardTransDataEntity;
    /**
     * Holds the Visa contact no-CVM limit, QPS switch and the two payWave cash restrictions that
     * EmvTransDataEntity keeps as flat fields.
     */
    private VisaTransDataEntity visaTransDataEntity;
    private AmexTransDataEntity amexTransDataEntity;
    private DPASTransDataEntity dpasTransDataEntity;

    public EmvProcessFlowEnum getEmvProcessFlowEnum() {
        return emvProcessFlowEnum;
    }

    public void setEmvProcessFlowEnum(EmvProcessFlowEnum emvProcessFlowEnum) {
        this.emvProcessFlowEnum = emvProcessFlowEnum;
    }

    public EmvEntryModeEnum getEmvEntryModeEnum() {
        return emvEntryModeEnum;
    }

    public void setEmvEntryModeEnum(EmvEntryModeEnum emvEntryModeEnum) {
        this.emvEntryModeEnum = emvEntryModeEnum;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public String getCashbackAmount() {
        return cashbackAmount;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public String getTransTime() {
        return transTime;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public String getTraceNo() {
        return traceNo;
    }

    public void setTraceNo(String traceNo) {
        this.traceNo = traceNo;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public byte[] getMerName() {
        return merName;
    }

    public byte getEmvTransType() {
        return emvTransType;
    }

    public void setEmvTransType(byte emvTransType) {
        this.emvTransType = emvTransType;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public boolean isContactForceOnline() {
        return contactForceOnline;
    }

    public boolean isContactlessSupportSelectApp() {
        return contactlessSupportSelectApp;
    }

    public boolean isContactlessTransitFlag() {
        return contactlessTransitFlag;
    }

    public boolean isContactSupportDataStorage() {
        return contactSupportDataStorage;
    }

    public UnionPayTransDataEntity getUnionPayTransDataEntity() {
        return unionPayTransDataEntity;
    }

    public void setUnionPayTransDataEntity(UnionPayTransDataEntity unionPayTransDataEntity) {
        this.unionPayTransDataEntity = unionPayTransDataEntity;
    }

    public MasterCardTransDataEntity getMasterCardTransDataEntity() {
        return masterCardTransDataEntity;
    }

    public VisaTransDataEntity getVisaTransDataEntity() {
        return visaTransDataEntity;
    }

    public AmexTransDataEntity getAmexTransDataEntity() {
        return amexTransDataEntity;
    }

    public DPASTransDataEntity getDpasTransDataEntity() {
        return dpasTransDataEntity;
    }
}
