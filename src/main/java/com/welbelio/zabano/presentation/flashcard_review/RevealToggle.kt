/*
 * Builds a click callback that flips the shared revealed flag on each call.
 */
package com.welbelio.zabano.presentation.flashcard_review

import androidx.compose.runtime.MutableState

internal fun RevealToggle(revealed: MutableState<Boolean>) =
    {
        revealed.value = !revealed.value
    }
