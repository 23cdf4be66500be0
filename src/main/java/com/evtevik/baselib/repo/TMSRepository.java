/*
 * Forwards a SiriusRequest to SiriusApiService.getParams and returns that Observable unchanged.
 * The service is injected once and is its only state.
 */
package com.evtevik.baselib.repo;

import com.evtevik.baselib.network.SiriusApiService;
import com.evtevik.baselib.network.model.sirius.SiriusRequest;
import com.evtevik.baselib.network.model.sirius.SiriusResponse;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

public class TMSRepository {

    private SiriusApiService siriusApiService;

    @Inject
    public TMSRepository(SiriusApiService siriusApiService) {
        this.siriusApiService = siriusApiService;
    }

    public Observable<SiriusResponse> getParams(SiriusRequest siriusRequest) {
        return siriusApiService.getParams(siriusRequest);
    }
}
