/*
 * Supplies a fresh Compose mutable state starting at the text "00:00" on every call.
 */
package com.welbelio.zabano.presentation.Player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ProgressStringInitializer : () -> MutableState<String> {
    override fun invoke() = mutableStateOf("00:00")
}
