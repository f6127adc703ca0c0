package com.welbelio.zabano.data.remote.interceptors

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Asks the system whether the active network has internet access, at the moment of each call.
 */
class NetworkChecker(private val context: Context) {
    fun isNetworkAvailable(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or one the system can no longer describe, counts as offline.
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        // This says the network offers internet, not that it was validated to reach it.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
