/*
 * Mutable holder for one card-number range, from binRangeStart to binRangeEnd, together with its
 * scheme, issuer, country, currency, card type, CVM setting and magstripe and contactless
 * capability flags. Callers fill it through the constructor and change it through setters. The id
 * is left out of the constructor and has to be set separately.
 */
package com.evtevik.baselib.db.model;

import com.evtevik.paylibs.model.enums.TransCVM;
import com.evtevik.paylibs.utils.enums.CardScheme;

public class BinEntity {

    /**
     * Stays 0 until setId is called, since the constructor never assigns it.
     */
    private int id;

    /**
     * Range bounds are plain strings. Nothing here checks that start is not after end, or that
     * both have the same length.
     */
    private String binRangeStart;

    private String binRangeEnd;

    /**
     * Scheme held as an enum, not as a string code.
     */
    private CardScheme cardScheme;

    private String issuerName;

    private String countryCode;

    private String currencyCode;

    private String cardType;

    /**
     * Defaults to false unless the constructor argument says otherwise.
     */
    private boolean magCapable;

    /**
     * The CVM setting is kept as an enum value and may be null if the caller passes null.
     */
    private TransCVM transCVM;

    private boolean contactlessCapable;

    /**
     * Free-form text with no format enforced here.
     */
    private String additionalInfo;

    /**
     * Assigns every field except id and keeps the references as given, without validating or
     * copying them.
     */
    public BinEntity(String binRangeStart, String binRangeEnd, CardScheme cardScheme, String issuerName, String countryCode, String currencyCode, String cardType, boolean magCapable, TransCVM transCVM, boolean contactlessCapable, String additionalInfo) {
        this.binRangeStart = binRangeStart;
        this.binRangeEnd = binRangeEnd;
        this.cardScheme = cardScheme;
        this.issuerName = issuerName;
        this.countryCode = countryCode;
        this.currencyCode = currencyCode;
        this.cardType = cardType;
        this.magCapable = magCapable;
        this.transCVM = transCVM;
        this.contactlessCapable = contactlessCapable;
        this.additionalInfo = additionalInfo;
    }

    /**
     * Lets a loader attach the key after construction; ids are not checked for uniqueness here.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setBinRangeStart(String binRangeStart) {
        this.binRangeStart = binRangeStart;
    }

    public void setBinRangeEnd(String binRangeEnd) {
        this.binRangeEnd = binRangeEnd;
    }

    public void setCardScheme(CardScheme cardScheme) {
        this.cardScheme = cardScheme;
    }

    public void setIssuerName(String issuerName) {
        this.issuerName = issuerName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setMagCapable(boolean magCapable) {
        this.magCapable = magCapable;
    }

    public void setTransCVM(TransCVM transCVM) {
        this.transCVM = transCVM;
    }

    public void setContactlessCapable(boolean contactlessCapable) {
        this.contactlessCapable = contactlessCapable;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public int getId() {
        return id;
    }

    public String getBinRangeStart() {
        return binRangeStart;
    }

    public String getBinRangeEnd() {
        return binRangeEnd;
    }

    public CardScheme getCardScheme() {
        return cardScheme;
    }

    public String getIssuerName() {
        return issuerName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCardType() {
        return cardType;
    }

    public boolean isMagCapable() {
        return magCapable;
    }

    public TransCVM getTransCVM() {
        return transCVM;
    }

    public boolean isContactlessCapable() {
        return contactlessCapable;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }
}
