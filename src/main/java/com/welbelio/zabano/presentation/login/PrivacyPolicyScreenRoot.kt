package com.welbelio.zabano.presentation.login

import androidx.compose.runtime.Composable
import com.welbelio.zabano.presentation.payment.WebViewScreen

/**
 * Terms and privacy page behind the login screen's link, the same address the link carries.
 */
@Composable
fun PrivacyPolicyScreenRoot() {
    WebViewScreen("https://app.example/terms-and-privacy")
}
