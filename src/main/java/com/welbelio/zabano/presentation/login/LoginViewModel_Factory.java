/*
 * Creates LoginViewModel objects for Dagger from eight providers: six login use cases, the
 * SaveUserAuthenticationData use case and a SavedStateHandle. The constructor and create only
 * store the providers. get resolves each provider once per call and forwards the values to
 * newInstance, which invokes the LoginViewModel constructor in the same parameter order. Callers
 * that already hold concrete dependencies can use newInstance directly and bypass the providers
 * altogether.
 */
package com.welbelio.zabano.presentation.login;

import androidx.lifecycle.SavedStateHandle;

import com.welbelio.zabano.domain.usecases.app_entry.SaveUserAuthenticationData;
import com.welbelio.zabano.domain.usecases.auth.LoginFirstStep;
import com.welbelio.zabano.domain.usecases.auth.LoginForgetPassword;
import com.welbelio.zabano.domain.usecases.auth.LoginSetPassword;
import com.welbelio.zabano.domain.usecases.auth.LoginVerify;
import com.welbelio.zabano.domain.usecases.auth.LoginWithGmail;
import com.welbelio.zabano.domain.usecases.auth.LoginWithPassword;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginFirstStep> loginFirstStepProvider;

  private final Provider<LoginSetPassword> loginSetPasswordProvider;

  private final Provider<LoginForgetPassword> loginForgetPasswordProvider;

  private final Provider<LoginVerify> loginVerifyProvider;

  private final Provider<LoginWithPassword> loginWithPasswordProvider;

  private final Provider<SaveUserAuthenticationData> saveUserAuthenticationDataProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LoginWithGmail> loginWithGmailProvider;

  /**
   * Storing the providers here does not resolve any dependency. Resolution waits until get is
   * called.
   */
  public LoginViewModel_Factory(Provider<LoginFirstStep> loginFirstStepProvider,
      Provider<LoginSetPassword> loginSetPasswordProvider,
      Provider<LoginForgetPassword> loginForgetPasswordProvider,
      Provider<LoginVerify> loginVerifyProvider, Provider<LoginWithPassword> loginWithPasswordProvider,
      Provider<SaveUserAuthenticationData> saveUserAuthenticationDataProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LoginWithGmail> loginWithGmailProvider) {
    this.loginFirstStepProvider = loginFirstStepProvider;
    this.loginSetPasswordProvider = loginSetPasswordProvider;
    this.loginForgetPasswordProvider = loginForgetPasswordProvider;
    this.loginVerifyProvider = loginVerifyProvider;
    this.loginWithPasswordProvider = loginWithPasswordProvider;
    this.saveUserAuthenticationDataProvider = saveUserAuthenticationDataProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.loginWithGmailProvider = loginWithGmailProvider;
  }

  @Override
  public LoginViewModel get() {
    // All eight providers are called left to right on each invocation. If any of them throws, no
    // LoginViewModel is built and the exception leaves get.
    return newInstance(loginFirstStepProvider.get(), loginSetPasswordProvider.get(), loginForgetPasswordProvider.get(), loginVerifyProvider.get(), loginWithPasswordProvider.get(), saveUserAuthenticationDataProvider.get(), savedStateHandleProvider.get(), loginWithGmailProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginFirstStep> loginFirstStepProvider,
      Provider<LoginSetPassword> loginSetPasswordProvider,
      Provider<LoginForgetPassword> loginForgetPasswordProvider,
      Provider<LoginVerify> loginVerifyProvider, Provider<LoginWithPassword> loginWithPasswordProvider,
      Provider<SaveUserAuthenticationData> saveUserAuthenticationDataProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LoginWithGmail> loginWithGmailProvider) {
    // Equivalent to calling the constructor. It is offered as a static entry point next to
    // newInstance.
    return new LoginViewModel_Factory(loginFirstStepProvider, loginSetPasswordProvider, loginForgetPasswordProvider, loginVerifyProvider, loginWithPasswordProvider, saveUserAuthenticationDataProvider, savedStateHandleProvider, loginWithGmailProvider);
  }

  /**
   * Each call returns a new LoginViewModel. Because all eight parameter types are distinct, a
   * reordering in LoginViewModel's constructor shows up as a compile error in the line below
   * rather than a silent swap of, for example, LoginVerify and LoginWithPassword.
   */
  public static LoginViewModel newInstance(LoginFirstStep loginFirstStep,
      LoginSetPassword loginSetPassword, LoginForgetPassword loginForgetPassword,
      LoginVerify loginVerify, LoginWithPassword loginWithPassword,
      SaveUserAuthenticationData saveUserAuthenticationData, SavedStateHandle savedStateHandle,
      LoginWithGmail loginWithGmail) {
    return new LoginViewModel(loginFirstStep, loginSetPassword, loginForgetPassword, loginVerify, loginWithPassword, saveUserAuthenticationData, savedStateHandle, loginWithGmail);
  }
}
