/*
 * Callback that writes each new text value into the shared messageText state through
 * setChatMessageText.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat

import androidx.compose.runtime.MutableState

internal class ChatMessageTextChange(
    private val messageText: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        setChatMessageText(messageText, text)
    }
}
