package com.dorvidex.xpay.emv

import com.dorvidex.xpay.emv.model.AidEntryMode
import com.dorvidex.xpay.emv.model.AidX
import com.dorvovan.oaf.apiv3.emv.AidEntity
import com.dorvovan.oaf.apiv3.emv.AidEntryModeEnum

/**
 * Copies each DorvoVan AID field by field, keeping list order; an empty list gives an empty list.
 */
fun List<AidEntity>.convertAidX(): List<AidX> {
    return this.map {
        AidX(
            aid = it.aid,
            asi = it.asi,
            tacDefault = it.tacDefault,
            tacOnline = it.tacOnline,
            tacDenial = it.tacDenial,
            appVerNum = it.appVerNum ,
            ddol = it.ddol,
            threshold = it.threshold,
            maxTargetPercent = it.maxTargetPercent,
            targetPercent = it.targetPercent,
            onlinePinCap = it.onlinePinCap,
            floorLimit = it.floorLimit,
            transLimit = it.transLimit,
            transType = it.transType,
            contactlessCvmLimit = it.contactlessCvmLimit,
            contactlessTransLimit = it.contactlessTransLimit,
            contactlessFloorLimit = it.contactlessFloorLimit,
            aidEntryMode = it.aidEntryModeEnum.convertNex(),
            extendedSelection = it.extendedSelection
        )
    }
}

/**
 * Maps by constant name, so every DorvoVan entry mode needs a same-named AidEntryMode constant or
 * valueOf throws IllegalArgumentException.
 */
fun AidEntryModeEnum.convertNex(): AidEntryMode {
    return AidEntryMode.valueOf(this.name)
}
