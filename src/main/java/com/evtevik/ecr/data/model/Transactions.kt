/*
 * Holds one transaction record; every field is read-only and nullable, with CMD typed as
 * TransType.
 */
package com.evtevik.ecr.data.model

import com.evtevik.ecr.data.TransType

data class Transactions(
    val AMT: Int?=null,
    val CMD: TransType?=null,
    val TYPE: String?=null,
    val TRACE: String?=null,
    val APPCODE: String?=null,
    val REFNUM: String?=null,
    val CARDNO: String?=null
)
