package com.welbelio.zabano.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One word of a subtitle sentence. text and word are required; id, translate, pt (part-of-speech
 * tag) and meaning may be absent. Parcelable by hand so SubtitleJsonItem can write its words one by
 * one and read them back through Word.CREATOR.
 */
data class Word(
    val id: Int?,
    val text: String,
    val word: String,
    val translate: String?,
    val pt: String?,
    val meaning: List<Meaning>?
) : Parcelable {

    /**
     * One definition of the word, shown as a "- def" line in the word tooltip.
     */
    data class Meaning(
        val def: String
    )

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nullable id is written as flag 0 for null, or flag 1 then the value; meaning is written
     * as its count (-1 for null) followed by each definition.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(text)
        parcel.writeString(word)
        parcel.writeString(translate)
        parcel.writeString(pt)
        if (meaning == null) parcel.writeInt(-1) else {
            parcel.writeInt(meaning.size)
            for (m in meaning) {
                parcel.writeString(m.def)
            }
        }
    }

    /**
     * Android looks up a static field named CREATOR; naming the companion this way provides it.
     */
    companion object CREATOR : Parcelable.Creator<Word> {

        override fun createFromParcel(parcel: Parcel): Word {
            // Read order must match writeToParcel exactly: id, text, word, translate, pt, then the
            // meaning count and each definition.
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            // text and word are non-null in the type, so a parcel written by writeToParcel never
            // trips these !!.
            val text = parcel.readString()!!
            val word = parcel.readString()!!
            val translate = parcel.readString()
            val pt = parcel.readString()
            val size = parcel.readInt()
            // A count of -1 restores null, while 0 restores an empty list, so null and empty
            // survive the round trip separately.
            val meaning = if (size < 0) null else ArrayList<Meaning>(size).apply {
                // 1..size runs exactly size times and not at all for 0.
                for (i in 1..size) {
                    add(Meaning(parcel.readString()!!))
                }
            }

            return Word(id, text, word, translate, pt, meaning)
        }

        override fun newArray(size: Int): Array<Word?> {
            return arrayOfNulls(size)
        }
    }
}
