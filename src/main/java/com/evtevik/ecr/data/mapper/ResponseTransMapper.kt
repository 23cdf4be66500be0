/*
 * Copies a received TransactionsResp into the ResponseTrans model, field by field.
 */
package com.evtevik.ecr.data.mapper

import com.evtevik.ecr.data.model.ResponseTrans
import com.evtevik.ecr.data.model.TransactionsResp

class ResponseTransMapper : SingleMapper<TransactionsResp, ResponseTrans> {
    override fun map(data: TransactionsResp): ResponseTrans {
        // Arguments are named, so their order is free; TYPE fills transaction, RESP fills
        // respondCode and ERROR_MSG fills msg, and each value is copied unchanged, nulls included.
        return ResponseTrans(
            status = data.STATUS,
            transaction = data.TYPE,
            amount = data.AMT,
            reference = data.REFERENCE,
            date = data.DATE,
            time = data.TIME,
            respondCode = data.RESP,
            tid = data.TID,
            mid = data.MID,
            trace = data.TRACE,
            pan = data.PAN,
            entryMode = data.ENTRYMODE,
            refNum = data.REFNUM,
            batchNo = data.BATCHNO,
            msg = data.ERROR_MSG,
            qrData = data.QRDATA
        )
    }
}
