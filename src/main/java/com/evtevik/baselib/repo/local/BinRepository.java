/*
 * Puts BinDao behind the shared ParamRepository interface, so bin rows are read, written and
 * cleared the same way as the other parameter tables. The list read and the bulk delete hand back
 * the DAO's Rx types unchanged, with no scheduler applied here. Insert, update and delete call the
 * DAO at once on the caller's thread.
 */
package com.evtevik.baselib.repo.local;

import com.evtevik.baselib.db.dao.BinDao;
import com.evtevik.baselib.db.model.BinEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

import javax.inject.Inject;

public class BinRepository implements ParamRepository<BinEntity> {
    /**
     * Set only by the injected constructor; every method below goes through it.
     */
    private final BinDao binDao;

    @Inject
    public BinRepository(BinDao binDao) {
        this.binDao = binDao;
    }

    @Override
    public Maybe<List<BinEntity>> getAll() {
        return binDao.getAll();
    }

    /**
     * These single-row writes return void, so a failure shows up as an exception from the DAO
     * call, not through an Rx stream.
     */
    @Override
    public void insert(BinEntity data) {
        binDao.insertBin(data);
    }

    @Override
    public void update(BinEntity data) {
        binDao.updateBin(data);
    }

    @Override
    public void delete(BinEntity data) {
        binDao.deleteBin(data);
    }

    @Override
    public Completable deleteAll() {
        return binDao.deleteAll();
    }

    @Override
    public Maybe<BinEntity> get() {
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
