package com.evtevik.baselib.db.dao;

import com.evtevik.baselib.db.model.QuickPassEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

/**
 * Mirrors PayWaveDao for QuickPass entries, adding a bulk ttq update.
 */
public interface QuickPassDao {

    void insertQuickPass(QuickPassEntity ... mQuickPassEntity);

    void deleteQuickPass(QuickPassEntity mQuickPassEntity);

    void updateQuickPass(QuickPassEntity mQuickPassEntity);

    Completable updateCVM(long cvmLimit);

    /**
     * Reactive updates return Completable and run only once subscribed.
     */
    Completable updateTTQ(String ttq);

    Completable updateCurrencyCode(String currencyCode);

    Completable deleteAll();

    Maybe<List<QuickPassEntity>> getAllQuickPass();
}
