/*
 * Builds HomeViewModel instances for Dagger. It keeps one Provider per constructor argument, and
 * on each get call it pulls a value from all six providers and hands them to newInstance, which
 * calls the HomeViewModel constructor. The static create method wires the providers into a new
 * factory. newInstance is the one place where arguments are mapped to constructor positions, so
 * get and any caller holding ready-made use cases share that mapping.
 */
package com.welbelio.zabano.presentation.home;

import com.welbelio.zabano.domain.usecases.app_entry.ReadUserAuthenticationData;
import com.welbelio.zabano.domain.usecases.app_entry.SaveUserAuthenticationData;
import com.welbelio.zabano.domain.usecases.auth.GetWhoAmI;
import com.welbelio.zabano.domain.usecases.cms.GetHomeContent;
import com.welbelio.zabano.domain.usecases.cms.GetLanguages;
import com.welbelio.zabano.domain.usecases.user_preferences.UserSavePreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Supplies the GetWhoAmI argument. None of the six providers is read until get runs, so a
   * provider that fails only shows up when a HomeViewModel is requested.
   */
  private final Provider<GetWhoAmI> getWhoAmIDataProvider;

  private final Provider<GetLanguages> getLanguagesProvider;

  private final Provider<ReadUserAuthenticationData> readUserAuthenticationDataProvider;

  private final Provider<SaveUserAuthenticationData> saveUserAuthenticationDataProvider;

  private final Provider<UserSavePreferences> userSavePreferencesProvider;

  private final Provider<GetHomeContent> getHomeContentProvider;

  /**
   * Stores the providers without calling or null-checking them. A null provider only causes a
   * NullPointerException later, inside get.
   */
  public HomeViewModel_Factory(Provider<GetWhoAmI> getWhoAmIDataProvider,
      Provider<GetLanguages> getLanguagesProvider,
      Provider<ReadUserAuthenticationData> readUserAuthenticationDataProvider,
      Provider<SaveUserAuthenticationData> saveUserAuthenticationDataProvider,
      Provider<UserSavePreferences> userSavePreferencesProvider,
      Provider<GetHomeContent> getHomeContentProvider) {
    this.getWhoAmIDataProvider = getWhoAmIDataProvider;
    this.getLanguagesProvider = getLanguagesProvider;
    this.readUserAuthenticationDataProvider = readUserAuthenticationDataProvider;
    this.saveUserAuthenticationDataProvider = saveUserAuthenticationDataProvider;
    this.userSavePreferencesProvider = userSavePreferencesProvider;
    this.getHomeContentProvider = getHomeContentProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each call asks every provider again and returns a new HomeViewModel; whether the use cases
    // come back shared or fresh is decided by the providers' own bindings. Arguments are evaluated
    // left to right, so if one provider throws, the providers after it are never asked.
    return newInstance(getWhoAmIDataProvider.get(), getLanguagesProvider.get(), readUserAuthenticationDataProvider.get(), saveUserAuthenticationDataProvider.get(), userSavePreferencesProvider.get(), getHomeContentProvider.get());
  }

  /**
   * Returns a new factory on every call; unlike the key factories that keep a single instance in
   * an InstanceHolder, nothing is cached here.
   */
  public static HomeViewModel_Factory create(Provider<GetWhoAmI> getWhoAmIDataProvider,
      Provider<GetLanguages> getLanguagesProvider,
      Provider<ReadUserAuthenticationData> readUserAuthenticationDataProvider,
      Provider<SaveUserAuthenticationData> saveUserAuthenticationDataProvider,
      Provider<UserSavePreferences> userSavePreferencesProvider,
      Provider<GetHomeContent> getHomeContentProvider) {
    return new HomeViewModel_Factory(getWhoAmIDataProvider, getLanguagesProvider, readUserAuthenticationDataProvider, saveUserAuthenticationDataProvider, userSavePreferencesProvider, getHomeContentProvider);
  }

  public static HomeViewModel newInstance(GetWhoAmI getWhoAmIData, GetLanguages getLanguages,
      ReadUserAuthenticationData readUserAuthenticationData,
      SaveUserAuthenticationData saveUserAuthenticationData,
      UserSavePreferences userSavePreferences, GetHomeContent getHomeContent) {
    // Arguments pass straight through in the order received, so this signature, the call in get
    // and the constructor must all list GetWhoAmI first and GetHomeContent last.
    return new HomeViewModel(getWhoAmIData, getLanguages, readUserAuthenticationData, saveUserAuthenticationData, userSavePreferences, getHomeContent);
  }
}
