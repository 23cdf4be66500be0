/*
 * Turns a RequestTrans into the Transactions model that is sent onward.
 */
package com.evtevik.ecr.data.mapper

import com.evtevik.ecr.data.model.RequestTrans
import com.evtevik.ecr.data.model.Transactions

class RequestTransMapper : SingleMapper<RequestTrans, Transactions> {
    override fun map(data: RequestTrans): Transactions {
        // Arguments bind by position to Transactions' constructor, so their order matters; appId,
        // timestamp and nonce are not passed.
        return Transactions(
            data.amount,
            data.transaction,
            null,
            data.trace,
            null,
            data.reference,
            null
        )
    }
}
