/*
 * Outcome categories for a transaction response, carried in ResponseTrans.status.
 */
package com.evtevik.ecr.data

enum class RespType {
    Approved,
    Declined,
    Cancelled,
    CommError,
    Rejected,
    QrCode,
    NotSupported
}
