/*
 * Four singleton phases; being sealed, a when over them can be exhaustive.
 */
package com.welbelio.zabano.presentation.payment

sealed class PaymentUiState {
    object Initial : PaymentUiState()
    object Loading : PaymentUiState()
    object Ready : PaymentUiState()
    object Failed : PaymentUiState()
}
