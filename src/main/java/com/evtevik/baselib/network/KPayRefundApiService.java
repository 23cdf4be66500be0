/*
 * Declares a single Retrofit POST to refund that sends a KPayRefund.RefundRequest body and emits
 * the matching RefundResponse.
 */
package com.evtevik.baselib.network;

import com.evtevik.baselib.network.model.KPayRefund;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface KPayRefundApiService {
    @POST("refund")
    Observable<KPayRefund.RefundResponse> refundRequest(@Body KPayRefund.RefundRequest qrQueryRequest);
}
