/*
 * Describes a video URL with an HLS flag and an optional quality that defaults to null.
 */
package com.welbelio.zabano.domain.model

data class Video(
    val hls: Boolean,
    val url: String,
    val quality: Int? = null
)
