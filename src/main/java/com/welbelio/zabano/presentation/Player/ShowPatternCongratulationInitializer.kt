/*
 * Creates a fresh Compose Boolean state, initially false, each time it is invoked.
 */
package com.welbelio.zabano.presentation.Player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ShowPatternCongratulationInitializer : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
