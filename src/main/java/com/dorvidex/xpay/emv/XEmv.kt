/*
 * Backend-neutral, read-only access to the terminal's AID configuration as AidX records.
 */
package com.dorvidex.xpay.emv

import com.dorvidex.xpay.emv.model.AidX

interface XEmv {
    val allAids: List<AidX>
}
