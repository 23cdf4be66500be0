package com.dorvidex.xpay

import com.dorvidex.xpay.basic.NexBasic
import com.dorvidex.xpay.basic.XBasic
import com.dorvovan.oaf.apiv3.DeviceEngine
import sunmi.paylib.SunmiPayKernel

/**
 * Process-wide holder for vendor SDK handles; INSTANCE is the one the DorvoVan wrappers read, so init
 * calls must target it.
 */
class XPay {

    /**
     * Reading this before initDorvoVan throws UninitializedPropertyAccessException.
     */
    lateinit var deviceEngine: DeviceEngine
    lateinit var sunmiPayKernel: SunmiPayKernel

    fun initDorvoVan(deviceEngine: DeviceEngine) {
        this.deviceEngine = deviceEngine
    }

    fun initSunmi(sunmiPayKernel: SunmiPayKernel) {
        this.sunmiPayKernel = sunmiPayKernel
    }

    object BasicOpt {
        fun buzz() {
            basicOpt.buzz()
        }

        fun getSerial(): String {
            return basicOpt.getSerial()
        }

        fun getFirmwareVersion(): String {
            return basicOpt.getFirmwareVersion()
        }
    }

    companion object {
        val INSTANCE = XPay()

        /**
         * Always DorvoVan-backed, and built on first use, so initDorvoVan on INSTANCE must have run
         * before any BasicOpt call.
         */
        val basicOpt: XBasic by lazy {
            NexBasic()
        }
    }
}
