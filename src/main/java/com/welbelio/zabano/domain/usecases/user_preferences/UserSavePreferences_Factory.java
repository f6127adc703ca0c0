/*
 * Builds UserSavePreferences use cases for Dagger from a UserPreferencesRepository provider.
 * create wraps the provider, and get resolves it and calls newInstance, which performs the only
 * constructor call.
 */
package com.welbelio.zabano.domain.usecases.user_preferences;

import com.welbelio.zabano.domain.repository.user.UserPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserSavePreferences_Factory implements Factory<UserSavePreferences> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public UserSavePreferences_Factory(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public UserSavePreferences get() {
    // Each call yields a distinct UserSavePreferences. The repository inside it is whatever the
    // provider returns, so whether it is shared across calls depends on the provider's binding.
    return newInstance(userPreferencesRepositoryProvider.get());
  }

  public static UserSavePreferences_Factory create(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new UserSavePreferences_Factory(userPreferencesRepositoryProvider);
  }

  public static UserSavePreferences newInstance(
      UserPreferencesRepository userPreferencesRepository) {
    return new UserSavePreferences(userPreferencesRepository);
  }
}
