/*
 * Builds TerminalParamOperation instances for Dagger from a Context provider and a BinRepository
 * provider.
 */
package com.evtevik.baselib.emv;

import android.content.Context;

import com.evtevik.baselib.repo.local.BinRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TerminalParamOperation_Factory implements Factory<TerminalParamOperation> {
  private final Provider<Context> contextProvider;

  private final Provider<BinRepository> binRepositoryProvider;

  public TerminalParamOperation_Factory(Provider<Context> contextProvider,
      Provider<BinRepository> binRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.binRepositoryProvider = binRepositoryProvider;
  }

  @Override
  public TerminalParamOperation get() {
    // Each call asks both providers again and constructs a new TerminalParamOperation, so no
    // instance is cached here.
    return newInstance(contextProvider.get(), binRepositoryProvider.get());
  }

  public static TerminalParamOperation_Factory create(Provider<Context> contextProvider,
      Provider<BinRepository> binRepositoryProvider) {
    return new TerminalParamOperation_Factory(contextProvider, binRepositoryProvider);
  }

  /**
   * Constructs an instance directly from given values, without going through providers.
   */
  public static TerminalParamOperation newInstance(Context context, BinRepository binRepository) {
    return new TerminalParamOperation(context, binRepository);
  }
}
