/*
 * Carries one contactless application configuration record in mutable fields and serves it to
 * readers through ContactlessAid, which most of its getters override. Values enter through the
 * constructor or the setters and leave through the getters unchanged, with no parsing, validation
 * or derived fields. The id is the one field left to setId after construction. Its fields and
 * accessors are the same as those of JSpeedyEntity, MPUCtlsEntity and PayPassEntity.
 */
package com.evtevik.baselib.db.model;

public class PayWaveEntity implements ContactlessAid {
    /**
     * Starts at 0 because no constructor argument covers it; setId is the only writer.
     */
    private int id;
    private boolean aidEnable;
    private String aid;
    private String cardLabel;
    private String applicationVersion;
    private String emvDDOL;
    private String emvTDOL;
    private boolean partialAidSelection;
    private String targetPercent;
    private String maxTargetPercent;
    private String threshold;
    private String tacDefault;
    private String tacOnline;
    private String tacDenial;
    private String floorLimit;
    /**
     * Stored as a long, whereas floorLimit, transLimit and transLimitCDV are stored as strings.
     */
    private long cvmLimit;
    private String transLimit;
    private String transLimitCDV;
    private String terminalCapability;
    private String riskManageData;
    private String kernelType;
    private String ttq;
    /**
     * Taken from the last two constructor arguments and replaceable later through setCateCode and
     * setCurrencyCode.
     */
    private String cateCode;
    private String currencyCode;

    /**
     * Copies every argument into the field of the same name, in declaration order, leaving id at
     * 0. Several adjacent String parameters have the same type, so an argument placed one slot off
     * still compiles and lands in the wrong field. The primitive boolean and long parameters
     * cannot carry null.
     */
    public PayWaveEntity(boolean aidEnable, String aid, String cardLabel,
                         String applicationVersion, String emvDDOL, String emvTDOL,
                         boolean partialAidSelection, String targetPercent, String maxTargetPercent,
                         String threshold, String tacDefault, String tacOnline,
                         String tacDenial, String floorLimit, long cvmLimit,
                         String transLimit, String transLimitCDV, String terminalCapability,
                         String riskManageData, String kernelType, String ttq, String cateCode, String currencyCode) {
        this.aidEnable = aidEnable;
        this.aid = aid;
        this.cardLabel = cardLabel;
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
        this.cvmLimit = cvmLimit;
        this.transLimit = transLimit;
        this.transLimitCDV = transLimitCDV;
        this.terminalCapability = terminalCapability;
        this.riskManageData = riskManageData;
        this.kernelType = kernelType;
        this.ttq = ttq;
        this.cateCode = cateCode;
        this.currencyCode = currencyCode;
    }

    public void setCateCode(String cateCode) {
        this.cateCode = cateCode;
    }
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @Override
    public String getCateCode() {
        return cateCode;
    }
    @Override
    public String getCurrencyCode() {
        return currencyCode;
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
    public boolean getPartialAidSelection() {
        return partialAidSelection;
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

    @Override
    public long getCvmLimit() {
        return cvmLimit;
    }

    @Override
    public String getTransLimit() {
        return transLimit;
    }

    public String getTransLimitCDV() {
        return transLimitCDV;
    }

    @Override
    public String getTerminalCapability() {
        return terminalCapability;
    }

    @Override
    public String getRiskManageData() {
        return riskManageData;
    }

    @Override
    public String getKernelType() {
        return kernelType;
    }

    @Override
    public String getTtq() {
        return ttq;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getAid() {
        return aid;
    }

    /**
     * Just returns the stored flag; no accessor in this class consults it, so a disabled record
     * still returns its values.
     */
    public boolean getAidEnable() {
        return aidEnable;
    }

    public String getCardLabel() {
        return cardLabel;
    }

    /**
     * Sets the id after construction; until it is called, getId returns 0.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Unboxes the Boolean into the primitive field, so null throws NullPointerException.
     */
    public void setAidEnable(Boolean aidEnable) {
        this.aidEnable = aidEnable;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setCardLabel(String cardLabel) {
        this.cardLabel = cardLabel;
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

    /**
     * Same unboxing: null throws NullPointerException, and otherwise the value is stored.
     */
    public void setPartialAidSelection(Boolean partialAidSelection) {
        this.partialAidSelection = partialAidSelection;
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

    /**
     * Stored unchanged as a string, with no numeric check.
     */
    public void setFloorLimit(String floorLimit) {
        this.floorLimit = floorLimit;
    }

    /**
     * Unboxes the Long, so a null argument throws NullPointerException. Any long value, including
     * a negative one, is stored as given.
     */
    public void setCvmLimit(Long cvmLimit) {
        this.cvmLimit = cvmLimit;
    }

    public void setTransLimit(String transLimit) {
        this.transLimit = transLimit;
    }

    public void setTransLimitCDV(String transLimitCDV) {
        this.transLimitCDV = transLimitCDV;
    }

    public void setTerminalCapability(String terminalCapability) {
        this.terminalCapability = terminalCapability;
    }

    public void setRiskManageData(String riskManageData) {
        this.riskManageData = riskManageData;
    }

    public void setKernelType(String kernelType) {
        this.kernelType = kernelType;
    }

    public void setTtq(String ttq) {
        this.ttq = ttq;
    }
}
