/*
 * Fetches text-to-speech audio as a raw ResponseBody through a Call; @Streaming keeps the body
 * unbuffered, so the caller reads the stream itself.
 */
package com.welbelio.zabano.data.remote

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming

interface ApiServiceWithoutJson {
    @Streaming
    @GET("education/text-to-speach/")
    fun textPronunciation(
        @Query("text") text: String?,
        @Query("language") language: String?,
    ): Call<ResponseBody>
}
