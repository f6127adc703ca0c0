/*
 * Adapts viewModel.sendRecordedAudio into a no-argument callback object.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat

internal class ChatSendRecordedAudio(
    private val viewModel: ChatViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.sendRecordedAudio()
    }
}
