/*
 * Common contract for the parameter-table repositories. Reads and bulk updates come back as Maybe
 * or Completable, while insert, update and delete are plain void calls.
 */
package com.evtevik.baselib.repo.local;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

public interface ParamRepository<T> {
    Maybe<List<T>> getAll();
    Maybe<T> get();
    void insert(T data);
    void update(T data);
    void delete(T data);
    Completable updateCVMLimit(long cvmLimit);
    Completable updateCurrencyCode(String currencyCode);
    Completable updateTerminalCapability(String capability);
    Completable deleteAll();
}
