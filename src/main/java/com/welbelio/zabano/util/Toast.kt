package com.welbelio.zabano.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Shows a short toast; a null message shows nothing. Callers run on background threads too, so
 * the toast is posted to the main thread.
 */
fun showToast(context: Context, message: String?) {
    if (message != null) Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
}
