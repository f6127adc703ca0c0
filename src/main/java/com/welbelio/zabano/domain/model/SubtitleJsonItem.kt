/*
 * Carries one subtitle line with its timing, translations and words, and makes it Parcelable.
 * writeToParcel and createFromParcel must handle the fields in the same order.
 */
package com.welbelio.zabano.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SubtitleJsonItem(
    val best_translate: List<String>,
    val end_time: Double,
    val start_time: Double,
    val subtitle: String,
    val words: List<Word>
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match createFromParcel exactly. Words are written as a count followed by
     * each Word's own parcel data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(best_translate)
        parcel.writeDouble(end_time)
        parcel.writeDouble(start_time)
        parcel.writeString(subtitle)
        parcel.writeInt(words.size)
        for (w in words) {
            w.writeToParcel(parcel, flags)
        }
    }
    companion object CREATOR : Parcelable.Creator<SubtitleJsonItem> {

        override fun createFromParcel(parcel: Parcel): SubtitleJsonItem {
            // The !! assertions throw if the parcel holds null at these positions.
            val best_translate = parcel.createStringArrayList()!!
            val end_time = parcel.readDouble()
            val start_time = parcel.readDouble()
            val subtitle = parcel.readString()!!
            val size = parcel.readInt()
            val words = ArrayList<Word>(size).apply {
                // Reads exactly size words. When size is 0, the range 1..0 is empty and words
                // stays empty.
                for (i in 1..size) {
                    add(Word.CREATOR.createFromParcel(parcel))
                }
            }

            return SubtitleJsonItem(best_translate, end_time, start_time, subtitle, words)
        }

        override fun newArray(size: Int): Array<SubtitleJsonItem?> {
            return arrayOfNulls(size)
        }
    }
}
