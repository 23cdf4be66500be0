/*
 * Carries one transaction's working state between steps: the outgoing and incoming field maps
 * keyed by String, the raw sent and received byte packets, two card-info slots, pay details, a
 * packet sequence number and several flags and tag strings. Every getter and setter passes
 * references straight through with no copying, unlike MsgField.setDataBytes, so a map or array
 * handed in stays shared with the caller.
 */
package com.evtevik.paylibs.model;

import java.io.Serializable;
import java.util.HashMap;

public class TradeData implements Serializable {

    private int bagSequence;
    private boolean quickTrade;
    /**
     * Public as well as exposed through getPayDetail and setPayDetail; both routes read and write
     * this same field.
     */
    public PayDetail payDetail;

    private boolean manualLogout;
    private int operationRequest;
    private boolean QPassProve;

    private String dataTag4F;
    private String dataTag9F6C;

    private String field57;
    private String field60;
    private byte[] sendBag;
    private byte[] receiveBag;
    private CardInfo cardInfo;
    private CardInfo inCardInfo;
    /**
     * Maps from String keys to MsgField entries; this class sets no key format and both maps start
     * null until a setter supplies one.
     */
    private HashMap<String, MsgField> send8583;

    private HashMap<String, MsgField> receive8583;

    public HashMap<String, MsgField> getSend8583() {
        return send8583;
    }

    public void setSend8583(HashMap<String, MsgField> send8583) {
        this.send8583 = send8583;
    }

    public HashMap<String, MsgField> getReceive8583() {
        return receive8583;
    }

    public void setReceive8583(HashMap<String, MsgField> receive8583) {
        this.receive8583 = receive8583;
    }
    public String getField57() {
        return field57;
    }
    public void setField57(String field57) {
        this.field57 = field57;
    }
    public String getField60() {
        return field60;
    }
    public void setField60(String field60) {
        this.field60 = field60;
    }
    public byte[] getSendBag() {
        return sendBag;
    }
    /**
     * Keeps the caller's array reference, so later writes to that array show through getSendBag;
     * setReceiveBag behaves the same way.
     */
    public void setSendBag(byte[] sendBag) {
        this.sendBag = sendBag;
    }
    public byte[] getReceiveBag() {
        return receiveBag;
    }
    public void setReceiveBag(byte[] receiveBag) {
        this.receiveBag = receiveBag;
    }
    public CardInfo getCardInfo() {
        return cardInfo;
    }
    public void setCardInfo(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }
    public CardInfo getInCardInfo() {
        return inCardInfo;
    }
    /**
     * The parameter is named cardInfo, but only inCardInfo is written; the cardInfo field is
     * unaffected.
     */
    public void setInCardInfo(CardInfo cardInfo) { this.inCardInfo = cardInfo; }

    public PayDetail getPayDetail(){
        return payDetail;
    }

    public void setPayDetail(PayDetail payDetail){ this.payDetail = payDetail; }

    public int getBagSequence() {
        return bagSequence;
    }

    public void setBagSequence(int bagSequence) {
        this.bagSequence = bagSequence;
    }

    public boolean isQuickTrade(){
        return quickTrade;
    }

    public void setQuickTrade(boolean quickTrade){
        this.quickTrade = quickTrade;
    }

    public boolean isManualLogout(){
        return manualLogout;
    }

    public void setManualLogout(boolean manualLogout){
        this.manualLogout = manualLogout;
    }

    public int getOperationRequest(){
        return operationRequest;
    }

    /**
     * Stored as a plain int that defaults to 0; this class gives no meaning to particular values.
     */
    public void setOperationRequest(int operationRequest){
        this.operationRequest = operationRequest;
    }

    public boolean isQPassProve(){
        return QPassProve;
    }

    public void setQPassProve(boolean QPassProve){
        this.QPassProve = QPassProve;
    }

    public String getDataTag4F() {
        return dataTag4F;
    }

    public void setDataTag4F(String dataTag4F) {
        this.dataTag4F = dataTag4F;
    }

    public String getDataTag9F6C() {
        return dataTag9F6C;
    }

    public void setDataTag9F6C(String dataTag9F6C) {
        this.dataTag9F6C = dataTag9F6C;
    }
}
