package unnamed

import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface

class WebAppInterface(private val context: Context) {
    
    @JavascriptInterface
    fun onPageFullyRendered() {
        // This is called when JavaScript determines the page is fully rendered
        Log.d("WebAppInterface", "Page reports it is fully rendered")
    }
    
    /**
     * Runs on a WebView background thread, not the main thread; message is logged verbatim.
     */
    @JavascriptInterface
    fun logMessage(message: String) {
        Log.d("WebAppInterface", "JS Message: $message")
    }
}
