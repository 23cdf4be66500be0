package com.tallevo.kbz.ui.core_viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CardReadViewModel_Factory implements Factory<CardReadViewModel> {
  @Override
  public CardReadViewModel get() {
    return newInstance();
  }

  public static CardReadViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardReadViewModel newInstance() {
    return new CardReadViewModel();
  }

  private static final class InstanceHolder {
    private static final CardReadViewModel_Factory INSTANCE = new CardReadViewModel_Factory();
  }
}
