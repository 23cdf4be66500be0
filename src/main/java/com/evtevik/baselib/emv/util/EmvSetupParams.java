/*
 * Declares operations to delete all stored AIDs and all stored RIDs.
 */
package com.evtevik.baselib.emv.util;

public interface EmvSetupParams {

    public void deleteAllAids();

    public void deleteAllRids();
}
