/*
 * Provides MPUCtlsRepository for dependency injection. get() obtains an MPUCtlsDao from the stored
 * provider and passes it to newInstance, so every call yields a new repository. create is a static
 * shortcut to the constructor.
 */
package com.evtevik.baselib.repo.local;

import com.evtevik.baselib.db.dao.MPUCtlsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MPUCtlsRepository_Factory implements Factory<MPUCtlsRepository> {
  // Consulted on each get() call; nothing is cached in this factory.
  private final Provider<MPUCtlsDao> mpuCtlsDaoProvider;

  public MPUCtlsRepository_Factory(Provider<MPUCtlsDao> mpuCtlsDaoProvider) {
    this.mpuCtlsDaoProvider = mpuCtlsDaoProvider;
  }

  @Override
  public MPUCtlsRepository get() {
    return newInstance(mpuCtlsDaoProvider.get());
  }

  public static MPUCtlsRepository_Factory create(Provider<MPUCtlsDao> mpuCtlsDaoProvider) {
    return new MPUCtlsRepository_Factory(mpuCtlsDaoProvider);
  }

  // Builds the repository from a DAO supplied by the caller, bypassing the provider.
  public static MPUCtlsRepository newInstance(MPUCtlsDao mpuCtlsDao) {
    return new MPUCtlsRepository(mpuCtlsDao);
  }
}
