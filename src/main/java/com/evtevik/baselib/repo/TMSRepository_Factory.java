/*
 * Builds TMSRepository for the injector. Each get() resolves the stored SiriusApiService provider
 * again and passes the result to newInstance.
 */
package com.evtevik.baselib.repo;

import com.evtevik.baselib.network.SiriusApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TMSRepository_Factory implements Factory<TMSRepository> {
  private final Provider<SiriusApiService> siriusApiServiceProvider;

  public TMSRepository_Factory(Provider<SiriusApiService> siriusApiServiceProvider) {
    this.siriusApiServiceProvider = siriusApiServiceProvider;
  }

  @Override
  public TMSRepository get() {
    // No caching, so each call returns a new TMSRepository.
    return newInstance(siriusApiServiceProvider.get());
  }

  public static TMSRepository_Factory create(
      Provider<SiriusApiService> siriusApiServiceProvider) {
    return new TMSRepository_Factory(siriusApiServiceProvider);
  }

  public static TMSRepository newInstance(SiriusApiService siriusApiService) {
    return new TMSRepository(siriusApiService);
  }
}
