/*
 * Describes a movie or series entry and implements the app's Movie interface by exposing its
 * fields through getters. It writes itself to an Android Parcel field by field, and the secondary
 * constructor reads the fields back in exactly the same order, so the two must change together.
 * The nullable accent and episodes are each preceded by a 0/1 presence flag, and booleans are
 * written as ints. The bookmark flag is the only mutable state.
 */
package com.welbelio.zabano.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Movie(
    val id: Int,
    val title: String,
    val title_en: String?,
    val slug: String,
    val description: String,
    val difficulty: Int,
    val language: Int,
    val image: String,
    val banner_image: String,
    val type: String,
    val publishDate: Date?,
    val createdAt: Date?,
    val updatedAt: Date?,
    val accent: Int?,
    val is_locked: Boolean,
    val episodes: Episode?,
    override val content_type: String,
    var is_bookmarked: Boolean
) : Parcelable, com.welbelio.zabano.domain.interfaces.Movie {
    /**
     * Rebuilds a Movie by reading values in the order writeToParcel wrote them; the !! on title,
     * slug, description, image, banner_image, type and content_type throws if any of these was
     * written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readInt() != 0,
        parcel.readInt().let { if (it != 0) Episode.CREATOR.createFromParcel(parcel) else null },
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(title_en)
        parcel.writeString(slug)
        parcel.writeString(description)
        parcel.writeInt(difficulty)
        parcel.writeInt(language)
        parcel.writeString(image)
        parcel.writeString(banner_image)
        parcel.writeString(type)
        parcel.writeSerializable(publishDate)
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
        // Writes a presence flag before accent. For example, accent 2 becomes 1 then 2, while null
        // becomes just 0, and the reader checks the flag before reading a value.
        if (accent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(accent)
        }
        parcel.writeInt(if (is_locked) 1 else 0)
        // Uses the same presence-flag scheme; Episode writes its own fields into this parcel, and
        // Episode.CREATOR reads them back inline.
        if (episodes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            episodes.writeToParcel(parcel, flags)
        }
        parcel.writeString(content_type)
        parcel.writeInt(if (is_bookmarked) 1 else 0)
    }

    override val episodesMovie: Episode? get() {
        return episodes
    }

    override val movieTitle: String get() {
        return title
    }

    override val movieId: Int get() {
        return id
    }

    override val movieImage: String get() {
        return image
    }

    override val movieTitleEn: String? get() {
        return title_en
    }

    override val movieBannerImage: String get() {
        return banner_image
    }

    override val movieAccent: Int? get() {
        return accent
    }

    override val locked: Boolean? get() {
        return is_locked
    }

    /**
     * Flips is_bookmarked in place and returns the new value, so calling it twice restores the
     * original state.
     */
    override fun toggleBookmark(): Boolean {
        is_bookmarked = !is_bookmarked
        return is_bookmarked
    }

    override val bookMark: Boolean get() {
        return is_bookmarked
    }

    override val movieLanguage: Int? get() {
        return language
    }

    override val movieDescription: String? get() {
        return description
    }

    /**
     * Returns 0, meaning the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this creator to rebuild Movie instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Movie> {
        override fun createFromParcel(parcel: Parcel): Movie {
            return Movie(parcel)
        }

        override fun newArray(size: Int): Array<Movie?> {
            return arrayOfNulls(size)
        }
    }
}
