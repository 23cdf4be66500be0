package com.evtevik.baselib.db.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Room names this index index_quick_pass_aid, the same name MIGRATION_9_10 in DatabaseModule gives
 * the index it creates by hand, so renaming either one breaks the schema match on upgraded
 * databases. SQLite treats NULLs as distinct in a unique index, so several rows with a null aid
 * can coexist.
 */
@Entity(tableName = "quick_pass", indices = {@Index(value = {"aid"}, unique = true)})
public class QuickPassEntity implements ContactlessAid{

    // Because the field is an int, Room treats 0 as unset on insert and lets SQLite pick the next
    // id, so newly constructed objects can be inserted without choosing an id.
    @PrimaryKey(autoGenerate = true)
    @NonNull
    @ColumnInfo(name = "id")
    private int id;

    // Stored as an INTEGER NOT NULL column holding 0 or 1, and partialAidSelection is stored the
    // same way.
    @ColumnInfo(name = "aidEnable")
    private boolean aidEnable;

    @ColumnInfo(name = "aid")
    private String aid;

    @ColumnInfo(name = "cardLabel")
    private String cardLabel;

    @ColumnInfo(name = "applicationVersion")
    private String applicationVersion;

    @ColumnInfo(name = "emvDDOL")
    private String emvDDOL;

    @ColumnInfo(name = "emvTDOL")
    private String emvTDOL;

    @ColumnInfo(name = "partialAidSelection")
    private boolean partialAidSelection;

    @ColumnInfo(name = "targetPercent")
    private String targetPercent;

    @ColumnInfo(name = "maxTargetPercent")
    private String maxTargetPercent;

    @ColumnInfo(name = "threshold")
    private String threshold;

    @ColumnInfo(name = "tacDefault")
    private String tacDefault;

    @ColumnInfo(name = "tacOnline")
    private String tacOnline;

    @ColumnInfo(name = "tacDenial")
    private String tacDenial;

    @ColumnInfo(name = "floorLimit")
    private String floorLimit;

    // The other limits, such as floorLimit and transLimit, are kept as text, but this one is a
    // numeric INTEGER NOT NULL column, so reading it never yields null.
    @ColumnInfo(name = "cvmLimit")
    private long cvmLimit;

    @ColumnInfo(name = "transLimit")
    private String transLimit;

    @ColumnInfo(name = "transLimitCDV")
    private String transLimitCDV;

    @ColumnInfo(name = "terminalCapability")
    private String terminalCapability;

    @ColumnInfo(name = "riskManageData")
    private String riskManageData;

    @ColumnInfo(name = "kernelType")
    private String kernelType;

    @ColumnInfo(name = "ttq")
    private String ttq;

    @ColumnInfo(name = "cateCode")
    private String cateCode;

    @ColumnInfo(name = "currencyCode")
    private String currencyCode;

    // Takes every column except id, so Room can use it to rebuild rows and then set id through
    // setId. The arguments are stored as given with no checks, and a null string becomes a null
    // column.
    public QuickPassEntity(@NonNull boolean aidEnable, String aid, String cardLabel, String applicationVersion, String emvDDOL, String emvTDOL, @NonNull boolean partialAidSelection, String targetPercent, String maxTargetPercent, String threshold, String tacDefault, String tacOnline, String tacDenial, String floorLimit, @NonNull long cvmLimit, String transLimit, String transLimitCDV, String terminalCapability, String riskManageData, String kernelType, String ttq, String cateCode, String currencyCode) {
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

    public void setCurrencyCode(String currencyCode) { this.currencyCode = currencyCode; }

    // The ContactlessAid getters return the stored values unchanged, so a column that was null in
    // the table comes back as null here.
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

    @Override
    public String getAid() {
        return aid;
    }

    // Returns 0 until the row has been inserted and read back, or until setId is called with the
    // generated key.
    public int getId() {
        return id;
    }

    public boolean getAidEnable() {
        return aidEnable;
    }

    public String getCardLabel() {
        return cardLabel;
    }

    public void setId(int id) {
        this.id = id;
    }

    // The Boolean argument is unboxed into the primitive field, so passing null throws
    // NullPointerException, and setPartialAidSelection behaves the same way.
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

    public void setFloorLimit(String floorLimit) {
        this.floorLimit = floorLimit;
    }

    // The Long argument is unboxed into the primitive field, so a null argument throws
    // NullPointerException rather than clearing the limit.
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
