/*
 * Transaction kinds that RequestTrans.transaction can carry into the mapped request.
 */
package com.evtevik.ecr.data

enum class TransType {
    SALE,
    VOID,
    SETTLEMENT,
    ECHO,
    PRE_AUTH,
    PRE_AUTH_VOID,
    PRE_AUTH_COMP,
    PRE_AUTH_COMP_VOID,
    REFUND,
    CASH_ADVANCE,
    QR_SALE
}
