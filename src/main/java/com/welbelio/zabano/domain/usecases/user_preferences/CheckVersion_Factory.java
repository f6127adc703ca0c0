/*
 * Supplies CheckVersion use cases to Dagger, each constructed around the UserPreferencesRepository
 * that the stored provider returns at get time.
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
public final class CheckVersion_Factory implements Factory<CheckVersion> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public CheckVersion_Factory(Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public CheckVersion get() {
    // Resolves the repository and then constructs the use case through newInstance.
    // UserSavePreferences_Factory follows the same steps with the same repository type.
    return newInstance(userPreferencesRepositoryProvider.get());
  }

  public static CheckVersion_Factory create(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new CheckVersion_Factory(userPreferencesRepositoryProvider);
  }

  // Direct construction path, also used by get, that takes a ready repository instead of a
  // provider.
  public static CheckVersion newInstance(UserPreferencesRepository userPreferencesRepository) {
    return new CheckVersion(userPreferencesRepository);
  }
}
