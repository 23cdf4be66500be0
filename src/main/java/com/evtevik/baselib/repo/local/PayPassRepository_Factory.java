/*
 * Creates PayPassRepository for dependency injection. Each get() pulls a PayPassDao from the
 * provider and builds a fresh repository through newInstance. create and the constructor only
 * capture the provider for later calls.
 */
package com.evtevik.baselib.repo.local;

import com.evtevik.baselib.db.dao.PayPassDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayPassRepository_Factory implements Factory<PayPassRepository> {
  // Asked for a DAO on every get() call rather than once at construction.
  private final Provider<PayPassDao> payPassDaoProvider;

  public PayPassRepository_Factory(Provider<PayPassDao> payPassDaoProvider) {
    this.payPassDaoProvider = payPassDaoProvider;
  }

  @Override
  public PayPassRepository get() {
    return newInstance(payPassDaoProvider.get());
  }

  public static PayPassRepository_Factory create(Provider<PayPassDao> payPassDaoProvider) {
    return new PayPassRepository_Factory(payPassDaoProvider);
  }

  // Lets a caller construct the repository directly from a DAO it already holds.
  public static PayPassRepository newInstance(PayPassDao payPassDao) {
    return new PayPassRepository(payPassDao);
  }
}
