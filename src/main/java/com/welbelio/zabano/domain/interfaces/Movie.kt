/*
 * Common read-only shape of a movie item. It extends Parcelable so implementations can be put into
 * Bundles and Intents, and many of its metadata fields may be null.
 */
package com.welbelio.zabano.domain.interfaces

import android.os.Parcelable
import com.welbelio.zabano.domain.model.Episode

interface Movie: Parcelable {

    val movieDescription: String?
    val movieId: Int
    val movieAccent: Int?
    val movieLanguage: Int?
    val movieTitle: String
    val movieTitleEn: String?
    val episodesMovie: Episode?
    val content_type:String
    val locked: Boolean?
   val movieImage:String
    val movieBannerImage:String
    val bookMark: Boolean

    fun toggleBookmark(): Boolean
}
