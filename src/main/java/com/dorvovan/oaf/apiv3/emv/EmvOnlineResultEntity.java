/*
 * Plain carrier of the host reply: authorisation code, reject code and the received field 55 bytes
 * go in through setters and come back out unchanged through the getters.
 */
package com.dorvovan.oaf.apiv3.emv;

/**
 * The host's answer, handed back to the kernel after online processing.
 */
public class EmvOnlineResultEntity {
    private String authCode;
    private String rejCode;
    /**
     * The array is stored and returned as the same reference, so a change the caller makes to it
     * after setting shows through the getter.
     */
    private byte[] recvField55;
    /**
     * Only a getter exposes this field, so within this class it keeps its initial null.
     */
    private EmvTerminalDecisionForSecondGAC terminalDecisionSecondGAC;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getRejCode() {
        return rejCode;
    }

    public void setRejCode(String rejCode) {
        this.rejCode = rejCode;
    }

    public byte[] getRecvField55() {
        return recvField55;
    }

    public void setRecvField55(byte[] recvField55) {
        this.recvField55 = recvField55;
    }

    public EmvTerminalDecisionForSecondGAC getTerminalDecisionSecondGAC() {
        return terminalDecisionSecondGAC;
    }
}
