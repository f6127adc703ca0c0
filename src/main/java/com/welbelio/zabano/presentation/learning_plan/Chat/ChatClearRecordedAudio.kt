/*
 * Adapts viewModel.clearRecordedAudio into a reusable no-argument callback object.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat

internal class ChatClearRecordedAudio(
    private val viewModel: ChatViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.clearRecordedAudio()
    }
}
