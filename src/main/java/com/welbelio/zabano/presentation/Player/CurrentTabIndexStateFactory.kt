/*
 * Returns a new Compose MutableState<Int>, starting at zero, each time it is invoked.
 */
package com.welbelio.zabano.presentation.Player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class CurrentTabIndexStateFactory : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> {
        return mutableStateOf(0)
    }

}
