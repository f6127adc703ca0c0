/*
 * Opens the drawer, then runs the selection callback.
 */
package com.welbelio.zabano.presentation.review_practice.components

import androidx.compose.material3.DrawerState

internal suspend fun openDrawerAndSelect(
    drawerState: DrawerState,
    setSelectedFlashcard: () -> Unit,
) {
    // open() suspends until the drawer finishes opening, so the callback runs afterwards.
    drawerState.open()
    setSelectedFlashcard()
}
