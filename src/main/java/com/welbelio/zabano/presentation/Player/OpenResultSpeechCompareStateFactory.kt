/*
 * Returns a new Compose MutableState<Boolean>, starting as false, each time it is invoked.
 */
package com.welbelio.zabano.presentation.Player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class OpenResultSpeechCompareStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }

}
