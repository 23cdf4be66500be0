/*
 * Fills the one injected field of TransactionResultFragment. The provider is kept at construction,
 * and each injectMembers call asks it for an EmvParamOperation and writes the result into the
 * fragment.
 */
package com.tallevo.kbz.ui.core_ui;

import com.evtevik.baselib.emv.EmvParamOperation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionResultFragment_MembersInjector implements MembersInjector<TransactionResultFragment> {
  // Supplies the value for each injection; whether calls return the same instance depends on how
  // the provider is bound.
  private final Provider<EmvParamOperation> emvParamOperationProvider;

  public TransactionResultFragment_MembersInjector(
      Provider<EmvParamOperation> emvParamOperationProvider) {
    this.emvParamOperationProvider = emvParamOperationProvider;
  }

  public static MembersInjector<TransactionResultFragment> create(
      Provider<EmvParamOperation> emvParamOperationProvider) {
    return new TransactionResultFragment_MembersInjector(emvParamOperationProvider);
  }

  @Override
  public void injectMembers(TransactionResultFragment instance) {
    // Calls get() on every injection, so a re-injected fragment receives whatever the provider
    // returns at that moment.
    injectEmvParamOperation(instance, emvParamOperationProvider.get());
  }

  @InjectedFieldSignature("com.tallevo.kbz.ui.core_ui.TransactionResultFragment.emvParamOperation")
  public static void injectEmvParamOperation(TransactionResultFragment instance,
      EmvParamOperation emvParamOperation) {
    // Direct assignment works only because the field is not private and both classes share a
    // package.
    instance.emvParamOperation = emvParamOperation;
  }
}
