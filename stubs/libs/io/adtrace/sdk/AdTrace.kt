// Stand-in for the AdTrace analytics SDK (io.adtrace.sdk), which the registry does not serve: a
// no-op that keeps and sends nothing.
package io.adtrace.sdk

import android.content.Context

object AdTrace {
    @JvmStatic
    fun setPushToken(token: String, context: Context) = Unit
}
