package com.welbelio.zabano.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A word-learning category. Parcelable by hand so it can be handed to the lessons screen through
 * savedStateHandle; createFromParcel reads the fields in the order writeToParcel writes them.
 */
data class WordCategory(
    val id: Int,
    val title: String,
    val description: String,
    val image: String
) : Parcelable {
    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A new field must be written and read at the same position in both methods; a mismatch shifts
     * every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(image)
    }

    companion object CREATOR : Parcelable.Creator<WordCategory> {

        override fun createFromParcel(parcel: Parcel): WordCategory {
            val id = parcel.readInt()
            // All three strings are non-null in the type, so these !! hold for parcels written by
            // writeToParcel.
            val title = parcel.readString()!!
            val description = parcel.readString()!!
            val image = parcel.readString()!!

            return WordCategory(id, title, description, image)
        }

        override fun newArray(size: Int): Array<WordCategory?> {
            return arrayOfNulls(size)
        }
    }
}
