/*
 * Provides CallbackPaymentBazzar use cases to Dagger from a PaymentRepository provider. create
 * wraps the provider in a factory, and each later get resolves the repository and hands it to
 * newInstance.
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
public final class CallbackPaymentBazzar_Factory implements Factory<CallbackPaymentBazzar> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public CallbackPaymentBazzar_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public CallbackPaymentBazzar get() {
    // If the provider throws while resolving the repository, the exception passes straight out of
    // get and no use case is built.
    return newInstance(paymentRepositoryProvider.get());
  }

  public static CallbackPaymentBazzar_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new CallbackPaymentBazzar_Factory(paymentRepositoryProvider);
  }

  public static CallbackPaymentBazzar newInstance(PaymentRepository paymentRepository) {
    return new CallbackPaymentBazzar(paymentRepository);
  }
}
