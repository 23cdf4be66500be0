package com.dorvidex.xpay.basic

import com.dorvidex.xpay.XPay
import com.dorvovan.common.LogUtils
import com.dorvovan.oaf.apiv3.DeviceEngine

class NexBasic : XBasic {

    /**
     * Captured once at construction, so initDorvoVan must come first and a later reinit is not seen.
     */
    val deviceEngine: DeviceEngine = XPay.INSTANCE.deviceEngine

    override fun buzz() {
        LogUtils.debug(TAG, "Calling buzz dorvovan")
        // Beeps with argument 3 on the DorvoVan beeper.
        deviceEngine.beeper.beep(3)
    }

    override fun getSerial(): String {
        return deviceEngine.deviceInfo.sn
    }

    override fun getFirmwareVersion(): String {
        return deviceEngine.deviceInfo.firmWareVer
    }

    companion object {
        val TAG: String = NexBasic::class.java.simpleName
    }

}
