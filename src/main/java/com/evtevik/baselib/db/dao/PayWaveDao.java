package com.evtevik.baselib.db.dao;

import com.evtevik.baselib.db.model.PayWaveEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

/**
 * Room implements this DAO. The Completable and Maybe methods run on subscription, and the others
 * block on the calling thread.
 */
public interface PayWaveDao {

    public void insertPayWave(PayWaveEntity... payWave);

    public void deletePayWave(PayWaveEntity payWave);

    public void updatePayWave(PayWaveEntity payWave);

    /**
     * Applies the limit to every row, since there is no row filter.
     */
    public Completable updateCVM(long cvmLimit);

    public Completable updateCurrencyCode(String currencyCode);

    public Maybe<List<PayWaveEntity>> getAllPayWave();

    public Completable deleteAll();
}
