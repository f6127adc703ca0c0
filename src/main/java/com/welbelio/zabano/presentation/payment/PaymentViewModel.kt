/*
 * Drives the payment screen: it loads the package list on creation and keeps the selected package,
 * voucher result, payment URL and callback result in one PaymentState flow, while the typed
 * discount code lives separately in saved state. A package must be selected before a voucher can
 * be applied or any payment started. The discount code is sent with a payment only when the last
 * voucher response carries a discounted price. setActivity must run before startBazzar, which
 * hands the Bazzar purchase to PoolakeyService and reports each returned purchase back through the
 * callback use case.
 */
package com.welbelio.zabano.presentation.payment

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable

import com.welbelio.zabano.domain.model.Package
import com.welbelio.zabano.domain.usecases.payment.ApplyVoucher
import com.welbelio.zabano.domain.usecases.payment.CallbackPaymentBazzar
import com.welbelio.zabano.domain.usecases.payment.GetPackageList
import com.welbelio.zabano.domain.usecases.payment.StartBazzarPayment
import com.welbelio.zabano.domain.usecases.payment.StartPaymentSite
import com.welbelio.zabano.services.PoolakeyService

import dagger.hilt.android.lifecycle.HiltViewModel

import java.security.cert.CertificateException

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentViewModel @Inject constructor(
    val getPackageList: GetPackageList,
    val applyVoucher: ApplyVoucher,
    val getPaymentBazzar: StartBazzarPayment,
    val runCallbackPaymentBazzar: CallbackPaymentBazzar,
    val savedStateHandle: SavedStateHandle,
    val startPaymentInvoke: StartPaymentSite
) : ViewModel() {

    /**
     * Set only through setActivity; reading it in startBazzar before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: ComponentActivity

    fun setActivity(activity: ComponentActivity) {
        this.activity = activity
    }

    private val _paymentState = MutableStateFlow(PaymentState())

    val paymentState = _paymentState.asStateFlow()


    /**
     * Held in SavedStateHandle, so the typed code survives process recreation; it starts as an
     * empty string.
     */
    @OptIn(SavedStateHandleSaveableApi::class)
    var discount_code by savedStateHandle.saveable { mutableStateOf("") }


    /**
     * Clears bazzarToken, the value written by the Bazzar purchase callback in startBazzar.
     */
    fun removeMessage(){
        _paymentState.update {
            it.copy(
                bazzarToken = null
            )
        }
    }

    init {
        fetchPackages()
    }

    /**
     * Sets Loading, then Failed when the use case returns null, or Ready with the packages
     * otherwise; calling it again works as a retry.
     */
    fun fetchPackages() {
        viewModelScope.launch {

            _paymentState.update {
                it.copy(uiState = PaymentUiState.Loading)
            }

            val packages = getPackageList()
            if (packages == null) {

                _paymentState.update {
                    it.copy(uiState = PaymentUiState.Failed)
                }

            } else {

                _paymentState.update {
                    it.copy(packages = packages, uiState = PaymentUiState.Ready)
                }

            }

        }
    }

    fun setSelectPackage(paymentPackage: Package) {
        _paymentState.update {
            it.copy(selectedPackage = paymentPackage)
        }
    }

    fun onEvent(paymentEvent: PaymentEvent) {
        when (paymentEvent) {
            PaymentEvent.SearchCode -> {
                applyVoucherCode()
            }

            is PaymentEvent.UpdateDiscountCode -> {


                // The write runs in a mutable snapshot, so observers see the new code once the
                // block completes.
                Snapshot.withMutableSnapshot {
                    discount_code = paymentEvent.discount_code
                }
            }
        }
    }

    fun startPaymentSite() {

        viewModelScope.launch {
            // With no package selected the coroutine ends without touching uiState.
            val package_id = paymentState.value.selectedPackage?.id ?: return@launch

            _paymentState.update {
                it.copy(uiState = PaymentUiState.Loading)
            }

            // Shadows the discount_code property: the code is sent only if the voucher produced a
            // discounted price, otherwise null.
            val discount_code =
                if (paymentState.value.voucherResponse?.discounted_price != null) discount_code else null

            val invoke = startPaymentInvoke(package_id, discount_code)
            if (invoke == null) {
                _paymentState.update {
                    it.copy(uiState = PaymentUiState.Failed)
                }
            } else {

                _paymentState.update {
                    it.copy(paymentUrl = invoke, uiState = PaymentUiState.Ready)
                }
            }

        }
    }



    @Throws(PackageManager.NameNotFoundException::class, CertificateException::class)
    suspend fun startBazzar() {
        // The discounted price wins, then the package price, then 0.0, and the result is truncated
        // by toInt; for example a discounted price of 12999.7 becomes 12999.
        val priceNeedToPay = (paymentState.value.let {
            it.voucherResponse?.discounted_price ?: it.selectedPackage?.price?.toDouble()
        } ?: 0.0).toInt()
        val selectedPackage = paymentState.value.selectedPackage?.id ?: return
        // Same rule as the web payment: the code is passed only alongside a discounted price.
        val discountCode =  paymentState.value.voucherResponse?.discounted_price?.let { discount_code }
        val invoke = getPaymentBazzar(selectedPackage,discountCode)
        if(invoke != null){
            PoolakeyService(activity).startPayment(priceNeedToPay,invoke){
                if(it.isNotEmpty()){
                    viewModelScope.launch {
                        // Every returned purchase is reported in turn, and each result overwrites
                        // bazzarToken, so the last purchase's result remains.
                        it.forEach {
                            val invoke1 = runCallbackPaymentBazzar.invoke(
                                priceNeedToPay.toString(),
                                it.purchaseToken,
                                it.productId
                            )
                            _paymentState.update { it.copy(bazzarToken = invoke1) }
                        }
                    }
                }
            }
        }
    }


    fun applyVoucherCode() {

        // Without a code or a selected package nothing happens and voucherUiState is left
        // unchanged.
        if (discount_code.isEmpty() || paymentState.value.selectedPackage == null) return

        viewModelScope.launch {

            _paymentState.update {
                it.copy(voucherUiState = PaymentUiState.Loading)
            }

            val response =
                applyVoucher(paymentState.value.selectedPackage!!.id, discount_code)

            // A null response sets Failed and also clears any earlier voucherResponse, so later
            // payments go without the discount.
            _paymentState.update {
                it.copy(
                    voucherUiState = if (response == null) PaymentUiState.Failed else PaymentUiState.Ready,
                    voucherResponse = response
                )
            }

        }

    }

    fun numberFormat(
        value: String,
        decimals: Int = 0
    ): String {

        return String.format("%,.${decimals}f", value.toDouble())

    }


}
