/*
 * Holds one movie record, serves it through the Movie interface getters, and flattens it to a
 * Parcel by hand. writeToParcel writes every constructor field in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order. Adding, removing or reordering a
 * field therefore means changing both together. The nullable accent and episodes are each preceded
 * by an int presence flag, and is_bookmarked is the one mutable field, changed by toggleBookmark.
 */
package com.welbelio.zabano.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.welbelio.zabano.domain.interfaces.Movie
import java.io.Serializable
import java.util.Date

data class Movie2(
    val id: Int,
    val title: String,
    val slug: String,
    val title_en: String?,
    val description: String,
    val difficulty: Int,
    val language: Int,
    val image: String,
    val banner_image: String,
    val type: String?,

    val publishDate: Date?,
    val createdAt: Date?,
    val updatedAt: Date?,


    val accent: Int?,
    val is_locked: Boolean,
    val episodes: Episode?,
    override val content_type: String,
    var is_bookmarked: Boolean
) : Parcelable ,Movie {
    // Movie interface methods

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

    /**
     * language is non-null, so this never yields null despite the Int? type.
     */
    override val movieLanguage: Int? get() {
        return language
    }

    override val movieDescription: String get() {
        return description
    }

    /**
     * Likewise never null here, since is_locked is a plain Boolean.
     */
    override val locked: Boolean? get() {
        return is_locked
    }

    /**
     * Flips the flag and returns the new state: false becomes true and true is returned. Because
     * is_bookmarked is a data class constructor property, equals and hashCode change with it.
     */
    override fun toggleBookmark(): Boolean {
        this.is_bookmarked = !this.is_bookmarked
        return this.is_bookmarked
    }
    override val bookMark: Boolean get() {
        return this.is_bookmarked
    }

    companion object CREATOR : Parcelable.Creator<Movie2> {
        override fun createFromParcel(parcel: Parcel): Movie2 {
            // Argument order mirrors writeToParcel. For accent, a 0 flag yields null, and a
            // nonzero flag means the next int is the value.
            return Movie2(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) Episode.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Movie2?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(slug)
        parcel.writeString(title_en)
        parcel.writeString(description)
        parcel.writeInt(difficulty)
        parcel.writeInt(language)
        parcel.writeString(image)
        parcel.writeString(banner_image)
        parcel.writeString(type)
        // A null Date is written as well and comes back as null through the Date? cast.
        parcel.writeSerializable(publishDate) // Directly write Date as Serializable
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
        // An accent of 7 writes 1 then 7, while null writes a single 0, matching the read side.
        if (accent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(accent)
        }
        parcel.writeInt(if (is_locked) 1 else 0)
        if (episodes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Episode writes itself inline, and Episode.CREATOR reads it from the same position
            // right after the 1 flag.
            episodes.writeToParcel(parcel, flags)
        }
        parcel.writeString(content_type)
        parcel.writeInt(if (is_bookmarked) 1 else 0)
    }
}
