/*
 * Builds GetPackageList use cases for Dagger, resolving a PaymentRepository from the stored
 * provider on every get call and passing it to the constructor.
 */
package com.welbelio.zabano.domain.usecases.payment;

import com.welbelio.zabano.domain.repository.payment.PaymentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetPackageList_Factory implements Factory<GetPackageList> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  // The provider is stored as given. A null provider is not checked here and would only fail with
  // a NullPointerException at the first get.
  public GetPackageList_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public GetPackageList get() {
    return newInstance(paymentRepositoryProvider.get());
  }

  public static GetPackageList_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new GetPackageList_Factory(paymentRepositoryProvider);
  }

  public static GetPackageList newInstance(PaymentRepository paymentRepository) {
    return new GetPackageList(paymentRepository);
  }
}
