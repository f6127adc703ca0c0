/*
 * Fails a request before it is sent when the checker reports no connectivity, throwing
 * NoInternetException, which callers can catch as an IOException.
 */
package com.welbelio.zabano.data.remote.interceptors

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class NetworkInterceptor @Inject constructor(private val networkChecker: NetworkChecker):Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!networkChecker.isNetworkAvailable()) {
            throw NoInternetException("No internet connection")
        }
        return chain.proceed(chain.request())
    }

}
