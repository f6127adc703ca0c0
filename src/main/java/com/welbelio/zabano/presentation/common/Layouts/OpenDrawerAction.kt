/*
 * Launches the suspending DrawerState.open in the given scope, so invoking returns before the
 * drawer finishes opening.
 */
package com.welbelio.zabano.presentation.common.Layouts

import androidx.compose.material3.DrawerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenDrawerAction(private val scope: CoroutineScope, private val drawerState: DrawerState) {
    operator fun invoke() {
        scope.launch { drawerState.open() }
    }
}
