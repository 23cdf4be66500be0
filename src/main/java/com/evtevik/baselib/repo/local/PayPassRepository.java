/*
 * Wraps PayPassDao in ParamRepository, with list and single-row reads plus CVM limit and
 * currency-code setters. Every Rx-returning method hands back the DAO's Maybe or Completable
 * unchanged, so the caller subscribes and picks threads. Insert, update and delete run immediately
 * on the caller's thread.
 */
package com.evtevik.baselib.repo.local;

import com.evtevik.baselib.db.dao.PayPassDao;
import com.evtevik.baselib.db.model.PayPassEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

import javax.inject.Inject;

public class PayPassRepository implements ParamRepository<PayPassEntity>{
    /**
     * Final; set once by the injected constructor.
     */
    private final PayPassDao payPassDao;

    @Inject
    public PayPassRepository(PayPassDao payPassDao){
        this.payPassDao = payPassDao;
    }

    @Override
    public Maybe<List<PayPassEntity>> getAll() {
        return payPassDao.getAllPayPass();
    }

    @Override
    public Maybe<PayPassEntity> get() {
        // The only get() among these repositories that delegates to its DAO. getPayPass takes no
        // arguments, so the DAO decides which row the Maybe emits.
        return payPassDao.getPayPass();
    }

    @Override
    public void insert(PayPassEntity data) {
        payPassDao.insertPayPass(data);
    }

    @Override
    public void update(PayPassEntity data) {
        payPassDao.updatePayPass(data);
    }

    @Override
    public void delete(PayPassEntity data) {
        payPassDao.deletePayPass(data);
    }

    @Override
    public Completable updateCVMLimit(long cvmLimit) {
        // The long value passes through with no bounds check.
        return payPassDao.updateCVM(cvmLimit);
    }

    @Override
    public Completable updateCurrencyCode(String currencyCode){
        return payPassDao.updateCurrencyCode(currencyCode);
    }

    @Override
    public Completable deleteAll() {
        return payPassDao.deleteAll();
    }

    @Override
    public Completable updateTerminalCapability(String capability) {
        return null;
    }
}
