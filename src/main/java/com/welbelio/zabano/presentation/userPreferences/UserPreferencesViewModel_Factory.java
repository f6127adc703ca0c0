/*
 * Creates UserPreferencesViewModel instances for Dagger from six stored providers covering reading
 * and saving authentication data, saving preferences, language lookup, daily goal saving and
 * reminder scheduling. The constructor and create only record the providers. get resolves all six
 * at request time and passes them in declaration order to newInstance, which calls the ViewModel
 * constructor. Every get call yields a new ViewModel, and whether the underlying use cases are new
 * or shared is decided by the providers supplied.
 */
package com.welbelio.zabano.presentation.userPreferences;

import com.welbelio.zabano.domain.usecases.app_entry.ReadUserAuthenticationData;
import com.welbelio.zabano.domain.usecases.app_entry.SaveDailyGoal;
import com.welbelio.zabano.domain.usecases.app_entry.SaveUserAuthenticationData;
import com.welbelio.zabano.domain.usecases.cms.GetLanguages;
import com.welbelio.zabano.domain.usecases.reminder.ScheduleReminder;
import com.welbelio.zabano.domain.usecases.user_preferences.UserSavePreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPreferencesViewModel_Factory implements Factory<UserPreferencesViewModel> {
  /**
   * All six providers are final and assigned once; none is invoked until get, so creating the
   * factory does not construct any use case.
   */
  private final Provider<ReadUserAuthenticationData> readUserAuthenticationDataProvider;

  private final Provider<SaveUserAuthenticationData> saveUserAuthenticationDataProvider;

  private final Provider<UserSavePreferences> userSavePreferencesProvider;

  private final Provider<GetLanguages> getLanguagesProvider;

  private final Provider<SaveDailyGoal> dailyGoalUseCasesProvider;

  private final Provider<ScheduleReminder> scheduleReminderUseCaseProvider;

  /**
   * Stores the providers as given without null checks, so a null provider surfaces only as a
   * NullPointerException when get is called.
   */
  public UserPreferencesViewModel_Factory(
      Provider<ReadUserAuthenticationData> readUserAuthenticationDataProvider,
      Provider<SaveUserAuthenticationData> saveUserAuthenticationDataProvider,
      Provider<UserSavePreferences> userSavePreferencesProvider,
      Provider<GetLanguages> getLanguagesProvider,
      Provider<SaveDailyGoal> dailyGoalUseCasesProvider,
      Provider<ScheduleReminder> scheduleReminderUseCaseProvider) {
    this.readUserAuthenticationDataProvider = readUserAuthenticationDataProvider;
    this.saveUserAuthenticationDataProvider = saveUserAuthenticationDataProvider;
    this.userSavePreferencesProvider = userSavePreferencesProvider;
    this.getLanguagesProvider = getLanguagesProvider;
    this.dailyGoalUseCasesProvider = dailyGoalUseCasesProvider;
    this.scheduleReminderUseCaseProvider = scheduleReminderUseCaseProvider;
  }

  /**
   * Resolves each provider once per call in constructor-parameter order, so a provider that throws
   * stops the call before any later provider is queried and before the ViewModel exists.
   */
  @Override
  public UserPreferencesViewModel get() {
    return newInstance(readUserAuthenticationDataProvider.get(), saveUserAuthenticationDataProvider.get(), userSavePreferencesProvider.get(), getLanguagesProvider.get(), dailyGoalUseCasesProvider.get(), scheduleReminderUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a new factory on each call.
   */
  public static UserPreferencesViewModel_Factory create(
      Provider<ReadUserAuthenticationData> readUserAuthenticationDataProvider,
      Provider<SaveUserAuthenticationData> saveUserAuthenticationDataProvider,
      Provider<UserSavePreferences> userSavePreferencesProvider,
      Provider<GetLanguages> getLanguagesProvider,
      Provider<SaveDailyGoal> dailyGoalUseCasesProvider,
      Provider<ScheduleReminder> scheduleReminderUseCaseProvider) {
    return new UserPreferencesViewModel_Factory(readUserAuthenticationDataProvider, saveUserAuthenticationDataProvider, userSavePreferencesProvider, getLanguagesProvider, dailyGoalUseCasesProvider, scheduleReminderUseCaseProvider);
  }

  /**
   * Takes already resolved use cases and skips the providers, letting the ViewModel be built from
   * values already in hand.
   */
  public static UserPreferencesViewModel newInstance(
      ReadUserAuthenticationData readUserAuthenticationData,
      SaveUserAuthenticationData saveUserAuthenticationData,
      UserSavePreferences userSavePreferences, GetLanguages getLanguages,
      SaveDailyGoal dailyGoalUseCases, ScheduleReminder scheduleReminderUseCase) {
    return new UserPreferencesViewModel(readUserAuthenticationData, saveUserAuthenticationData, userSavePreferences, getLanguages, dailyGoalUseCases, scheduleReminderUseCase);
  }
}
