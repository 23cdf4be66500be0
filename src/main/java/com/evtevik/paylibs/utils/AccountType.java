/*
 * Lists card and payment account kinds. Each constant pairs a short code, returned by getValue,
 * with a display text, returned by getText.
 */
package com.evtevik.paylibs.utils;

public enum AccountType {
    OA("OA","Scan Code"),
    CC("CC","Credit Card"),
    DD("DC","Debit Card"),
    SCC("SCC","Quasi Credit Card"),
    EC("EC","Electronic Cash"),
    MAG("MAG","MAGStripeCard"),
    VC("VC","Visa"),
    MC("MC","MasterCard"),
    AE("AE","AmericanExpress"),
    JCB("JCB","JCB"),
    UNK("UNK","Unknown"),
    RPC("RPC","Indian Card"),
    MPU("MPU","MPU");

    /**
     * This code is what CardSchemeUtils returns, and it can differ from the constant name. DD, for
     * example, carries "DC".
     */
    private String value;

    private String text;
    AccountType(String value, String text) {
        this.value = value;
        this.text = text;
    }

    public String getValue() {
        return value;
    }
    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "AccountType{" +
                "value='" + value + '\'' +
                ", text='" + text + '\'' +
                '}';
    }
}
