/*
 * Sealed base of the video effects, so a when over them is exhaustive.
 */
package com.welbelio.zabano.presentation.review_practice.components.reelsStyle.effect

sealed class VideoEffect
