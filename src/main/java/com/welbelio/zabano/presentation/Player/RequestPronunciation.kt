/*
 * Requests an "en" pronunciation of the text and does nothing when text is null.
 */
package com.welbelio.zabano.presentation.Player

suspend fun PlayerViewModel.requestPronunciation(text: String?) {
    text?.let {
        getTextPronunciation(it, "en")
    }
}
