/*
 * Builds BinRepository for dependency injection. get() asks the held provider for a BinDao and
 * passes it to newInstance, which runs the injected constructor.
 */
package com.evtevik.baselib.repo.local;

import com.evtevik.baselib.db.dao.BinDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BinRepository_Factory implements Factory<BinRepository> {
  // The provider is asked on every get() call, so each call yields a new repository.
  private final Provider<BinDao> binDaoProvider;

  public BinRepository_Factory(Provider<BinDao> binDaoProvider) {
    this.binDaoProvider = binDaoProvider;
  }

  @Override
  public BinRepository get() {
    return newInstance(binDaoProvider.get());
  }

  public static BinRepository_Factory create(Provider<BinDao> binDaoProvider) {
    return new BinRepository_Factory(binDaoProvider);
  }

  // Takes a DAO directly, with no provider involved.
  public static BinRepository newInstance(BinDao binDao) {
    return new BinRepository(binDao);
  }
}
