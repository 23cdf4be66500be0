/*
 * Holds one transaction response as a mutable record whose fields are all nullable and default to
 * null, so it can be built empty and filled in one field at a time.
 */
package com.evtevik.ecr.data.model

import com.evtevik.ecr.data.RespType

/**
 * Equality, hashCode and copy cover every field; since all fields are var, changing one alters the
 * hash of an instance already stored in a hash set or map.
 */
data class TransactionsResp(
    var STATUS: RespType? = null,
    var RESP: String? = null,
    var TRACE: String? = null,
    var DATE: String? = null,
    var TIME: String? = null,
    var APPCODE: String? = null,
    var PAN: String? = null,
    var EXPDATE: String? = null,
    var AMT: Long? = null,
    var ENTRYMODE: String? = null,
    var BATCHNO: String? = null,
    var REFNUM: String? = null,
    var APP: String? = null,
    var AID: String? = null,
    var TC: String? = null,
    var CMD: String? = null,
    var TYPE: String? = null,
    var TID: String? = null,
    var MID: String? = null,
    var ERROR_MSG: String? = null,
    var REFERENCE: String? = null,
    var QRDATA: String? = null)
