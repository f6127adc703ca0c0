/*
 * Supplies StartBazzarPayment use cases to Dagger, each wrapping the PaymentRepository that the
 * injected provider returns when get is invoked.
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
public final class StartBazzarPayment_Factory implements Factory<StartBazzarPayment> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public StartBazzarPayment_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public StartBazzarPayment get() {
    return newInstance(paymentRepositoryProvider.get());
  }

  public static StartBazzarPayment_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new StartBazzarPayment_Factory(paymentRepositoryProvider);
  }

  // get and direct callers both use this method, so the use case is constructed in one place. A
  // repository passed here is used as is, with no provider involved.
  public static StartBazzarPayment newInstance(PaymentRepository paymentRepository) {
    return new StartBazzarPayment(paymentRepository);
  }
}
