/*
 * Creates QuickPassRepository for dependency injection. get() obtains a QuickPassDao from the
 * provider on each call and hands it to newInstance, which runs the injected constructor. Every
 * call therefore produces a new repository instance.
 */
package com.evtevik.baselib.repo.local;

import com.evtevik.baselib.db.dao.QuickPassDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickPassRepository_Factory implements Factory<QuickPassRepository> {
  // Queried lazily, once per get() call, rather than at factory construction.
  private final Provider<QuickPassDao> quickPassDaoProvider;

  public QuickPassRepository_Factory(Provider<QuickPassDao> quickPassDaoProvider) {
    this.quickPassDaoProvider = quickPassDaoProvider;
  }

  @Override
  public QuickPassRepository get() {
    return newInstance(quickPassDaoProvider.get());
  }

  public static QuickPassRepository_Factory create(Provider<QuickPassDao> quickPassDaoProvider) {
    return new QuickPassRepository_Factory(quickPassDaoProvider);
  }

  // Direct path that builds the repository from a caller-supplied DAO without using the provider.
  public static QuickPassRepository newInstance(QuickPassDao quickPassDao) {
    return new QuickPassRepository(quickPassDao);
  }
}
