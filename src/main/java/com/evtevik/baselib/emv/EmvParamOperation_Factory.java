/*
 * Dagger factory that builds EmvParamOperation from one Provider per constructor dependency. The
 * constructor or create stores the providers; each get() call pulls a value from every provider
 * and passes them, in constructor order, to newInstance, which calls the EmvParamOperation
 * constructor directly.
 */
package com.evtevik.baselib.emv;

import android.content.Context;

import com.evtevik.baselib.repo.local.BinRepository;
import com.evtevik.baselib.repo.local.ChipAidRepository;
import com.evtevik.baselib.repo.local.JSpeedyRepository;
import com.evtevik.baselib.repo.local.MPUCtlsRepository;
import com.evtevik.baselib.repo.local.PayPassRepository;
import com.evtevik.baselib.repo.local.PayWaveRepository;
import com.evtevik.baselib.repo.local.QuickPassRepository;
import com.evtevik.baselib.repo.local.RidRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmvParamOperation_Factory implements Factory<EmvParamOperation> {
  /**
   * One Provider per constructor parameter, stored in the same order the EmvParamOperation
   * constructor declares them.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PayWaveRepository> payWaveRepositoryProvider;

  private final Provider<PayPassRepository> payPassRepositoryProvider;

  private final Provider<MPUCtlsRepository> mpuCtlsRepositoryProvider;

  private final Provider<JSpeedyRepository> jSpeedyRepositoryProvider;

  private final Provider<QuickPassRepository> quickPassRepositoryProvider;

  private final Provider<RidRepository> ridRepositoryProvider;

  private final Provider<ChipAidRepository> chipAidRepositoryProvider;

  private final Provider<BinRepository> binRepositoryProvider;

  public EmvParamOperation_Factory(Provider<Context> contextProvider,
      Provider<PayWaveRepository> payWaveRepositoryProvider,
      Provider<PayPassRepository> payPassRepositoryProvider,
      Provider<MPUCtlsRepository> mpuCtlsRepositoryProvider,
      Provider<JSpeedyRepository> jSpeedyRepositoryProvider,
      Provider<QuickPassRepository> quickPassRepositoryProvider,
      Provider<RidRepository> ridRepositoryProvider,
      Provider<ChipAidRepository> chipAidRepositoryProvider,
      Provider<BinRepository> binRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.payWaveRepositoryProvider = payWaveRepositoryProvider;
    this.payPassRepositoryProvider = payPassRepositoryProvider;
    this.mpuCtlsRepositoryProvider = mpuCtlsRepositoryProvider;
    this.jSpeedyRepositoryProvider = jSpeedyRepositoryProvider;
    this.quickPassRepositoryProvider = quickPassRepositoryProvider;
    this.ridRepositoryProvider = ridRepositoryProvider;
    this.chipAidRepositoryProvider = chipAidRepositoryProvider;
    this.binRepositoryProvider = binRepositoryProvider;
  }

  /**
   * Each call asks every provider for a value and builds a new EmvParamOperation, so instances are
   * shared only if the providers themselves return shared objects.
   */
  @Override
  public EmvParamOperation get() {
    return newInstance(contextProvider.get(), payWaveRepositoryProvider.get(), payPassRepositoryProvider.get(), mpuCtlsRepositoryProvider.get(), jSpeedyRepositoryProvider.get(), quickPassRepositoryProvider.get(), ridRepositoryProvider.get(), chipAidRepositoryProvider.get(), binRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it only stores the providers and resolves
   * nothing yet.
   */
  public static EmvParamOperation_Factory create(Provider<Context> contextProvider,
      Provider<PayWaveRepository> payWaveRepositoryProvider,
      Provider<PayPassRepository> payPassRepositoryProvider,
      Provider<MPUCtlsRepository> mpuCtlsRepositoryProvider,
      Provider<JSpeedyRepository> jSpeedyRepositoryProvider,
      Provider<QuickPassRepository> quickPassRepositoryProvider,
      Provider<RidRepository> ridRepositoryProvider,
      Provider<ChipAidRepository> chipAidRepositoryProvider,
      Provider<BinRepository> binRepositoryProvider) {
    return new EmvParamOperation_Factory(contextProvider, payWaveRepositoryProvider, payPassRepositoryProvider, mpuCtlsRepositoryProvider, jSpeedyRepositoryProvider, quickPassRepositoryProvider, ridRepositoryProvider, chipAidRepositoryProvider, binRepositoryProvider);
  }

  /**
   * Arguments are forwarded by position, so their order must match the EmvParamOperation
   * constructor, including MPU before JSpeedy.
   */
  public static EmvParamOperation newInstance(Context context, PayWaveRepository payWaveRepository,
      PayPassRepository payPassRepository, MPUCtlsRepository mpuCtlsRepository,
      JSpeedyRepository jSpeedyRepository, QuickPassRepository quickPassRepository,
      RidRepository ridRepository, ChipAidRepository chipAidRepository,
      BinRepository binRepository) {
    return new EmvParamOperation(context, payWaveRepository, payPassRepository, mpuCtlsRepository, jSpeedyRepository, quickPassRepository, ridRepository, chipAidRepository, binRepository);
  }
}
