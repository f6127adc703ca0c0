/*
 * Declares a parameterless composable whose body emits no UI.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.compose.runtime.Composable

@Composable
fun SubtitleRendererWithPopUp() {
}
