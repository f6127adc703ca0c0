/*
 * Send callback that passes the current message text to the view model and then empties the shared
 * text state.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat

import androidx.compose.runtime.MutableState

internal class ChatSendMessage(
    private val viewModel: ChatViewModel,
    private val messageText: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Blank or whitespace-only text is neither sent nor cleared, so "   " stays in the field.
        if (chatMessageText(messageText).isNotBlank()) {
            viewModel.sendMessage(chatMessageText(messageText))
            setChatMessageText(messageText, "")
        }
    }
}
