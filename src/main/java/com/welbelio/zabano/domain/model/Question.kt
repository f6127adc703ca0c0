/*
 * Carries optional audio, image and text strings, any of which may be null.
 */
package com.welbelio.zabano.domain.model

data class Question(
    val audio: String?,
    val image: String?,
    val text: String?
)
