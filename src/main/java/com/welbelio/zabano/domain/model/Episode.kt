/*
 * Makes an episode record Parcelable so Android can pass it between components, for example in an
 * Intent or Bundle. writeToParcel emits the fields in declaration order, and the secondary
 * constructor reads them back in that same order, so the two must always change together. CREATOR
 * rebuilds instances through that constructor.
 */
package com.welbelio.zabano.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Episode(
    val audio_file: String,
    val duration: Int,
    val file: String,
    val id: Int,
    val name: String,
    val order: Int,
    val quality: String,
    val subtitle_id: Int?,
    val movie: Int?,
    val last_position : Long,
    val next_episode_id: Int?,
    val previous_episode_id : Int?

) : Parcelable{
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * The order of writes here must match the constructor's reads exactly, or every later field is
     * read misaligned; for example, a null movie writes only 0, while a movie of 7 writes 1 then
     * 7.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(audio_file)
        parcel.writeInt(duration)
        parcel.writeString(file)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(order)
        parcel.writeString(quality)
        if (subtitle_id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(subtitle_id)
        }
        if (movie == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(movie)
        }
        // last_position is a Long, so writeLong here pairs with readLong in the constructor.
        parcel.writeLong(last_position)

        if (next_episode_id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(next_episode_id)
        }
        if (previous_episode_id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(previous_episode_id)
        }


    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Episode> {
        override fun createFromParcel(parcel: Parcel): Episode {
            return Episode(parcel)
        }

        override fun newArray(size: Int): Array<Episode?> {
            return arrayOfNulls(size)
        }
    }

}
