/*
 * Callback that writes each reported progress value into a shared Compose state, so readers
 * recompose.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.compose.runtime.MutableState

internal class LinearDeterminateIndicatorProgressSetter(
    private val currentProgress: MutableState<Float>,
) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        currentProgress.value = progress
    }
}
