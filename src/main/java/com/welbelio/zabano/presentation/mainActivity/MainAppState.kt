/*
 * Wraps a navigation controller with back navigation and an online flag kept in Compose state, so
 * composables that read isOnline recompose when refreshOnline changes it.
 */
package com.welbelio.zabano.presentation.mainActivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController

class MainAppState(
    val navController: NavHostController,
    private val context: Context,
) {

    /**
     * Set from a connectivity check at construction, then changed only by refreshOnline.
     */
    private val isOnlineState: MutableState<Boolean> = mutableStateOf(checkIfOnline())

    private fun setOnline(value: Boolean) {
        isOnlineState.value = value
    }

    fun isOnline(): Boolean = isOnlineState.value

    fun refreshOnline() {
        setOnline(checkIfOnline())
    }

    fun navigateBack() {
        navController.popBackStack()
    }

    /**
     * Reports online only when the active network has both INTERNET and VALIDATED capabilities; a
     * missing service, no active network or null capabilities all give false.
     */
    private fun checkIfOnline(): Boolean {
        val cm = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        var isOnline = false
        cm?.let {
            val networkCapabilities = it.getNetworkCapabilities(it.activeNetwork)
            networkCapabilities?.let{ networkCapabilities ->
                if (
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                ) {
                    isOnline = true
                }
            }
        }
        return isOnline
    }
}
