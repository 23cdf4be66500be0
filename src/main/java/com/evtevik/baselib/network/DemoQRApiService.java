/*
 * Declares three Retrofit POST calls. Each sends a JSON body and emits one typed response through
 * an RxJava Observable. The relative paths generate, status and refund are the same words that
 * DemoQRHostSelectionInterceptor searches for when it rewrites the host.
 */
package com.evtevik.baselib.network;

import com.evtevik.baselib.network.model.DemoQRRequest;
import com.evtevik.baselib.network.model.DemoQRResponse;
import com.evtevik.baselib.network.model.DemoQRReturnRequest;
import com.evtevik.baselib.network.model.DemoQRReturnResponse;
import com.evtevik.baselib.network.model.DemoQRStatusRequest;
import com.evtevik.baselib.network.model.DemoQRStatusResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DemoQRApiService {
    @POST("generate")
    Observable<DemoQRResponse> qrRequest(@Body DemoQRRequest demoQRRequest);
    @POST("status")
    Observable<DemoQRStatusResponse> checkStatus(@Body DemoQRStatusRequest demoQRStatusRequest);
    @POST("refund")
    Observable<DemoQRReturnResponse> returnTrans(@Body DemoQRReturnRequest demoQRReturnRequest);
}
