/*
 * Runs the close-drawer-and-remove sequence as a new coroutine in the given scope, so a caller
 * that cannot suspend can still trigger it.
 */
package com.welbelio.zabano.presentation.review_practice

import androidx.compose.material3.DrawerState
import com.welbelio.zabano.domain.model.FlashCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun launchCloseDrawerAndRemoveFlashCardOne(
    scope: CoroutineScope,
    viewModel: ReviewPracticeViewModel,
    card: FlashCard,
    drawerState: DrawerState
) {
    // Returns at once; cancelling the scope also stops any steps that have not run yet.
    scope.launch {
        closeDrawerAndRemoveFlashCardOne(
            viewModel = viewModel,
            card = card,
            drawerState = drawerState
        )
    }
}
