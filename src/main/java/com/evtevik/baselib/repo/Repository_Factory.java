/*
 * Supplies Repository instances to the injector from one Provider per constructor dependency.
 * get() asks each provider for an instance and passes the results to newInstance, which calls the
 * Repository constructor. The static create method builds the factory, and newInstance lets a
 * caller construct a Repository from objects it has already resolved. The factory caches nothing,
 * so each get() returns a new Repository; whether those repositories share dependencies depends
 * only on what the providers return.
 */
package com.evtevik.baselib.repo;

import com.evtevik.baselib.db.dao.EmvDetailDao;
import com.evtevik.baselib.db.dao.PayDetailDao;
import com.evtevik.baselib.network.DemoQRApiService;
import com.evtevik.baselib.network.EReceiptApiService;
import com.evtevik.baselib.network.KPayApiService;
import com.evtevik.baselib.network.KPayRefundApiService;
import com.evtevik.baselib.network.SiriusApiService;
import com.evtevik.baselib.repo.local.PayWaveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Repository_Factory implements Factory<Repository> {
  /**
   * Providers are stored rather than resolved here, so each dependency is looked up again on every
   * get().
   */
  private final Provider<PayDetailDao> payDetailDaoProvider;

  private final Provider<SiriusApiService> siriusApiServiceProvider;

  private final Provider<EmvDetailDao> emvDetailDaoProvider;

  private final Provider<PayWaveRepository> payWaveRepositoryProvider;

  private final Provider<DemoQRApiService> demoQRApiServiceProvider;

  private final Provider<KPayApiService> kPayApiServiceProvider;

  private final Provider<KPayRefundApiService> kPayRefundApiServiceProvider;

  private final Provider<EReceiptApiService> eReceiptApiServiceProvider;

  /**
   * Stores the providers unchanged, one per Repository constructor parameter.
   */
  public Repository_Factory(
      Provider<PayDetailDao> payDetailDaoProvider,
      Provider<SiriusApiService> siriusApiServiceProvider,
      Provider<EmvDetailDao> emvDetailDaoProvider,
      Provider<PayWaveRepository> payWaveRepositoryProvider,
      Provider<DemoQRApiService> demoQRApiServiceProvider,
      Provider<KPayApiService> kPayApiServiceProvider,
      Provider<KPayRefundApiService> kPayRefundApiServiceProvider,
      Provider<EReceiptApiService> eReceiptApiServiceProvider) {
    this.payDetailDaoProvider = payDetailDaoProvider;
    this.siriusApiServiceProvider = siriusApiServiceProvider;
    this.emvDetailDaoProvider = emvDetailDaoProvider;
    this.payWaveRepositoryProvider = payWaveRepositoryProvider;
    this.demoQRApiServiceProvider = demoQRApiServiceProvider;
    this.kPayApiServiceProvider = kPayApiServiceProvider;
    this.kPayRefundApiServiceProvider = kPayRefundApiServiceProvider;
    this.eReceiptApiServiceProvider = eReceiptApiServiceProvider;
  }

  /**
   * Calls each provider once per get(), in the Repository constructor's parameter order.
   */
  @Override
  public Repository get() {
    return newInstance(payDetailDaoProvider.get(), siriusApiServiceProvider.get(), emvDetailDaoProvider.get(), payWaveRepositoryProvider.get(), demoQRApiServiceProvider.get(), kPayApiServiceProvider.get(), kPayRefundApiServiceProvider.get(), eReceiptApiServiceProvider.get());
  }

  /**
   * Same effect as the public constructor, offered as a static entry point.
   */
  public static Repository_Factory create(Provider<PayDetailDao> payDetailDaoProvider,
      Provider<SiriusApiService> siriusApiServiceProvider,
      Provider<EmvDetailDao> emvDetailDaoProvider,
      Provider<PayWaveRepository> payWaveRepositoryProvider,
      Provider<DemoQRApiService> demoQRApiServiceProvider,
      Provider<KPayApiService> kPayApiServiceProvider,
      Provider<KPayRefundApiService> kPayRefundApiServiceProvider,
      Provider<EReceiptApiService> eReceiptApiServiceProvider) {
    return new Repository_Factory(payDetailDaoProvider, siriusApiServiceProvider, emvDetailDaoProvider, payWaveRepositoryProvider, demoQRApiServiceProvider, kPayApiServiceProvider, kPayRefundApiServiceProvider, eReceiptApiServiceProvider);
  }

  /**
   * Passes its arguments straight to the Repository constructor, which performs no checks.
   */
  public static Repository newInstance(PayDetailDao payDetailDao,
      SiriusApiService siriusApiService, EmvDetailDao emvDetailDao,
      PayWaveRepository payWaveRepository, DemoQRApiService demoQRApiService,
      KPayApiService kPayApiService, KPayRefundApiService kPayRefundApiService,
      EReceiptApiService eReceiptApiService) {
    return new Repository(payDetailDao, siriusApiService, emvDetailDao, payWaveRepository, demoQRApiService, kPayApiService, kPayRefundApiService, eReceiptApiService);
  }
}
