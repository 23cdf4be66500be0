/*
 * Exposes the DorvoVan EMV handler's AID list as AidX records, converted through convertAidX.
 */
package com.dorvidex.xpay.emv

import com.dorvidex.xpay.XPay
import com.dorvidex.xpay.emv.model.AidX
import com.dorvovan.oaf.apiv3.DeviceEngine

class NexEmv : XEmv {

    /**
     * Fixed at construction; XPay.INSTANCE must be initialised with DorvoVan first.
     */
    val deviceEngine: DeviceEngine = XPay.INSTANCE.deviceEngine
    val emvHandler = deviceEngine.getEmvHandler2("app2")

    /**
     * Queries the handler and converts it again on every access, returning a new list each time.
     */
    override val allAids: List<AidX>
        get() = emvHandler.aidList.convertAidX()

    companion object {
        val TAG: String = NexEmv::class.java.simpleName
    }
}
