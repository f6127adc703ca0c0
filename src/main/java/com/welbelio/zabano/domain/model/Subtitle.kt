package com.welbelio.zabano.domain.model

/**
 * Wraps a subtitle under a single data field, matching the cms/subtitle response envelope.
 */
data class Subtitle(
    val data: DataSubtitle
)
