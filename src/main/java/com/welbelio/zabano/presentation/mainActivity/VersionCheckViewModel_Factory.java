/*
 * Builds VersionCheckViewModel objects for Dagger from one CheckVersion provider. The provider is
 * stored by the constructor or create and resolved only when get runs; get then hands the result
 * to newInstance, which calls the constructor.
 */
package com.welbelio.zabano.presentation.mainActivity;

import com.welbelio.zabano.domain.usecases.user_preferences.CheckVersion;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionCheckViewModel_Factory implements Factory<VersionCheckViewModel> {
  private final Provider<CheckVersion> checkVersionProvider;

  public VersionCheckViewModel_Factory(Provider<CheckVersion> checkVersionProvider) {
    this.checkVersionProvider = checkVersionProvider;
  }

  @Override
  public VersionCheckViewModel get() {
    // Each call resolves the provider again and returns a separate view model.
    return newInstance(checkVersionProvider.get());
  }

  public static VersionCheckViewModel_Factory create(
      Provider<CheckVersion> checkVersionProvider) {
    return new VersionCheckViewModel_Factory(checkVersionProvider);
  }

  public static VersionCheckViewModel newInstance(CheckVersion checkVersion) {
    return new VersionCheckViewModel(checkVersion);
  }
}
