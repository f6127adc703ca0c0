/*
 * Removes a flash card through the view model and then closes the drawer, both in one coroutine
 * launched on the given scope.
 */
package com.welbelio.zabano.presentation.review_practice

import androidx.compose.material3.DrawerState
import com.welbelio.zabano.domain.model.FlashCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReviewPracticeRemoveAction(
    private val scope: CoroutineScope,
    private val reviewPracticeViewModel: ReviewPracticeViewModel,
    private val card: FlashCard,
    private val drawerState: DrawerState
){
    operator fun invoke(){
        scope.launch {
            reviewPracticeViewModel.removeFlashCard(
                flashCard = card
            )
            // close() runs only after removeFlashCard returns, and it is skipped if the removal
            // throws.
            drawerState.close()
        }
    }
}
