package com.welbelio.zabano.presentation.Player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Progress starts at 0f; each call creates separate state.
 */
class ProgressStateFactory : () -> MutableState<Float> {
    override fun invoke(): MutableState<Float> = mutableStateOf(0f)

}
