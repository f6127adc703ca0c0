/*
 * Single stateless effect that hides the icon and cancels its animation.
 */
package com.welbelio.zabano.presentation.review_practice.components.reelsStyle.effect

object ResetAnimationEffect : VideoEffect()
