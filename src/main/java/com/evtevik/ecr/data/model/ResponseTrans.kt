/*
 * Response model for callers; every field defaults to null, so a partial response still builds.
 */
package com.evtevik.ecr.data.model

import com.evtevik.ecr.data.RespType

data class ResponseTrans(
    val status: RespType? = null,
    val transaction: String? = null,
    val amount: Long? = null,
    val reference: String? = null,
    val date: String? = null,
    val time: String? = null,
    val respondCode: String? = null,
    val tid: String? = null,
    val mid: String? = null,
    val trace: String? = null,
    val pan: String? = null,
    val entryMode: String? = null,
    val refNum: String? = null,
    val batchNo: String? = null,
    val msg: String? = null,
    val qrData: String? = null
)
