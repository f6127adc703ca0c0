/*
 * One preview file at a given quality, with its subtitles and creation and update dates.
 */
package com.welbelio.zabano.domain.model

import java.util.Date

data class EpisodePreview(
    val quality: String,
    val file: String,
    val createdAt: Date,
    val updatedAt: Date,
    val subtitles: List<Subtitle>
)
