/*
 * Declares an empty marker interface with no methods for implementers to provide.
 */
package com.evtevik.baselib.emv;

public interface EmvAppConfig {
}
