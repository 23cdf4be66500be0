/*
 * Fills AutoSettleService's injected field: injectMembers takes a Repository from the provider and
 * writes it straight into the instance's repository field, which therefore cannot be private.
 */
package com.tallevo.kbz.service;

import com.evtevik.baselib.repo.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoSettleService_MembersInjector implements MembersInjector<AutoSettleService> {
  private final Provider<Repository> repositoryProvider;

  public AutoSettleService_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AutoSettleService> create(Provider<Repository> repositoryProvider) {
    return new AutoSettleService_MembersInjector(repositoryProvider);
   }

  @Override
  public void injectMembers(AutoSettleService instance) {
    // Takes a fresh get on each call, so the provider's scoping decides whether services share one
    // Repository.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(AutoSettleService instance, Repository repository) {
    instance.repository = repository;
  }
}
