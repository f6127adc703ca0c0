/*
 * Returns a new Compose MutableState holding a nullable Int, starting at null, on each invoke.
 */
package com.welbelio.zabano.presentation.Player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class CurrentPatternIdStateFactory : () -> MutableState<Int?> {
    override fun invoke(): MutableState<Int?> {
        return mutableStateOf(null)
    }

}
