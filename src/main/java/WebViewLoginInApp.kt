/*
 * Hosts a WebView inside Compose and mirrors its page events into a Compose state that picks the
 * overlay drawn over the page: a spinner, a retry button or nothing. The WebViewClient's callbacks
 * write that state, and each write recomposes the Box. The headers map is built once and passed to
 * both the first load and every retry, so a retried load carries the same Authorization. The
 * WebView is kept after the factory creates it so that the retry button can reach it.
 */
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.welbelio.zabano.presentation.catalog.webview.WebviewViewModel
import com.welbelio.zabano.presentation.common.RefreshBtn
import unnamed.WebAppInterface
import unnamed.WebViewState

/**
 * Opens url in a WebView signed in as the app's user: the request carries the stored access token
 * as a Bearer Authorization header. A spinner shows while the page loads, and a retry button when
 * it failed.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewLoginInApp(url: String, viewModel: WebviewViewModel = hiltViewModel()) {
    // Starts as LOADING so the spinner shows before the first onPageStarted arrives.
    var state by remember { mutableStateOf(WebViewState.LOADING) }
    var webView by remember { mutableStateOf<WebView?>(null) }
    // Keyed on viewModel, so the token is read once per view model, not on every recomposition.
    // With no token the map is empty and the page loads without an Authorization header.
    val headers = remember(viewModel) {
        viewModel.getAuthorizationToken()?.let { mapOf("Authorization" to "Bearer $it") } ?: emptyMap()
    }
    Box(modifier = Modifier.fillMaxSize()) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    // Page scripts can call WebAppInterface through a global named Android; this
                    // depends on JavaScript being enabled above.
                    addJavascriptInterface(WebAppInterface(context), "Android")
                    webViewClient = object : WebViewClient() {
                        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                            // Every new load, a retry included, moves ERROR back to LOADING, which
                            // hides the retry button.
                            state = WebViewState.LOADING
                        }

                        override fun onPageFinished(view: WebView?, url: String?) {
                            // onPageFinished can follow a failed load, so an ERROR set earlier in
                            // the same load is kept rather than replaced by LOADED.
                            if (state != WebViewState.ERROR) state = WebViewState.LOADED
                        }

                        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                            // Only a failure of the page itself counts, not of one of its resources.
                            if (request?.isForMainFrame == true) state = WebViewState.ERROR
                        }
                    }
                    // The headers go only with this request; links the page follows by itself are
                    // requested without them.
                    loadUrl(url, headers)
                    // The factory runs once per AndroidView, so this is the instance the retry
                    // button reloads.
                    webView = this
                }
            }
        )
        // The WebView stays underneath in every state; only the overlay changes.
        when (state) {
            WebViewState.LOADING -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            // The button has no alignment, so the Box places it at its top start. webView is null
            // only before the factory has run, and a click then does nothing.
            WebViewState.ERROR -> RefreshBtn(onClick = { webView?.loadUrl(url, headers) })
            WebViewState.LOADED -> Unit
        }
    }
}
