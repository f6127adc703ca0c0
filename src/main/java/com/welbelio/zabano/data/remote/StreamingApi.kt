/*
 * Retrofit interface that fetches one subtitle as a list of JSON items, from a path passed in
 * already encoded.
 */
package com.welbelio.zabano.data.remote

import com.welbelio.zabano.domain.model.SubtitleJsonItem
import retrofit2.http.GET
import retrofit2.http.Path

interface StreamingApi {
    @GET("{address}")
    suspend fun getSubtitle(
        @Path("address", encoded = true) type:String
    ):List<SubtitleJsonItem>
}
