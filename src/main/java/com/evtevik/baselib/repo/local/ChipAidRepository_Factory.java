/*
 * Supplies ChipAidRepository for dependency injection. Each get() pulls a ChipAidDao from the
 * stored provider and builds a fresh repository through newInstance. create and the constructor
 * only wrap the provider.
 */
package com.evtevik.baselib.repo.local;

import com.evtevik.baselib.db.dao.ChipAidDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChipAidRepository_Factory implements Factory<ChipAidRepository> {
  // Queried on every get() call, not cached here, so repeated calls give separate repositories.
  private final Provider<ChipAidDao> chipAidDaoProvider;

  public ChipAidRepository_Factory(Provider<ChipAidDao> chipAidDaoProvider) {
    this.chipAidDaoProvider = chipAidDaoProvider;
  }

  @Override
  public ChipAidRepository get() {
    return newInstance(chipAidDaoProvider.get());
  }

  public static ChipAidRepository_Factory create(Provider<ChipAidDao> chipAidDaoProvider) {
    return new ChipAidRepository_Factory(chipAidDaoProvider);
  }

  // Lets a caller build the repository with a DAO it already holds, skipping the provider.
  public static ChipAidRepository newInstance(ChipAidDao chipAidDao) {
    return new ChipAidRepository(chipAidDao);
  }
}
