/*
 * Supplies PayWaveRepository for dependency injection. get() fetches a PayWaveDao from the stored
 * provider each time and passes it to newInstance, so separate calls give separate repositories.
 * create simply wraps the provider in a new factory.
 */
package com.evtevik.baselib.repo.local;

import com.evtevik.baselib.db.dao.PayWaveDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayWaveRepository_Factory implements Factory<PayWaveRepository> {
  // Read on every get() call; this factory caches nothing.
  private final Provider<PayWaveDao> payWaveDaoProvider;

  public PayWaveRepository_Factory(Provider<PayWaveDao> payWaveDaoProvider) {
    this.payWaveDaoProvider = payWaveDaoProvider;
  }

  @Override
  public PayWaveRepository get() {
    return newInstance(payWaveDaoProvider.get());
  }

  public static PayWaveRepository_Factory create(Provider<PayWaveDao> payWaveDaoProvider) {
    return new PayWaveRepository_Factory(payWaveDaoProvider);
  }

  // Builds a repository from a DAO the caller already has, bypassing the provider.
  public static PayWaveRepository newInstance(PayWaveDao payWaveDao) {
    return new PayWaveRepository(payWaveDao);
  }
}
