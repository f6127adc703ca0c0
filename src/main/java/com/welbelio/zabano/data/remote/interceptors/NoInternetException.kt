/*
 * Extends IOException, so OkHttp reports it to callers like other network failures.
 */
package com.welbelio.zabano.data.remote.interceptors

import java.io.IOException

class NoInternetException(message: String) : IOException(message)
