/*
 * Wraps MPUCtlsDao in the ParamRepository interface. The CVM limit and currency-code setters
 * forward only the new value, with no row key. Reads, those setters and the bulk delete return the
 * DAO's Rx types untouched, so the caller handles subscription and threading. Single-row insert,
 * update and delete invoke the DAO at once and return void.
 */
package com.evtevik.baselib.repo.local;

import com.evtevik.baselib.db.dao.MPUCtlsDao;
import com.evtevik.baselib.db.model.MPUCtlsEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

import javax.inject.Inject;

public class MPUCtlsRepository implements ParamRepository<MPUCtlsEntity>{
    /**
     * Assigned only in the constructor.
     */
    private MPUCtlsDao mpuCtlsDao;

    @Inject
    public MPUCtlsRepository(MPUCtlsDao mpuCtlsDao){
        this.mpuCtlsDao = mpuCtlsDao;
    }

    @Override
    public Maybe<List<MPUCtlsEntity>> getAll() {
        return mpuCtlsDao.getAllMPU();
    }

    @Override
    public void insert(MPUCtlsEntity data) {
        mpuCtlsDao.insertMPU(data);
    }

    @Override
    public void update(MPUCtlsEntity data) {
        mpuCtlsDao.updateMPU(data);
    }

    @Override
    public void delete(MPUCtlsEntity data) {
        mpuCtlsDao.deleteMPU(data);
    }

    /**
     * Forwards the long as given. Zero, negative or very large limits are not checked here.
     */
    @Override
    public Completable updateCVMLimit(long cvmLimit) {
        return mpuCtlsDao.updateCVM(cvmLimit);
    }

    /**
     * The string is passed on as is, including null.
     */
    @Override
    public Completable updateCurrencyCode(String currencyCode){
        return mpuCtlsDao.updateCurrencyCode(currencyCode);
    }

    @Override
    public Completable deleteAll() {
        return mpuCtlsDao.deleteAll();
    }

    @Override
    public Maybe<MPUCtlsEntity> get() {
        return null;
    }

    @Override
    public Completable updateTerminalCapability(String capability) {
        return null;
    }

}
