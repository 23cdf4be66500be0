/*
 * Defines the application's Dagger component tree. SingletonC is the root and has ServiceC and
 * ActivityRetainedC as children. ActivityRetainedC is the parent of ActivityC and ViewModelC,
 * ActivityC of FragmentC and ViewC, and FragmentC of ViewWithFragmentC. A parent reaches each
 * child through a small module that names the child in its subcomponents list and binds the
 * child's Builder to the matching Hilt builder interface. Each view model's KeyModule is installed
 * in ActivityRetainedC and its BindsModule in ViewModelC, so the set of known view model classes
 * lives at retained-activity scope while the instances are built inside ViewModelC.
 */
package com.tallevo.kbz;

import com.tallevo.kbz.service.AutoSettleService_GeneratedInjector;
import com.tallevo.kbz.ui.SettingViewModel_HiltModules;
import com.tallevo.kbz.ui.SettingsFragment_GeneratedInjector;
import com.tallevo.kbz.ui.core_ui.TransactionResultFragment_GeneratedInjector;
import com.tallevo.kbz.ui.core_viewmodel.EmvReadCardViewModel_HiltModules;
import com.tallevo.kbz.ui.core_viewmodel.EmvTransactionProcessViewModel_HiltModules;
import com.tallevo.kbz.ui.core_viewmodel.InputRRNViewModel_HiltModules;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel_HiltModules;
import com.tallevo.kbz.ui.core_viewmodel.TMSProcessViewModel_HiltModules;
import com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel_HiltModules;
import com.tallevo.kbz.ui.disabled.DisabledTerminalFragment_GeneratedInjector;
import com.tallevo.kbz.ui.kpay.KPayViewModel_HiltModules;
import com.tallevo.kbz.ui.management.ManagementViewModel_HiltModules;
import com.tallevo.kbz.ui.manual_entry.ManualEntryViewModel_HiltModules;
import com.tallevo.kbz.ui.pre_auth.PreAuthCompViewModel_HiltModules;
import com.tallevo.kbz.ui.pre_auth.PreAuthVoidViewModel_HiltModules;
import com.tallevo.kbz.ui.qr_pay.QRHistoryFragment_GeneratedInjector;
import com.tallevo.kbz.ui.qr_pay.QRHistoryViewModel_HiltModules;
import com.tallevo.kbz.ui.qr_pay.QRPayViewModel_HiltModules;
import com.tallevo.kbz.ui.sale_void.VoidViewModel_HiltModules;
import com.tallevo.kbz.ui.settings.ConfigSettingsViewModel_HiltModules;
import com.tallevo.kbz.ui.settlement.SettlementViewModel_HiltModules;
import com.tallevo.kbz.ui.sign_on.SignOnViewModel_HiltModules;
import com.evtevik.baselib.di.DatabaseModule;
import com.evtevik.baselib.di.NetworkModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class MyApplication_HiltComponents {
  /**
   * Serves only as a holder for the nested types and is never instantiated.
   */
  private MyApplication_HiltComponents() {
  }

  /**
   * Naming ServiceC as a subcomponent makes ServiceC.Builder injectable wherever this module is
   * installed, which here is SingletonC. The binding exposes it as ServiceComponentBuilder, the
   * type that the service builder entry point on SingletonC hands out.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(MyApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, so the retained-activity builder entry point on the root can create
   * an ActivityRetainedC for each activity.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        MyApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so ActivityC is always created as a child of a
   * retained-activity component and sees its bindings.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(MyApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so every ViewModelC can see the view model key set and
   * the SavedStateHandle and lifecycle bindings defined there.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(MyApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC; plain views get a ViewC that can see the activity's bindings.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(MyApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each FragmentC is a child of the activity component that hosts it.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(MyApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC; views tied to a fragment get a ViewWithFragmentC, which can see the
   * fragment's bindings as well as the activity's.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        MyApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MyApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          MyApplication_HiltComponents.ServiceCBuilderModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements AutoSettleService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Survives configuration changes of an activity. Every view model's KeyModule adds a true value
   * under its class to a map that HiltViewModelFactory checks to decide whether it should build a
   * class. A view model whose KeyModule is missing here is not treated as Hilt-managed, even when
   * its BindsModule is present in ViewModelC.
   */
  @Subcomponent(
      modules = {
          ConfigSettingsViewModel_HiltModules.KeyModule.class,
          EmvReadCardViewModel_HiltModules.KeyModule.class,
          EmvTransactionProcessViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          InputRRNViewModel_HiltModules.KeyModule.class,
          KPayViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          ManagementViewModel_HiltModules.KeyModule.class,
          ManualEntryViewModel_HiltModules.KeyModule.class,
          MyApplication_HiltComponents.ActivityCBuilderModule.class,
          MyApplication_HiltComponents.ViewModelCBuilderModule.class,
          PreAuthCompViewModel_HiltModules.KeyModule.class,
          PreAuthVoidViewModel_HiltModules.KeyModule.class,
          QRHistoryViewModel_HiltModules.KeyModule.class,
          QRPayViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          SettlementViewModel_HiltModules.KeyModule.class,
          SharedViewModel_HiltModules.KeyModule.class,
          SignOnViewModel_HiltModules.KeyModule.class,
          TMSProcessViewModel_HiltModules.KeyModule.class,
          TransProcessViewModel_HiltModules.KeyModule.class,
          VoidViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Injects MainActivity and supplies the default view model factories for activities, so an
   * activity asking for MainViewModel is served through the Hilt factory.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          MyApplication_HiltComponents.FragmentCBuilderModule.class,
          MyApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ConfigSettingsViewModel_HiltModules.BindsModule.class,
          EmvReadCardViewModel_HiltModules.BindsModule.class,
          EmvTransactionProcessViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InputRRNViewModel_HiltModules.BindsModule.class,
          KPayViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          ManagementViewModel_HiltModules.BindsModule.class,
          ManualEntryViewModel_HiltModules.BindsModule.class,
          PreAuthCompViewModel_HiltModules.BindsModule.class,
          PreAuthVoidViewModel_HiltModules.BindsModule.class,
          QRHistoryViewModel_HiltModules.BindsModule.class,
          QRPayViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          SettlementViewModel_HiltModules.BindsModule.class,
          SharedViewModel_HiltModules.BindsModule.class,
          SignOnViewModel_HiltModules.BindsModule.class,
          TMSProcessViewModel_HiltModules.BindsModule.class,
          TransProcessViewModel_HiltModules.BindsModule.class,
          VoidViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Has no modules of its own; it only scopes views created from an activity, with access to the
   * activity's bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Injects the five fragment types listed and supplies the default view model factories for
   * fragments. It is the parent of ViewWithFragmentC.
   */
  @Subcomponent(
      modules = MyApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements MainFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      TransactionResultFragment_GeneratedInjector,
      DisabledTerminalFragment_GeneratedInjector,
      QRHistoryFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
