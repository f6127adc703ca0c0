/*
 * Creates StartPaymentSite use cases for Dagger from a PaymentRepository provider. The factory
 * only holds the provider, and each get call resolves it and constructs a fresh use case through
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
public final class StartPaymentSite_Factory implements Factory<StartPaymentSite> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public StartPaymentSite_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public StartPaymentSite get() {
    return newInstance(paymentRepositoryProvider.get());
  }

  // Static counterpart to the public constructor, returning a new factory each time it is called.
  public static StartPaymentSite_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new StartPaymentSite_Factory(paymentRepositoryProvider);
  }

  public static StartPaymentSite newInstance(PaymentRepository paymentRepository) {
    return new StartPaymentSite(paymentRepository);
  }
}
