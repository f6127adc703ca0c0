package com.welbelio.zabano.presentation.Player

/**
 * The subtitle lines the user can switch on or off: the learning language, its English
 * translation and its Persian translation.
 */
enum class Subtitle {
    /**
     * This is distinct from domain.model.Subtitle, the response wrapper with the same name.
     */
    LEARNING,
    ENGLISH,
    PERSIAN,
}
