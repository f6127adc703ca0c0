/*
 * Builds WebviewViewModel instances from a single provider of ReadUserAuthenticationData. The
 * provider is stored on construction and only resolved in get(), which passes the use case to
 * newInstance. create wraps a provider in a new factory, and newInstance builds the view model
 * from an already-resolved use case.
 */
package com.welbelio.zabano.presentation.catalog.webview;

import com.welbelio.zabano.domain.usecases.app_entry.ReadUserAuthenticationData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebviewViewModel_Factory implements Factory<WebviewViewModel> {
  private final Provider<ReadUserAuthenticationData> readUserAuthenticationDataProvider;

  public WebviewViewModel_Factory(
      Provider<ReadUserAuthenticationData> readUserAuthenticationDataProvider) {
    this.readUserAuthenticationDataProvider = readUserAuthenticationDataProvider;
  }

  @Override
  public WebviewViewModel get() {
    // A new view model is built on every call.
    return newInstance(readUserAuthenticationDataProvider.get());
  }

  public static WebviewViewModel_Factory create(
      Provider<ReadUserAuthenticationData> readUserAuthenticationDataProvider) {
    return new WebviewViewModel_Factory(readUserAuthenticationDataProvider);
  }

  public static WebviewViewModel newInstance(
      ReadUserAuthenticationData readUserAuthenticationData) {
    return new WebviewViewModel(readUserAuthenticationData);
  }
}
