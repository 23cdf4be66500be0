/*
 * Exposes JSpeedyDao through ParamRepository, including the CVM limit and currency-code setters.
 * These setters take only the new value and pass no row key. Reads, the setters and the bulk
 * delete return the DAO's Completable or Maybe unchanged and leave subscription to the caller.
 * Insert, update and delete run the DAO call immediately.
 */
package com.evtevik.baselib.repo.local;

import com.evtevik.baselib.db.dao.JSpeedyDao;
import com.evtevik.baselib.db.model.JSpeedyEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

import javax.inject.Inject;

public class JSpeedyRepository implements ParamRepository<JSpeedyEntity> {
    /**
     * Set once by the injected constructor.
     */
    private JSpeedyDao jSpeedyDao;

    @Inject
    public JSpeedyRepository(JSpeedyDao jSpeedyDao){
        this.jSpeedyDao = jSpeedyDao;
    }

    @Override
    public Maybe<List<JSpeedyEntity>> getAll() {
        return jSpeedyDao.getAllJSpeedy();
    }

    @Override
    public void insert(JSpeedyEntity data) {
        jSpeedyDao.insertJSpeedy(data);
    }

    @Override
    public void update(JSpeedyEntity data) {
        jSpeedyDao.updateJSpeedy(data);
    }

    @Override
    public void delete(JSpeedyEntity data) {
        jSpeedyDao.deleteJSpeedy(data);
    }

    /**
     * The long limit is forwarded unchanged. No range check happens here, so zero or a negative
     * value reaches the DAO as given.
     */
    @Override
    public Completable updateCVMLimit(long cvmLimit) {
        return jSpeedyDao.updateCVM(cvmLimit);
    }

    /**
     * A null or empty code is passed straight through to the DAO.
     */
    @Override
    public Completable updateCurrencyCode(String currencyCode){
        return jSpeedyDao.updateCurrencyCode(currencyCode);
    }

    @Override
    public Completable deleteAll() {
        return jSpeedyDao.deleteAll();
    }

    @Override
    public Maybe<JSpeedyEntity> get() {
        return null;
    }

    @Override
    public Completable updateTerminalCapability(String capability) {
        return null;
    }

}
