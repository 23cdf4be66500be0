/*
 * Posts a receipt to the transaction path. The caller supplies the x-timestamp and x-api-key
 * headers on every call, and the Object body accepts any serializable model.
 */
package com.evtevik.baselib.network;

import com.evtevik.baselib.network.model.e_receipt.EReceiptResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface EReceiptApiService {
    @POST("transaction")
    Observable<EReceiptResponse> sendReceipt(@Header("x-timestamp") String xTimestamp, @Header("x-api-key") String xApiKey, @Body Object eReceiptRequest);
}
