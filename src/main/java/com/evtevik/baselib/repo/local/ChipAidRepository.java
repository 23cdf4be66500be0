/*
 * Adapts ChipAidDao to ParamRepository and adds two chip-specific updates: one keyed by scheme and
 * one keyed by the aid string. List reads, the bulk delete and both extra updates return the DAO's
 * Maybe or Completable unchanged, so the caller handles subscription and threading. Single-row
 * insert, update and delete call the DAO right away and return nothing.
 */
package com.evtevik.baselib.repo.local;

import com.evtevik.baselib.db.dao.ChipAidDao;
import com.evtevik.baselib.db.model.ChipAidEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

import javax.inject.Inject;

public class ChipAidRepository implements ParamRepository<ChipAidEntity> {

    /**
     * Assigned once in the constructor; nothing here reassigns it.
     */
    private ChipAidDao chipAidDao;

    @Inject
    public ChipAidRepository(ChipAidDao chipAidDao) {
        this.chipAidDao = chipAidDao;
    }

    @Override
    public Maybe<List<ChipAidEntity>> getAll() {
        return chipAidDao.getAllChipAids();
    }

    @Override
    public void insert(ChipAidEntity data) {
        chipAidDao.insertChipAid(data);
    }

    @Override
    public void update(ChipAidEntity data) {
        chipAidDao.updateChipAid(data);
    }

    @Override
    public void delete(ChipAidEntity data) {
        chipAidDao.deleteChipAid(data);
    }

    @Override
    public Completable deleteAll() {
        return chipAidDao.deleteAll();
    }

    /**
     * Declared only on this class, not on ParamRepository, so callers need a ChipAidRepository
     * reference rather than the interface. Both scheme and limit go to the DAO unchanged.
     */
    public Completable updateChipCVM(String scheme, long cvmLimit) {
        return chipAidDao.updateCVMByScheme(scheme, cvmLimit);
    }

    /**
     * Arguments reach the DAO in the same order, enable flag first and aid second; nothing is
     * validated here.
     */
    public Completable updateAidByAid(boolean aidEnable, String aid){
        return chipAidDao.updateAidEnabledByAid(aidEnable,aid);
    }

    @Override
    public Maybe<ChipAidEntity> get() {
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
