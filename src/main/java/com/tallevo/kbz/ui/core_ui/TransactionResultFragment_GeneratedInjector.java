/*
 * Declares the hook through which the fragment component injects TransactionResultFragment's
 * fields, installed in FragmentComponent and tied to that fragment class.
 */
package com.tallevo.kbz.ui.core_ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TransactionResultFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TransactionResultFragment_GeneratedInjector {
  /**
   * Called with the fragment instance whose injected fields are to be filled.
   */
  void injectTransactionResultFragment(TransactionResultFragment transactionResultFragment);
}
