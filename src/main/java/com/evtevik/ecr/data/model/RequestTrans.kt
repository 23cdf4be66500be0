/*
 * Request model whose fields all default to null, so callers set only what they need.
 */
package com.evtevik.ecr.data.model

import com.evtevik.ecr.data.TransType

data class RequestTrans(
    val transaction: TransType? = null,
    val amount: Int? = null,
    val trace: String? = null,
    val reference: String? = null,
    val appId: String? = null,
    val timestamp: String? = null,
    val nonce: String? = null
)
