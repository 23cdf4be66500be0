/*
 * Holds the state of a TMS download as observable fields: status, message and a called flag. It
 * forwards parameter and last-transaction queries to two injected repositories. getParams goes
 * through TMSRepository while getLastTransactionRx uses the general Repository, so the two sources
 * stay separate. loadEmvParameters runs loadAidRids and then loadEmvTerminalParam on the injected
 * EmvParamOperation, which is also handed out by getter.
 */
package com.tallevo.kbz.ui.core_viewmodel;

import androidx.lifecycle.ViewModel;

import com.tallevo.kbz.util.enums.TMSDownloadStatus;
import com.evtevik.baselib.emv.EmvParamOperation;
import com.evtevik.baselib.network.model.sirius.SiriusRequest;
import com.evtevik.baselib.network.model.sirius.SiriusResponse;
import com.evtevik.baselib.repo.Repository;
import com.evtevik.baselib.repo.TMSRepository;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.system.SingleLiveEvent;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class TMSProcessViewModel extends ViewModel {

    private final EmvParamOperation emvParamOperation;
    private final TMSRepository tmsRepository;
    private final Repository repository;
    private SingleLiveEvent<TMSDownloadStatus> tmsDownloadStatus = new SingleLiveEvent<>();
    private SingleLiveEvent<String> tmsDownloadMsg = new SingleLiveEvent<>();
    private SingleLiveEvent<Boolean> isCalled = new SingleLiveEvent<>();

    @Inject
    public TMSProcessViewModel(EmvParamOperation emvParamOperation, TMSRepository tmsRepository, Repository repository) {
        this.emvParamOperation = emvParamOperation;
        this.tmsRepository = tmsRepository;
        this.repository = repository;
    }

    public SingleLiveEvent<String> getTmsDownloadMsg() {
        return tmsDownloadMsg;
    }

    /**
     * The setters here use setValue, not postValue.
     */
    public void setTmsDownloadMsg(String msg) {
        tmsDownloadMsg.setValue(msg);
    }

    public SingleLiveEvent<Boolean> getIsCalled() {
        return isCalled;
    }

    public void setIsCalled(boolean called) {
        isCalled.setValue(called);
    }

    public SingleLiveEvent<TMSDownloadStatus> getTmsDownloadStatus() { return tmsDownloadStatus; }

    public void setTmsDownloadStatus(TMSDownloadStatus status) { tmsDownloadStatus.setValue(status); }

    /**
     * Uses TMSRepository, not the Repository that SharedViewModel.getParams uses, for the same
     * request type.
     */
    public Observable<SiriusResponse> getParams(SiriusRequest request) {
        return tmsRepository.getParams(request);
    }

    /**
     * A Maybe, so callers must handle completion without a value as well as success and error.
     */
    public Maybe<PayDetail> getLastTransactionRx() {
        return repository.getLastTransactionRx();
    }

    /**
     * Runs loadAidRids before loadEmvTerminalParam in that fixed order, synchronously on the
     * caller's thread.
     */
    public void loadEmvParameters(){
        emvParamOperation.loadAidRids();
        emvParamOperation.loadEmvTerminalParam();
    }

    /**
     * Exposes the injected instance so callers can run other parameter operations on it directly.
     */
    public EmvParamOperation getEmvParamOperation() { return emvParamOperation; }

}
