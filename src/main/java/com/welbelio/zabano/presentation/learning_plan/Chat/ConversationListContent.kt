/*
 * Adds the chat history to a lazy list, choosing the items by the history's data state. An error
 * shows a retry button, loading shows a loading card, and success shows one bubble per non-null
 * message, each followed by a spacer. Each bubble's callbacks go back to the view model for
 * resending, speech and audio playback. Word taps write into the shared selectedWord and
 * showWordModal states and open the given bottom sheet. That is why a coroutine scope is passed
 * in.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.domain.model.ConversationMessage
import com.welbelio.zabano.domain.model.MessageStatus
import com.welbelio.zabano.presentation.common.RefreshBtn
import com.welbelio.zabano.util.DataState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal fun LazyListScope.ConversationListContent(
    conversationHistory: State<DataState<List<ConversationMessage?>>>,
    viewModel: ChatViewModel,
    messageText: MutableState<String>,
    isAudioPlaying: State<Boolean>,
    currenAudioUrl: State<String?>,
    coroutineScope: CoroutineScope,
    selectedWord: MutableState<String>,
    showWordModal: MutableState<Boolean>,
    modalBottomSheetStateRecording: SheetState,
    ) {
    when(conversationHistory.value) {
        is DataState.Error -> {
            item {
                // The retry only calls the view model. This list changes only once
                // conversationHistory holds a new state.
                RefreshBtn(message = "تاریخچه مکالمه یافت نشد", onClick = { viewModel.getConversationHistoryRetry() })
            }
        }

        is DataState.Loading -> {
            item {
                GlassLoadingCard(message = "در حال بارگذاری پیام‌ها...")
            }
        }

        is DataState.Response -> TODO()
        is DataState.Success -> {
            val history = (conversationHistory.value as DataState.Success<List<ConversationMessage?>>).data
            // Null entries still count toward history.size but emit nothing, so they take up no
            // space and get no spacer.
            items(history.size) { index ->
                history[index]?.let { message ->
                    ChatBubble(
                        message = message,
                        onRetry = if (message.status == MessageStatus.FAILED) {
                            {
                                // Only a failed message gets a retry callback. Audio messages are
                                // resent as recordings, and anything else is resent as text
                                // together with the original message.
                                if (message.meta?.message_type == "audio") {
                                    viewModel.ResendRecordedAudio(message)
                                } else {
                                    viewModel.sendMessage(message.text, message)
                                }
                            }
                        } else null,
                        onWordClick = { word ->
                            selectedWord.value = word
                            showWordModal.value = true
                            coroutineScope.launch {
                                // SheetState.show() is a suspend function, so it has to run inside
                                // the launched coroutine instead of directly in the click
                                // callback.
                                modalBottomSheetStateRecording.show()
                            }
                        },
                        onSpeak = { viewModel.generateTtsForMessage(message.id, message.text.ifEmpty { message.meta?.persian_feedback?.takeIf { it.isNotEmpty() } ?: message.text }, true) },
                        onPlayUrl = {
                            viewModel.playPauseUrl(it)
                        },
                        isPlaying = isAudioPlaying.value && currenAudioUrl.value == message.meta?.audio_url,
                        onMessageTextChange = remember(messageText) { { text: String -> messageText.value = text } }
                    )
                    // The spacer belongs to the same lazy item as its bubble, so it scrolls and is
                    // recycled together with that bubble.
                    Spacer(Modifier.height(5.dp))
                }
            }
        }
    }
}
