/*
 * Declares two Retrofit POST calls: precreate sends a QR request, and queryorder sends a status
 * query. The QRQueryResponse reply to queryorder offers checkResponse, which tests for a
 * successful payment.
 */
package com.evtevik.baselib.network;

import com.evtevik.baselib.network.model.KPayQRQueryRequest;
import com.evtevik.baselib.network.model.KPayQRRequest;
import com.evtevik.baselib.network.model.KPayQRResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface KPayApiService {
    @POST("precreate")
    Observable<KPayQRResponse.QrResponse> qrRequest(@Body KPayQRRequest.QrRequest qrRequest);
    @POST("queryorder")
    Observable<KPayQRQueryRequest.QRQueryResponse> checkStatus(@Body KPayQRQueryRequest.QRQueryRequest qrQueryRequest);
}
