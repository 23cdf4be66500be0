/*
 * Puts RidDao behind ParamRepository, covering list reads, single-row writes and the bulk delete.
 * getAll and deleteAll return the DAO's Maybe or Completable unchanged, with no scheduler applied.
 * Insert, update and delete run the DAO call immediately on the caller's thread.
 */
package com.evtevik.baselib.repo.local;

import com.evtevik.baselib.db.dao.RidDao;
import com.evtevik.baselib.db.model.RidEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

import javax.inject.Inject;

public class RidRepository implements ParamRepository<RidEntity>{
    /**
     * Assigned only by the injected constructor.
     */
    private RidDao ridDao;

    @Inject
    public RidRepository(RidDao ridDao){
        this.ridDao = ridDao;
    }

    @Override
    public Maybe<List<RidEntity>> getAll() {
        return ridDao.getAllRids();
    }

    /**
     * These void writes surface DAO failures as thrown exceptions rather than through an Rx
     * stream.
     */
    @Override
    public void insert(RidEntity data) {
        ridDao.insertRid(data);
    }

    @Override
    public void update(RidEntity data) {
        ridDao.updateRid(data);
    }

    @Override
    public void delete(RidEntity data) {
        ridDao.deleteRid(data);
    }

    @Override
    public Completable deleteAll() {
        return ridDao.deleteAll();
    }

    @Override
    public Maybe<RidEntity> get() {
        return null;
    }

    @Override
    public Completable updateCVMLimit(long cvmLimit) {
        return null;
    }

    @Override
    public Completable updateCurrencyCode(String currencyCode) {
        return null;
    }

    @Override
    public Completable updateTerminalCapability(String capability) {

        return null;
    }

}
