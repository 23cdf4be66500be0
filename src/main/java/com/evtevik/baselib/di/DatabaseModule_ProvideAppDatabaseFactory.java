/*
 * Dagger factory that adapts DatabaseModule.provideAppDatabase to the Factory interface, holding a
 * Provider for the Application and one for EmvDetailDao. Each get() call resolves the Application,
 * forwards the DAO provider unresolved and checks the result for null. This class caches nothing,
 * so calling get() twice builds two databases.
 */
package com.evtevik.baselib.di;

import android.app.Application;

import com.evtevik.baselib.db.AppDatabase;
import com.evtevik.baselib.db.dao.EmvDetailDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Application> applicationProvider;

  private final Provider<EmvDetailDao> emvDetailDaoProvider;

  public DatabaseModule_ProvideAppDatabaseFactory(Provider<Application> applicationProvider,
      Provider<EmvDetailDao> emvDetailDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.emvDetailDaoProvider = emvDetailDaoProvider;
  }

  @Override
  public AppDatabase get() {
    // The DAO provider is passed through unresolved, so the deferred lookup that avoids a
    // dependency cycle stays deferred.
    return provideAppDatabase(applicationProvider.get(), emvDetailDaoProvider);
  }

  public static DatabaseModule_ProvideAppDatabaseFactory create(
      Provider<Application> applicationProvider, Provider<EmvDetailDao> emvDetailDaoProvider) {
    return new DatabaseModule_ProvideAppDatabaseFactory(applicationProvider, emvDetailDaoProvider);
  }

  public static AppDatabase provideAppDatabase(Application application,
      Provider<EmvDetailDao> emvDetailDaoProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideAppDatabase(application, emvDetailDaoProvider));
  }
}
