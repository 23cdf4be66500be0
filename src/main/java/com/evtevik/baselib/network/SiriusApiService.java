/*
 * Declares a single Retrofit POST to terminal/sync that sends a SiriusRequest body and emits the
 * parameters reply as a SiriusResponse.
 */
package com.evtevik.baselib.network;

import com.evtevik.baselib.network.model.sirius.SiriusRequest;
import com.evtevik.baselib.network.model.sirius.SiriusResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SiriusApiService {

    @POST("terminal/sync")
    Observable<SiriusResponse> getParams(@Body SiriusRequest siriusRequest);
}
