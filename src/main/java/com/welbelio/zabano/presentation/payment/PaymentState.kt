/*
 * Holds the payment screen's data; all fields default, so PaymentState() is the empty starting
 * state.
 */
package com.welbelio.zabano.presentation.payment

import com.welbelio.zabano.data.remote.dto.responses.ApplyVoucherResponse
import com.welbelio.zabano.domain.model.Package
import com.welbelio.zabano.domain.model.PackageContainer

/**
 * Page and voucher progress are tracked in separate PaymentUiState fields, each changing
 * independently.
 */
data class PaymentState(
    val packages : List<PackageContainer>? = null,
    val paymentUrl: String? = null,
    val selectedPackage : Package? = null,
    var uiState : PaymentUiState = PaymentUiState.Initial,
    var voucherUiState : PaymentUiState = PaymentUiState.Initial,
    var voucherResponse: ApplyVoucherResponse? = null,
    var bazzarToken: String? = null
)
