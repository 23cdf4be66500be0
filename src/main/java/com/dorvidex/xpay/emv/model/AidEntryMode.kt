package com.dorvidex.xpay.emv.model

/**
 * Names must match the DorvoVan AidEntryModeEnum constants, since convertNex maps by name.
 */
enum class AidEntryMode {
    MANUAL,
    SWIPE,
    INSERT,
    CONTACTLESS,
    FALLBACK
}
