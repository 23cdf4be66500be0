/*
 * Currencies, each with a label and a four-character numeric code that starts with a zero.
 */
package com.evtevik.paylibs.utils.enums;

public enum CurrencyType {

    MMK("MMK", "0104"),
    USD("USD", "0840"),
    CNY("RMB", "0156"),
    THB("THB", "0764"),
    RUB("RUB", "0643");

    public String name;
    public String code;

    CurrencyType(String name, String code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Drops the first character of the code, so USD's "0840" becomes "840".
     */
    public String getRemoved0CurrencyCode() {
        return code.substring(1, 4);
    }

}
