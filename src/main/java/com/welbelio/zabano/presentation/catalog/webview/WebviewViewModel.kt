/*
 * Gives the webview screen the stored user's access token by calling an injected use case.
 */
package com.welbelio.zabano.presentation.catalog.webview

import androidx.lifecycle.ViewModel

import com.welbelio.zabano.domain.usecases.app_entry.ReadUserAuthenticationData

import javax.inject.Inject

class WebviewViewModel @Inject constructor(
    private val readUserAuthenticationData: ReadUserAuthenticationData
):ViewModel() {
    fun getAuthorizationToken():String?{
        val userData=readUserAuthenticationData()
        // Returns null when no authentication data is stored or when that data has no token data.
        return userData?.token_data?.access
    }
}
