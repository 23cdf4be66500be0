/*
 * Names EMV data object tags, pairing each tag's hex code with a readable description.
 */
package com.evtevik.paylibs.emv;

public enum EmvTags{

    TAG_BF4C("Biometric Try Counters Template","BF4C"),
    TAG_BF4D("Prefered Attempts Template","BF4D"),
    TAG_5F24("Application Expiration Date","5F24"),
    TAG_5A("PAN","5A"),
    TAG_82("Application Interchange Profile","82"),
    TAG_8C("CDOL1","8C"),
    TAG_8D("CDOL2","8D"),
    TAG_8E("Cardholder Verification Method List","8E"),
    TAG_8F("CAPK Index","8F"),
    TAG_90("Issuer Public Key Certificate","90"),
    TAG_92("Issuer Public Key Remainder","92"),
    TAG_93("Signed Static Application Data","93"),
    TAG_94("Application File Locator","94"),
    TAG_9F03("Issuer Identification Number Extended","9F03"),
    TAG_9F0B("Cardholder Name Extended","9F0B"),
    TAG_9F13("Last Online ATC Register","9F13"),
    TAG_9F17("PIN Try Counter","9F17"),
    TAG_9F23("Issuer Public Key Exponent","9F23"),
    TAG_9F33("Terminal Capabilities","9F33"),
    TAG_9F32("Issuer Public Key Exponent ","9F32"),
    TAG_9F36("ATC","9F36"),
    TAG_9F46("ICC Public Key Certificate","9F46"),
    TAG_9F47("ICC Public Key Exponent","9F47"),
    TAG_9F48("ICC Public Key Remainder","9F48"),
    TAG_9F4F("Log Format","9F4F"),
    TAG_9F49("Dynamic Data Authentication Data Object List(DDOL)","9F49"),
    TAG_5F20("Cardholder Name","5F20"),
    TAG_42("Issuer Identification Number","42"),
    TAG_5F50("Issuer URL","5F50"),
    TAG_9F4D("Log Entry","9F4D"),
    TAG_9F1F("Track 1 Discretionary Data","9F1F");

    /**
     * Holds the description, while the inherited name() method still returns the constant's own
     * name, such as TAG_5A.
     */
    public final String name;
    /**
     * Hex form of the tag as it appears in TLV data; codes starting 5F, 9F or BF here are two
     * bytes because their first byte has its low five bits set, and the rest are one byte.
     */
    public final String value;
    EmvTags(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
