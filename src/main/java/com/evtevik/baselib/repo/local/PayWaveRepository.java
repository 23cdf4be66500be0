/*
 * Exposes PayWaveDao through ParamRepository, including the CVM limit and currency-code setters.
 * These setters pass only the new value and no row key. The list read, the setters and the bulk
 * delete return the DAO's Rx types unchanged and leave subscription to the caller. Insert, update
 * and delete call the DAO right away and return void.
 */
package com.evtevik.baselib.repo.local;

import com.evtevik.baselib.db.dao.PayWaveDao;
import com.evtevik.baselib.db.model.PayWaveEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

import javax.inject.Inject;

public class PayWaveRepository implements ParamRepository<PayWaveEntity> {
    /**
     * Final; assigned only by the injected constructor.
     */
    private final PayWaveDao payWaveDao;

    @Inject
    public PayWaveRepository(PayWaveDao payWaveDao){
        this.payWaveDao = payWaveDao;
    }

    @Override
    public Maybe<List<PayWaveEntity>> getAll() {
        return payWaveDao.getAllPayWave();
    }

    @Override
    public void insert(PayWaveEntity data) {
        payWaveDao.insertPayWave(data);
    }

    @Override
    public void update(PayWaveEntity data) {
        payWaveDao.updatePayWave(data);
    }

    @Override
    public void delete(PayWaveEntity data) {
        payWaveDao.deletePayWave(data);
    }

    @Override
    public Completable updateCVMLimit(long cvmLimit) {
        // The long limit reaches the DAO unchanged, with no range check.
        return payWaveDao.updateCVM(cvmLimit);
    }

    @Override
    public Completable updateCurrencyCode(String currencyCode){
        // A null or empty code is forwarded as given.
        return payWaveDao.updateCurrencyCode(currencyCode);
    }

    @Override
    public Completable deleteAll() {
        return payWaveDao.deleteAll();
    }

    @Override
    public Maybe<PayWaveEntity> get() {
        return null;
    }

    @Override
    public Completable updateTerminalCapability(String capability) {
        return null;
    }
}
