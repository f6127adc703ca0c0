/*
 * Two singleton events for stepping forward or back through flash cards, closed so a when over
 * them is exhaustive.
 */
package com.welbelio.zabano.presentation.review_practice

sealed class FlashCardsEvent{
    object Next: FlashCardsEvent()
    object Previous: FlashCardsEvent()
}
