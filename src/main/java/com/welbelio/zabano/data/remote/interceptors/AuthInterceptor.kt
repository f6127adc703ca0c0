/*
 * Adds a bearer token from stored user data and a fixed store header to every request, and clears
 * stored authentication data when the server answers 401. The token is read again for each request
 * rather than cached.
 */
package com.welbelio.zabano.data.remote.interceptors

import com.welbelio.zabano.domain.model.LoggedInUser
import com.welbelio.zabano.domain.usecases.app_entry.ReadUserAuthenticationData
import com.welbelio.zabano.domain.usecases.app_entry.RemoveUserAuthenticationData
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor @Inject constructor(
    private val readUserAuthenticationData: ReadUserAuthenticationData,
    val removeUserAuthenticationData: RemoveUserAuthenticationData
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = getAuthorizationToken()

        val requestBuilder = chain.request().newBuilder().apply {
            // With no stored user or access token, the Authorization header is left out and the
            // request is still sent.
            token?.let { token -> addHeader("Authorization", "Bearer $token") }
            addHeader("store", "SITE")
        }

        val response = chain.proceed(requestBuilder.build())

        // Handle unauthorized response
        if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // runBlocking holds the network thread until removal finishes; the 401 response is
            // still returned to the caller.
            runBlocking { removeUserAuthenticationData.invoke() }
        }

        return response
    }

    private fun getAuthorizationToken(): String? {
        val user: LoggedInUser? = readUserAuthenticationData()
        return user?.token_data?.access
    }
}
