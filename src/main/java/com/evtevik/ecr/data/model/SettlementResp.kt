/*
 * Holds settlement counts and amounts; every field is mutable, nullable and defaults to null.
 */
package com.evtevik.ecr.data.model

data class SettlementResp(
    var STATUS: String? = null,
    var SALECNT:Int? = null,
    var SALEAMT: String? = null,
    var VOIDCNT: Int? = null,
    var VOIDAMT:String? = null,
    var REFUNDCNT: Int? = null,
    var REFUNDAMT: String? = null,
)
