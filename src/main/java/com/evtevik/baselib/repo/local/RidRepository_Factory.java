/*
 * Builds RidRepository for dependency injection. get() asks the held provider for a RidDao and
 * passes it to newInstance, so each call returns a new repository.
 */
package com.evtevik.baselib.repo.local;

import com.evtevik.baselib.db.dao.RidDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RidRepository_Factory implements Factory<RidRepository> {
  // Consulted on every get() call; nothing is cached.
  private final Provider<RidDao> ridDaoProvider;

  public RidRepository_Factory(Provider<RidDao> ridDaoProvider) {
    this.ridDaoProvider = ridDaoProvider;
  }

  @Override
  public RidRepository get() {
    return newInstance(ridDaoProvider.get());
  }

  public static RidRepository_Factory create(Provider<RidDao> ridDaoProvider) {
    return new RidRepository_Factory(ridDaoProvider);
  }

  // Accepts a DAO directly and skips the provider.
  public static RidRepository newInstance(RidDao ridDao) {
    return new RidRepository(ridDao);
  }
}
