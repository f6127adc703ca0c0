/*
 * Wraps an Android WebView, with JavaScript enabled, so that a web page fills a Compose screen.
 */
package com.welbelio.zabano.presentation.payment

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Full-screen web page for an address; links open inside the same view.
 */
@Composable
fun WebViewScreen(url: String) {
    // The factory runs once per view creation, so a different url on recomposition does not reload
    // the page.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                webViewClient = WebViewClient()
                loadUrl(url)
            }
        },
        modifier = Modifier.fillMaxSize()
    )
}
