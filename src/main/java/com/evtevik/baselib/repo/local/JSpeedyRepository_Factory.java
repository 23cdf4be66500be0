/*
 * Creates JSpeedyRepository for dependency injection. get() fetches a JSpeedyDao from the provider
 * each time and hands it to newInstance, which calls the injected constructor. create only wraps
 * the provider in a new factory.
 */
package com.evtevik.baselib.repo.local;

import com.evtevik.baselib.db.dao.JSpeedyDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JSpeedyRepository_Factory implements Factory<JSpeedyRepository> {
  // Read on each get() call rather than once at construction.
  private final Provider<JSpeedyDao> jSpeedyDaoProvider;

  public JSpeedyRepository_Factory(Provider<JSpeedyDao> jSpeedyDaoProvider) {
    this.jSpeedyDaoProvider = jSpeedyDaoProvider;
  }

  @Override
  public JSpeedyRepository get() {
    return newInstance(jSpeedyDaoProvider.get());
  }

  public static JSpeedyRepository_Factory create(Provider<JSpeedyDao> jSpeedyDaoProvider) {
    return new JSpeedyRepository_Factory(jSpeedyDaoProvider);
  }

  // Direct construction path for callers that already have a DAO.
  public static JSpeedyRepository newInstance(JSpeedyDao jSpeedyDao) {
    return new JSpeedyRepository(jSpeedyDao);
  }
}
