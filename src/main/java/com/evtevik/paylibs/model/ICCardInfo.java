/*
 * Collects the chip-card values gathered during one transaction as strings, plus the two script
 * lengths as ints. The class does no parsing or checking: each setter stores its argument
 * unchanged and each getter returns it. The fields start null, the ints start at 0, and the
 * Serializable marker lets the object travel with a CardInfo.
 */
package com.evtevik.paylibs.model;

import java.io.Serializable;

public class ICCardInfo implements Serializable {
    private String ARqC;
    private String AID;
    private String appLabel;
    private String appName;
    private String TVR;
    private String TSI;
    /**
     * Kept exactly as supplied, with no encoding enforced here. Callers must agree on whether it
     * holds hex or other text.
     */
    private String ICC55;
    /**
     * PBOC的应用交易计数器ATC(Application Transaction Counter)
     */
    private String ATC;
    private String TC;
    private String issuerVerityData;
    private String ScriptResult;
    /**
     * These lengths are stored apart from script1Content and script2Content, and nothing in this
     * class keeps each length in step with its content string.
     */
    private int script1Length;
    private int script2Length;
    private String script1Content;
    private String script2Content;
    private String CID;
    private String ARPCStatus;
    private String bankAppDate;

    public String getARqC() {
        return ARqC;
    }

    /**
     * The parameter name differs from the field only in letter case, so the bare name on the left
     * refers to the field.
     */
    public void setARqC(String aRqc) {
        ARqC = aRqc;
    }

    public String getAID() {
        return AID;
    }

    public void setAID(String aID) {
        AID = aID;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getTVR() {
        return TVR;
    }

    public void setTVR(String tVR) {
        TVR = tVR;
    }

    public String getTSI() {
        return TSI;
    }

    public void setTSI(String tSI) {
        TSI = tSI;
    }

    public String getATC() {
        return ATC;
    }

    public void setATC(String aTC) {
        ATC = aTC;
    }

    public String getTC() {
        return TC;
    }

    public void setTC(String tC) {
        TC = tC;
    }

    public String getIssuerVerityData() {
        return issuerVerityData;
    }

    public void setIssuerVerityData(String issuerVerityData) {
        this.issuerVerityData = issuerVerityData;
    }

    public String getScriptResult() {
        return ScriptResult;
    }

    public void setScriptResult(String scriptResult) {
        ScriptResult = scriptResult;
    }

    public String getCID() {
        return CID;
    }

    public void setCID(String CID) {
        this.CID = CID;
    }

    public int getScript1Length() {
        return script1Length;
    }

    public void setScript1Length(int script1Length) {
        this.script1Length = script1Length;
    }

    public int getScript2Length() {
        return script2Length;
    }

    public void setScript2Length(int script2Length) {
        this.script2Length = script2Length;
    }

    public String getScript1Content() {
        return script1Content;
    }

    public void setScript1Content(String script1Content) {
        this.script1Content = script1Content;
    }

    public String getScript2Content() {
        return script2Content;
    }

    public void setScript2Content(String script2Content) {
        this.script2Content = script2Content;
    }

    public String getICC55() {
        return ICC55;
    }

    public void setICC55(String ICC55) {
        this.ICC55 = ICC55;
    }

    public String getARPCStatus() {
        return ARPCStatus;
    }

    public void setARPCStatus(String ARPCStatus) {
        this.ARPCStatus = ARPCStatus;
    }

    public String getBankAppDate() {
        return bankAppDate;
    }

    public void setBankAppDate(String bankAppDate) {
        this.bankAppDate = bankAppDate;
    }
}
