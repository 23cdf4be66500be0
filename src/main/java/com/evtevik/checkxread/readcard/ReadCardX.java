/*
 * Reads a detected card through the given SDK and reports to the callback.
 */
package com.evtevik.checkxread.readcard;

import com.evtevik.checkxread.sdk.SDKFeatures;

public interface ReadCardX {
    void readCard(SDKFeatures sdkFeatures, ReadCardResultX callback);
}
