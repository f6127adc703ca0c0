/*
 * Produces MainViewModel objects for Dagger from five providers: the app-entry reader, the
 * authentication-data reader, the push-token sender, ActivityUpdate and GetWhoAmI. The constructor
 * or create stores the providers once. They are resolved only inside get, one call each per
 * request, in constructor order. newInstance performs the construction and can also be called
 * directly with dependencies already in hand.
 */
package com.welbelio.zabano.presentation.mainActivity;

import com.welbelio.zabano.domain.usecases.app_entry.ReadAppEntry;
import com.welbelio.zabano.domain.usecases.app_entry.ReadUserAuthenticationData;
import com.welbelio.zabano.domain.usecases.auth.ActivityUpdate;
import com.welbelio.zabano.domain.usecases.auth.GetWhoAmI;
import com.welbelio.zabano.domain.usecases.auth.SendPushTokenToServer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<ReadAppEntry> readAppEntryProvider;

  private final Provider<ReadUserAuthenticationData> readUserAuthenticationDataProvider;

  private final Provider<SendPushTokenToServer> sendPushTokenToServerProvider;

  /**
   * Typed ActivityUpdate. It feeds the sendUserActivity constructor parameter, so match it by type
   * when wiring.
   */
  private final Provider<ActivityUpdate> sendUserActivityProvider;

  private final Provider<GetWhoAmI> getWhoAmIProvider;

  public MainViewModel_Factory(Provider<ReadAppEntry> readAppEntryProvider,
      Provider<ReadUserAuthenticationData> readUserAuthenticationDataProvider,
      Provider<SendPushTokenToServer> sendPushTokenToServerProvider,
      Provider<ActivityUpdate> sendUserActivityProvider, Provider<GetWhoAmI> getWhoAmIProvider) {
    this.readAppEntryProvider = readAppEntryProvider;
    this.readUserAuthenticationDataProvider = readUserAuthenticationDataProvider;
    this.sendPushTokenToServerProvider = sendPushTokenToServerProvider;
    this.sendUserActivityProvider = sendUserActivityProvider;
    this.getWhoAmIProvider = getWhoAmIProvider;
  }

  @Override
  public MainViewModel get() {
    // Nothing is cached between calls, so two get calls yield two MainViewModel objects. They may
    // still share dependencies if a provider hands back the same instance.
    return newInstance(readAppEntryProvider.get(), readUserAuthenticationDataProvider.get(), sendPushTokenToServerProvider.get(), sendUserActivityProvider.get(), getWhoAmIProvider.get());
  }

  public static MainViewModel_Factory create(Provider<ReadAppEntry> readAppEntryProvider,
      Provider<ReadUserAuthenticationData> readUserAuthenticationDataProvider,
      Provider<SendPushTokenToServer> sendPushTokenToServerProvider,
      Provider<ActivityUpdate> sendUserActivityProvider, Provider<GetWhoAmI> getWhoAmIProvider) {
    return new MainViewModel_Factory(readAppEntryProvider, readUserAuthenticationDataProvider, sendPushTokenToServerProvider, sendUserActivityProvider, getWhoAmIProvider);
  }

  public static MainViewModel newInstance(ReadAppEntry readAppEntry,
      ReadUserAuthenticationData readUserAuthenticationData,
      SendPushTokenToServer sendPushTokenToServer, ActivityUpdate sendUserActivity,
      GetWhoAmI getWhoAmI) {
    // The five parameter types are all distinct, so a change to MainViewModel's constructor order
    // breaks compilation here instead of swapping arguments.
    return new MainViewModel(readAppEntry, readUserAuthenticationData, sendPushTokenToServer, sendUserActivity, getWhoAmI);
  }
}
