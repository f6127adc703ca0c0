package com.welbelio.zabano.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Shows a short toast on the main thread (callers may run on a worker); a null message shows nothing.
 */
fun showToast(context: Context, message: String?) {
    if (message != null) Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
}
