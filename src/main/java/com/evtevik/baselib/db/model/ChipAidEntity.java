/*
 * Mutable holder for one contact-chip application's terminal settings: AID, version, data object
 * lists, TAC codes, random-selection percentages and threshold, limits, capabilities, category and
 * currency. It satisfies ContactAid so consumers can read it through that interface, while the
 * setters are available only on the concrete type. Most values are strings passed through
 * unchanged. cvmLimit is the exception: it is a number, and aidEnable and cardScheme are readable
 * only here.
 */
package com.evtevik.baselib.db.model;

public class ChipAidEntity implements ContactAid{

    /**
     * Not set by the constructor; it stays 0 until setId is called.
     */
    private int id;

    private String cardScheme;

    /**
     * Read through getAidEnable, which ContactAid does not declare, so code holding only the
     * interface cannot see it.
     */
    private boolean aidEnable;

    private String aid;

    private String applicationVersion;

    private String emvDDOL;

    private String emvTDOL;

    /**
     * A primitive flag, so it is false when no value has been set.
     */
    private boolean partialAidSelection;

    private String targetPercent;

    private String maxTargetPercent;

    private String threshold;

    private String tacDefault;

    private String tacOnline;

    private String tacDenial;

    private String floorLimit;

    /**
     * Stored as a primitive long, while the constructor and setCvmLimit take a boxed Long. Passing
     * null unboxes and throws NullPointerException.
     */
    private long cvmLimit;

    /**
     * Exposed under two getter names, getTerminalCapability and getTerminalCapabilities, and both
     * return this same field.
     */
    private String terminalCapability;

    private String transLimit;

    private String riskManageData;

    private String cateCode;

    private String currencyCode;

    /**
     * Assigns every field except id, in parameter order. Because arguments 3 to 6 are all strings,
     * swapping two of them compiles without complaint.
     */
    public ChipAidEntity(String cardScheme, boolean aidEnable, String aid, String applicationVersion, String emvDDOL, String emvTDOL, boolean partialAidSelection, String targetPercent, String maxTargetPercent, String threshold, String tacDefault, String tacOnline, String tacDenial, String floorLimit, Long cvmLimit, String terminalCapability, String transLimit, String riskManageData, String cateCode, String currencyCode) {
        this.cardScheme = cardScheme;
        this.aidEnable = aidEnable;
        this.aid = aid;
        this.applicationVersion = applicationVersion;
        this.emvDDOL = emvDDOL;
        this.emvTDOL = emvTDOL;
        this.partialAidSelection = partialAidSelection;
        this.targetPercent = targetPercent;
        this.maxTargetPercent = maxTargetPercent;
        this.threshold = threshold;
        this.tacDefault = tacDefault;
        this.tacOnline = tacOnline;
        this.tacDenial = tacDenial;
        this.floorLimit = floorLimit;
        // Auto-unboxing happens here; a null cvmLimit fails at construction time, before the
        // object exists.
        this.cvmLimit = cvmLimit;
        this.terminalCapability = terminalCapability;
        this.transLimit = transLimit;
        this.riskManageData = riskManageData;
        this.cateCode = cateCode;
        this.currencyCode = currencyCode;
    }

    @Override
    public String getAid() {
        return aid;
    }

    public void setTransLimit(String transLimit) {
        this.transLimit = transLimit;
    }

    public void setRiskManageData(String riskManageData) {
        this.riskManageData = riskManageData;
    }

    @Override
    public String getTransLimit() {
        return transLimit;
    }

    @Override
    public String getRiskManageData() {
        return riskManageData;
    }

    public void setAidEnable(boolean aidEnable) {
        this.aidEnable = aidEnable;
    }

    public void setCateCode(String cateCode) {
        this.cateCode = cateCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Returns the constructor value unchanged; this class has no setter for it.
     */
    @Override
    public boolean getPartialAidSelection() {
        return partialAidSelection;
    }

    @Override
    public String getTacDefault() {
        return tacDefault;
    }

    @Override
    public String getTacOnline() {
        return tacOnline;
    }

    @Override
    public String getTacDenial() {
        return tacDenial;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCardScheme() {
        return cardScheme;
    }

    /**
     * Boolean getter named get rather than is; not part of ContactAid.
     */
    public boolean getAidEnable() {
        return aidEnable;
    }

    @Override
    public String getApplicationVersion() {
        return applicationVersion;
    }

    @Override
    public String getEmvDDOL() {
        return emvDDOL;
    }

    @Override
    public String getEmvTDOL() {
        return emvTDOL;
    }

    @Override
    public String getTargetPercent() {
        return targetPercent;
    }

    @Override
    public String getMaxTargetPercent() {
        return maxTargetPercent;
    }

    @Override
    public String getThreshold() {
        return threshold;
    }

    @Override
    public String getFloorLimit() {
        return floorLimit;
    }

    /**
     * Satisfies ContactAid's long-typed limit, unlike floorLimit and transLimit, which stay
     * strings.
     */
    @Override
    public long getCvmLimit() {
        return cvmLimit;
    }

    public String getTerminalCapability() {
        return terminalCapability;
    }

    public void setCardScheme(String cardScheme) {
        this.cardScheme = cardScheme;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public void setEmvDDOL(String emvDDOL) {
        this.emvDDOL = emvDDOL;
    }

    public void setEmvTDOL(String emvTDOL) {
        this.emvTDOL = emvTDOL;
    }

    public void setTargetPercent(String targetPercent) {
        this.targetPercent = targetPercent;
    }

    public void setMaxTargetPercent(String maxTargetPercent) {
        this.maxTargetPercent = maxTargetPercent;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public void setTacDefault(String tacDefault) {
        this.tacDefault = tacDefault;
    }

    public void setTacOnline(String tacOnline) {
        this.tacOnline = tacOnline;
    }

    public void setTacDenial(String tacDenial) {
        this.tacDenial = tacDenial;
    }

    public void setFloorLimit(String floorLimit) {
        this.floorLimit = floorLimit;
    }

    /**
     * Same unboxing rule as the constructor: null throws NullPointerException and leaves the old
     * value in place.
     */
    public void setCvmLimit(Long cvmLimit) {
        this.cvmLimit = cvmLimit;
    }

    public void setTerminalCapability(String terminalCapability) {
        this.terminalCapability = terminalCapability;
    }

    @Override
    public String getCateCode() {
        return cateCode;
    }

    @Override
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Interface name for the terminal capability field, which also has its own getter
     * getTerminalCapability.
     */
    @Override
    public String getTerminalCapabilities() {
        return terminalCapability;
    }
}
