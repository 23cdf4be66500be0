/*
 * Adapts QuickPassDao to ParamRepository and adds a TTQ setter that exists only on this class. The
 * CVM limit, currency-code and TTQ setters forward just the new value. All Rx-returning methods
 * pass the DAO's Maybe or Completable back unchanged. Insert, update and delete call the DAO at
 * once and return nothing.
 */
package com.evtevik.baselib.repo.local;

import com.evtevik.baselib.db.dao.QuickPassDao;
import com.evtevik.baselib.db.model.QuickPassEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

import javax.inject.Inject;

public class QuickPassRepository implements ParamRepository<QuickPassEntity> {

    /**
     * Set once in the constructor and never reassigned here.
     */
    private QuickPassDao quickPassDao;

    @Inject
    public QuickPassRepository(QuickPassDao quickPassDao){
        this.quickPassDao = quickPassDao;
    }

    @Override
    public Maybe<List<QuickPassEntity>> getAll() {
        return quickPassDao.getAllQuickPass();
    }

    @Override
    public void insert(QuickPassEntity data) {
        quickPassDao.insertQuickPass(data);
    }

    @Override
    public void update(QuickPassEntity data) {
        quickPassDao.updateQuickPass(data);
    }

    @Override
    public void delete(QuickPassEntity data) {
        quickPassDao.deleteQuickPass(data);
    }

    @Override
    public Completable updateCVMLimit(long cvmLimit) {
        // The long limit goes through untouched; zero or negative values are not rejected here.
        return quickPassDao.updateCVM(cvmLimit);
    }

    @Override
    public Completable updateCurrencyCode(String currencyCode){
        return quickPassDao.updateCurrencyCode(currencyCode);
    }

    /**
     * Not part of ParamRepository, so callers must hold a QuickPassRepository to reach it. The ttq
     * string goes to the DAO exactly as given, including null or empty.
     */
    public Completable updateTTQ(String ttq){
        return quickPassDao.updateTTQ(ttq);
    }

    @Override
    public Completable deleteAll() {
        return quickPassDao.deleteAll();
    }

    @Override
    public Maybe<QuickPassEntity> get() {
        return null;
    }

    @Override
    public Completable updateTerminalCapability(String capability) {
        return null;
    }
}
