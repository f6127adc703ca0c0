/*
 * Slider drag callback that marks dragging as active and stores the slider value, truncated to a
 * Long, as the current position. No seek happens until RemoteSliderFinished runs.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

private class RemoteSliderChange(
    private val isDragging: MutableState<Boolean>,
    private val currentPosition: MutableLongState
) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        setDragging(isDragging, true)
        setRemoteCurrentPosition(currentPosition, progress.toLong())
    }
}
