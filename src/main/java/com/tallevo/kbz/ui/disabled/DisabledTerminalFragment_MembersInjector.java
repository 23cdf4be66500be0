/*
 * Fills the fragment's injected emvParamOperation field. The constructor and create only store the
 * provider. injectMembers asks the provider for a value and passes it to the static
 * injectEmvParamOperation, which does a plain field assignment.
 */
package com.tallevo.kbz.ui.disabled;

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
public final class DisabledTerminalFragment_MembersInjector implements MembersInjector<DisabledTerminalFragment> {
  private final Provider<EmvParamOperation> emvParamOperationProvider;

  public DisabledTerminalFragment_MembersInjector(
      Provider<EmvParamOperation> emvParamOperationProvider) {
    this.emvParamOperationProvider = emvParamOperationProvider;
  }

  public static MembersInjector<DisabledTerminalFragment> create(
      Provider<EmvParamOperation> emvParamOperationProvider) {
    return new DisabledTerminalFragment_MembersInjector(emvParamOperationProvider);
  }

  @Override
  public void injectMembers(DisabledTerminalFragment instance) {
    // A new get() happens on each injection; whether it yields a fresh or a shared object depends
    // on the provider's binding.
    injectEmvParamOperation(instance, emvParamOperationProvider.get());
  }

  @InjectedFieldSignature("com.tallevo.kbz.ui.disabled.DisabledTerminalFragment.emvParamOperation")
  public static void injectEmvParamOperation(DisabledTerminalFragment instance,
      EmvParamOperation emvParamOperation) {
    // Direct assignment from this class, so the field has to stay non-private and non-final.
    instance.emvParamOperation = emvParamOperation;
  }
}
