/*
 * Supplies ApplyVoucher use cases to Dagger, each built around the PaymentRepository that the
 * injected provider returns at get time.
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
public final class ApplyVoucher_Factory implements Factory<ApplyVoucher> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public ApplyVoucher_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public ApplyVoucher get() {
    // Nothing is cached here. Two get calls yield two distinct ApplyVoucher objects, since
    // newInstance always calls the constructor.
    return newInstance(paymentRepositoryProvider.get());
  }

  // Static form of the constructor, for component code.
  public static ApplyVoucher_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new ApplyVoucher_Factory(paymentRepositoryProvider);
  }

  public static ApplyVoucher newInstance(PaymentRepository paymentRepository) {
    return new ApplyVoucher(paymentRepository);
  }
}
