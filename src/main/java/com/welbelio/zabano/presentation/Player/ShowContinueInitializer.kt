/*
 * Creates a fresh Compose Boolean state, initially true, on every invocation.
 */
package com.welbelio.zabano.presentation.Player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ShowContinueInitializer : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(true)
}
