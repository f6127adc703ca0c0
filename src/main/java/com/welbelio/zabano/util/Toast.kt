package com.welbelio.zabano.util

import android.content.Context
import android.widget.Toast

/**
 * Shows a short toast; a null message shows nothing.
 */
fun showToast(context: Context, message: String?) {
    if (message != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
