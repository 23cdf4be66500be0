/*
 * Holds card test data (number, expiry, scheme, holder name, phone and ICC data), filled in
 * through a fluent Builder. Each Builder setter stores one value and returns the same Builder, so
 * calls can be chained. build() copies the Builder's current values into a new MockCardData, which
 * then exposes them only through getters. Fields that were never set on the Builder stay null.
 */
package com.tallevo.kbz.util;

class MockCardData {
  private String cardNo;
  private String expDate;
  private String cardScheme;
  private String cardHolderName;
  private String phoneNo;
  private String iccData;

  public String getIccData() {
    return iccData;
  }

  public String getPhoneNo() {
    return phoneNo;
  }

  /**
   * Copies each field from the builder at construction, so later builder changes do not affect
   * this object.
   */
  public MockCardData(Builder builder) {
    this.cardNo = builder.cardNo;
    this.expDate = builder.expDate;
    this.cardScheme = builder.cardScheme;
    this.cardHolderName = builder.cardHolderName;
    this.phoneNo = builder.phoneNo;
    this.iccData = builder.iccData;
  }

  public String getCardNo() {
    return cardNo;
  }

  public String getExpDate() {
    return expDate;
  }

  public String getCardScheme() {
    return cardScheme;
  }

  public String getCardHolderName() {
    return cardHolderName;
  }

  public static class Builder {
    private String cardNo;
    private String expDate;
    private String cardScheme;
    private String cardHolderName;
    private String phoneNo;
    private String iccData;

    public Builder() {
    }

    public Builder cardNo(String cardNo) {
      this.cardNo = cardNo;
      return this;
    }

    public Builder iccData(String iccData) {
      this.iccData = iccData;
      return this;
    }

    public Builder phoneNo(String phoneNo) {
      this.phoneNo = phoneNo;
      return this;
    }

    public Builder expDate(String expDate) {
      this.expDate = expDate;
      return this;
    }

    public Builder cardScheme(String cardScheme) {
      this.cardScheme = cardScheme;
      return this;
    }

    public Builder cardHolderName(String cardHolderName) {
      this.cardHolderName = cardHolderName;
      return this;
    }

    /**
     * Can be called again after more setter calls; each call creates a separate object holding the
     * builder's values at that moment.
     */
    public MockCardData build() {
      return new MockCardData(this);
    }
  }
}
