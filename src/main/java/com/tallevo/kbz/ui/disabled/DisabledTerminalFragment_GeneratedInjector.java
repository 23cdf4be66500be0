/*
 * Entry point installed in the fragment component that exposes an injection method for
 * DisabledTerminalFragment, through which its @Inject field is set.
 */
package com.tallevo.kbz.ui.disabled;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DisabledTerminalFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DisabledTerminalFragment_GeneratedInjector {
  void injectDisabledTerminalFragment(DisabledTerminalFragment disabledTerminalFragment);
}
