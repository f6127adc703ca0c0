/*
 * Effect that supplies the drawable for the briefly shown icon.
 */
package com.welbelio.zabano.presentation.review_practice.components.reelsStyle.effect

data class AnimationEffect(
    val drawable: Int
) : VideoEffect()
