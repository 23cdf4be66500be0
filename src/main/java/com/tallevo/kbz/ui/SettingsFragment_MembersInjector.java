/*
 * Fills SettingsFragment's injected field for Dagger. It keeps a Provider for EmvParamOperation
 * and, on each injectMembers call, takes one instance from it and assigns it to the fragment. The
 * static create builds the injector, and injectEmvParamOperation can be called alone to set the
 * field.
 */
package com.tallevo.kbz.ui;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<EmvParamOperation> emvParamOperationProvider;

  public SettingsFragment_MembersInjector(Provider<EmvParamOperation> emvParamOperationProvider) {
    this.emvParamOperationProvider = emvParamOperationProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<EmvParamOperation> emvParamOperationProvider) {
    return new SettingsFragment_MembersInjector(emvParamOperationProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectEmvParamOperation(instance, emvParamOperationProvider.get());
  }

  @InjectedFieldSignature("com.tallevo.kbz.ui.SettingsFragment.emvParamOperation")
  public static void injectEmvParamOperation(SettingsFragment instance,
      EmvParamOperation emvParamOperation) {
    // The fragment field is public, so this generated class in the same package assigns it
    // directly, without reflection.
    instance.emvParamOperation = emvParamOperation;
  }
}
