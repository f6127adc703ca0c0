/*
 * Playback error effect; its code selects the toast message shown.
 */
package com.welbelio.zabano.presentation.review_practice.components.reelsStyle.effect

data class PlayerErrorEffect(
    val message: String,
    val code: Int
) : VideoEffect()
