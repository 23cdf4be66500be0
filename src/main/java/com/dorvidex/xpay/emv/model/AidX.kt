/*
 * Vendor-independent copy of one AID's EMV settings, which convertAidX fills field by field from a
 * DorvoVan AidEntity.
 */
package com.dorvidex.xpay.emv.model

/**
 * Every field has a default, so AidX() builds an empty entry, but convertAidX always sets
 * aidEntryMode.
 */
data class AidX(
    val aid: String = "",
    val asi: Int = 0,
    val tacDefault: String = "",
    val tacOnline: String = "",
    val tacDenial: String = "",
    val appVerNum: String = "",
    val ddol: String = "",
    val threshold: Long = 0,
    val maxTargetPercent: Int = 0,
    val targetPercent: Int = 0,
    val onlinePinCap: Int = 0,
    val floorLimit: Long = 0,
    val transLimit: Long = 0,
    val contactlessCvmLimit: Long = 0,
    val contactlessTransLimit: Long = 0,
    val contactlessFloorLimit: Long = 0,
    val transType: String = "FF",
    val aidEntryMode: AidEntryMode? = null,
    val extendedSelection: Int = 0
)
