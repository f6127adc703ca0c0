/*
 * Builds ProfileViewModel objects from six providers stored when the factory is constructed. On
 * each get() call, every provider is resolved once and the values are passed to newInstance(),
 * which calls the constructor. create() serves wiring code that holds providers. newInstance()
 * serves callers that already have the user, password, preference and language dependencies.
 */
package com.welbelio.zabano.presentation.profile;

import androidx.lifecycle.SavedStateHandle;

import com.welbelio.zabano.domain.usecases.auth.GetWhoAmI;
import com.welbelio.zabano.domain.usecases.auth.UpdatePassword;
import com.welbelio.zabano.domain.usecases.auth.UpdateProfileDetail;
import com.welbelio.zabano.domain.usecases.cms.GetLanguages;
import com.welbelio.zabano.domain.usecases.user_preferences.UserSavePreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<GetWhoAmI> getWhoAmIProvider;

  // SavedStateHandle is the second constructor argument here, so its position differs from the
  // other view model factories.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UpdateProfileDetail> updateProfileDetailProvider;

  private final Provider<UpdatePassword> updatePasswordProvider;

  // Supplies the UserSavePreferences use case, which becomes the fifth constructor argument.
  private final Provider<UserSavePreferences> userSavePreferencesProvider;

  private final Provider<GetLanguages> getLanguagesProvider;

  // Keeps the providers unresolved, so dependencies are only created when get() runs.
  public ProfileViewModel_Factory(Provider<GetWhoAmI> getWhoAmIProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UpdateProfileDetail> updateProfileDetailProvider,
      Provider<UpdatePassword> updatePasswordProvider,
      Provider<UserSavePreferences> userSavePreferencesProvider,
      Provider<GetLanguages> getLanguagesProvider) {
    this.getWhoAmIProvider = getWhoAmIProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.updateProfileDetailProvider = updateProfileDetailProvider;
    this.updatePasswordProvider = updatePasswordProvider;
    this.userSavePreferencesProvider = userSavePreferencesProvider;
    this.getLanguagesProvider = getLanguagesProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The argument order mirrors the ProfileViewModel constructor. Changing either side requires
    // updating get(), create() and newInstance() together.
    return newInstance(getWhoAmIProvider.get(), savedStateHandleProvider.get(), updateProfileDetailProvider.get(), updatePasswordProvider.get(), userSavePreferencesProvider.get(), getLanguagesProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<GetWhoAmI> getWhoAmIProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UpdateProfileDetail> updateProfileDetailProvider,
      Provider<UpdatePassword> updatePasswordProvider,
      Provider<UserSavePreferences> userSavePreferencesProvider,
      Provider<GetLanguages> getLanguagesProvider) {
    return new ProfileViewModel_Factory(getWhoAmIProvider, savedStateHandleProvider, updateProfileDetailProvider, updatePasswordProvider, userSavePreferencesProvider, getLanguagesProvider);
  }

  // Passes arguments positionally to the constructor. Each parameter has its own type, so a swap
  // would not compile.
  public static ProfileViewModel newInstance(GetWhoAmI getWhoAmI, SavedStateHandle savedStateHandle,
      UpdateProfileDetail updateProfileDetail, UpdatePassword updatePassword,
      UserSavePreferences userSavePreferences, GetLanguages getLanguages) {
    return new ProfileViewModel(getWhoAmI, savedStateHandle, updateProfileDetail, updatePassword, userSavePreferences, getLanguages);
  }
}
