/*
 * Builds PaymentViewModel objects from six providers that are kept for the factory's lifetime.
 * Each get() call draws one value from every provider and forwards all six to newInstance(), which
 * calls the constructor. create() is for graph wiring that holds providers, and newInstance() is
 * for callers, such as tests, that supply concrete dependencies. The parameter order here must
 * stay in step with the PaymentViewModel constructor.
 */
package com.welbelio.zabano.presentation.payment;

import androidx.lifecycle.SavedStateHandle;

import com.welbelio.zabano.domain.usecases.payment.ApplyVoucher;
import com.welbelio.zabano.domain.usecases.payment.CallbackPaymentBazzar;
import com.welbelio.zabano.domain.usecases.payment.GetPackageList;
import com.welbelio.zabano.domain.usecases.payment.StartBazzarPayment;
import com.welbelio.zabano.domain.usecases.payment.StartPaymentSite;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<GetPackageList> getPackageListProvider;

  private final Provider<ApplyVoucher> applyVoucherProvider;

  // The name starts with "get" but the type is StartBazzarPayment, and only the type determines
  // the bound value.
  private final Provider<StartBazzarPayment> getPaymentBazzarProvider;

  // Supplies the CallbackPaymentBazzar use case, which is passed as the fourth constructor
  // argument.
  private final Provider<CallbackPaymentBazzar> runCallbackPaymentBazzarProvider;

  // SavedStateHandle sits fifth, between the two payment use cases, not last. Any reordering of
  // constructor parameters must be mirrored in get(), create() and newInstance().
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<StartPaymentSite> startPaymentInvokeProvider;

  // Stores the providers without resolving them, so construction cannot fail on a missing
  // dependency.
  public PaymentViewModel_Factory(Provider<GetPackageList> getPackageListProvider,
      Provider<ApplyVoucher> applyVoucherProvider,
      Provider<StartBazzarPayment> getPaymentBazzarProvider,
      Provider<CallbackPaymentBazzar> runCallbackPaymentBazzarProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<StartPaymentSite> startPaymentInvokeProvider) {
    this.getPackageListProvider = getPackageListProvider;
    this.applyVoucherProvider = applyVoucherProvider;
    this.getPaymentBazzarProvider = getPaymentBazzarProvider;
    this.runCallbackPaymentBazzarProvider = runCallbackPaymentBazzarProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.startPaymentInvokeProvider = startPaymentInvokeProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Each provider is called exactly once per view model, in constructor order.
    return newInstance(getPackageListProvider.get(), applyVoucherProvider.get(), getPaymentBazzarProvider.get(), runCallbackPaymentBazzarProvider.get(), savedStateHandleProvider.get(), startPaymentInvokeProvider.get());
  }

  public static PaymentViewModel_Factory create(
      Provider<GetPackageList> getPackageListProvider,
      Provider<ApplyVoucher> applyVoucherProvider,
      Provider<StartBazzarPayment> getPaymentBazzarProvider,
      Provider<CallbackPaymentBazzar> runCallbackPaymentBazzarProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<StartPaymentSite> startPaymentInvokeProvider) {
    return new PaymentViewModel_Factory(getPackageListProvider, applyVoucherProvider, getPaymentBazzarProvider, runCallbackPaymentBazzarProvider, savedStateHandleProvider, startPaymentInvokeProvider);
  }

  // Forwards arguments positionally. Mixing up two parameters of the same type would compile, but
  // here all six types differ.
  public static PaymentViewModel newInstance(GetPackageList getPackageList,
      ApplyVoucher applyVoucher, StartBazzarPayment getPaymentBazzar,
      CallbackPaymentBazzar runCallbackPaymentBazzar, SavedStateHandle savedStateHandle,
      StartPaymentSite startPaymentInvoke) {
    return new PaymentViewModel(getPackageList, applyVoucher, getPaymentBazzar, runCallbackPaymentBazzar, savedStateHandle, startPaymentInvoke);
  }
}
