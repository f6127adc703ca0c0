/*
 * Describes a language by id, name, code and icon; @Parcelize supplies the Parcelable
 * implementation so it can travel in a Bundle.
 */
package com.welbelio.zabano.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Language(
    val id: Int,
    val name: String,
    val code: String,
    val icon: String
) : Parcelable
