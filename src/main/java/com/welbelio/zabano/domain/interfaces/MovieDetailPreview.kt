/*
 * Detail-level shape of a movie. Unlike Movie, it is not Parcelable, every field except
 * episodesMovie is non-null, accent is a String, and episodes come as a list of EpisodeDetail.
 */
package com.welbelio.zabano.domain.interfaces

import com.welbelio.zabano.domain.model.EpisodeDetail

interface MovieDetailPreview {

    val locked: Boolean

    val movieId: Int

    val movieDifficulty: String
    val movieAccent: String
    val movieLanguage: Int
    val movieTitle: String
    val movieTitleEn: String
    val movieContentType: String

    val episodesMovie: List<EpisodeDetail>?

    val movieDescription: String
    val movieCountry: String

    val movieImage:String
    val bannerImage:String
    val contentOwner:String

    val bookMark: Boolean

    fun toggleBookmark(): Boolean

}
