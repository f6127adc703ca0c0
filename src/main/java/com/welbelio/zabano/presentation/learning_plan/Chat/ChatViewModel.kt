/*
 * Holds a chat screen's state as read-only StateFlows: the message list, the send status, the
 * episode name and movie id, the recorded audio file, and the playback state of one shared player.
 * getConversationHistoryInitial loads the history and stores the conversation id in saved state,
 * so getConversationHistoryRetry and sendMessage can reuse it. Sending puts a pending message at
 * the front of the list, adds the server's reply, then requests speech for that reply and plays it
 * automatically. changeMessageStatus and updateMessageAudioMeta change statuses, and both do
 * nothing unless the list is in its Success state. playPauseUrl compares the requested URL with
 * currentAudioUrl to decide between toggling and switching, and a player listener clears that URL
 * when a track ends.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.welbelio.zabano.domain.model.ConversationMessage
import com.welbelio.zabano.domain.model.MessageStatus
import com.welbelio.zabano.domain.model.MetaMessage
import com.welbelio.zabano.domain.usecases.education.GetConversationHistory
import com.welbelio.zabano.domain.usecases.education.GetMessageTts
import com.welbelio.zabano.domain.usecases.education.SendMessage
import com.welbelio.zabano.services.AudioRecorder
import com.welbelio.zabano.util.DataState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChatViewModel @Inject constructor(
    private val sendMessage: SendMessage,
    private val getConversationMessages: GetConversationHistory,
    savedStateHandle: SavedStateHandle,
    private val getMessageTts: GetMessageTts,
    val player: Player
) : ViewModel() {

    /**
     * A new recorder is created for every recording, and startRecording stops the previous one
     * first.
     */
    private var audioRecorder: AudioRecorder? = null

    /**
     * Each DataState flow starts as Loading(false) and changes only when a load or send runs.
     */
    private val _episode_name = MutableStateFlow<DataState<String>>(DataState.Loading(false))
    val episodeName = _episode_name.asStateFlow()

    private val _messageState = MutableStateFlow<DataState<String>>(DataState.Loading(false))
    val messageState = _messageState.asStateFlow()

    private val _movieId = MutableStateFlow<DataState<Int?>>(DataState.Loading(false))
    val movieId = _movieId.asStateFlow()

    private val _recordedAudioFile = MutableStateFlow<File?>(null)
    val recordedAudioFile = _recordedAudioFile.asStateFlow()

    private val _conversationMessageState =
        MutableStateFlow<DataState<List<ConversationMessage>>>(DataState.Loading(false))
    val conversationMessageState = _conversationMessageState.asStateFlow()

    /**
     * These describe the track loaded into player; null means nothing is loaded.
     */
    private val _currentAudioUrl: MutableStateFlow<String?> = MutableStateFlow(null)
    private val _currentAudioDuration: MutableStateFlow<Long?> = MutableStateFlow(null)

    private val _isAudioPlaying: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isAudioPlaying = _isAudioPlaying.asStateFlow()

    val currentAudioUrl = _currentAudioUrl.asStateFlow()
    val currentAudioDuration = _currentAudioDuration.asStateFlow()


    init {
        // When a track finishes, the playing flag, URL and duration are reset and the items
        // cleared. Playing the same URL again then goes through the load branch of playPauseUrl
        // instead of resuming a finished item.
        player.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    _isAudioPlaying.value = false
                    _currentAudioUrl.value = null
                    _currentAudioDuration.value = null
                    player.clearMediaItems()
                }
            }
        })
    }


    /**
     * Kept in SavedStateHandle so it survives process recreation. It stays 0 until
     * getConversationHistoryInitial sets it, and sendMessage and the retry both read it.
     */
    @OptIn(SavedStateHandleSaveableApi::class)
    var ConversationId: Int by savedStateHandle.saveable {
        mutableStateOf(0)
    }

    fun startRecording(context: Context) {
        // Stopping any earlier recording and clearing its file keeps a stale file from being sent
        // while the new recording runs.
        audioRecorder?.stopRecording()
        _recordedAudioFile.value = null
        audioRecorder = AudioRecorder(context)

        // The file is published only through this callback, so recordedAudioFile stays null until
        // the recorder delivers it.
        audioRecorder?.startRecording { file ->
            _recordedAudioFile.value = file
        }
    }

    fun stopRecording() {
        audioRecorder?.stopRecording()
    }

    fun clearRecordedAudio() {
        _recordedAudioFile.value = null
    }

    fun generateTtsForMessage(
        messageId: Int,
        text: String,
        autoPlay: Boolean = false
    ) {
        // A non-blank URL replaces this status through updateMessageAudioMeta, which sets SENT;
        // otherwise the status returns to SENT without audio.
        changeMessageStatus(messageId, MessageStatus.AUDIO_GENERATING)

        // The job runs in viewModelScope; if the ViewModel is cleared before the URL arrives, the
        // job is cancelled and the message stays AUDIO_GENERATING.
        viewModelScope.launch {
            val url = getMessageTts(text)

            if (!url.isNullOrBlank()) {
                updateMessageAudioMeta(messageId, url)

                if (autoPlay) {
                    playPauseUrl(url)
                }
            } else {
                changeMessageStatus(messageId, MessageStatus.SENT)
            }
        }
    }


    fun sendRecordedAudio() {
        // Does nothing when there is no recording. The file is captured before clearRecordedAudio
        // runs, so clearing the flow does not affect the upload that sendMessage launches.
        _recordedAudioFile.value?.let { file ->
            sendMessage(
                text = "User Audio",
                type = "audio",
                file = file,
            )
            clearRecordedAudio()
        }
    }


    fun ResendRecordedAudio(localMessage: ConversationMessage) {
        // Reuses the message's text and rebuilds the File from the path stored in meta.audio_url;
        // with no stored path, the request goes out without a file.
        sendMessage(
            text = localMessage.text,
            localMessage = localMessage,
            type = "audio",
            file = localMessage.meta?.audio_url?.let(::File),
        )
    }

    override fun onCleared() {
        super.onCleared()
        audioRecorder?.stopRecording()
        // The player is released here, so it must not be used after this ViewModel is cleared.
        player.release()
    }


    private fun changeMessageStatus(
        messageId: Int,
        status: MessageStatus
    ) {
        // Only a loaded list can change; in the Loading or Error state the call returns with no
        // effect. Every message with a matching id gets the new status, and the others are kept as
        // they are.
        val currentList =
            (_conversationMessageState.value as? DataState.Success)?.data ?: return

        val updatedList = currentList.map { message ->
            if (message.id == messageId) {
                message.copy(status = status)
            } else {
                message
            }
        }

        // A new list is published, so collectors receive a changed value.
        _conversationMessageState.value = DataState.Success(updatedList)
    }

    fun playPauseUrl(url: String) {
        // Example: with URL A loaded and playing, playPauseUrl(A) pauses it, and a second call
        // with A resumes it. A call with B stops A, loads B and starts it.
        if (currentAudioUrl.value == url) {
            if (player.isPlaying) {
                player.pause()
                _isAudioPlaying.value = false
            } else {
                player.play()
                _isAudioPlaying.value = true
            }
        } else {
            player.pause()
            player.clearMediaItems()

            player.setMediaItem(MediaItem.fromUri(url))
            player.prepare()
            // prepare alone does not start playback; playWhenReady starts it once preparation
            // finishes.
            player.playWhenReady = true

            _isAudioPlaying.value = true
            _currentAudioDuration.value = player.duration
            _currentAudioUrl.value = url
        }
    }


    /**
     * Sets the audio URL on a message and marks it SENT; the TTS flow calls it when a URL comes
     * back. If the message has no meta object, meta stays null and only the status changes.
     */
    fun updateMessageAudioMeta(
        messageId: Int,
        audioUrl: String
    ) {
        val currentList =
            (_conversationMessageState.value as? DataState.Success)?.data
                ?.toMutableList() ?: return

        val updatedList = currentList.map { message ->
            if (message.id == messageId) {
                // The existing meta object is updated in place
                val updatedMeta = message.meta?.apply {
                    audio_url = audioUrl
                }

                message.copy(
                    meta = updatedMeta,
                    status = MessageStatus.SENT
                )
            } else {
                message
            }
        }

        _conversationMessageState.value =
            DataState.Success(updatedList)
    }


    fun getConversationHistoryInitial(id: Int) {
        // The saveable state is written inside a mutable snapshot, so the change reaches Compose
        // state at once, before the load starts.
        Snapshot.withMutableSnapshot {
            ConversationId = id
        }
        viewModelScope.launch {
            // Loading(true) is shown while the request runs.
            _conversationMessageState.value = DataState.Loading(true)
            val response =
                getConversationMessages.invoke(id)

            if (response != null) {

                _conversationMessageState.value =
                    DataState.Success(
                        response.messages
                    )
                // A missing episode becomes an empty name; a missing movie stays null.
                _episode_name.value =
                    DataState.Success(response.episode?.name ?: "")
                // The episode name and movie id are set only on success; after a failed load they
                // keep their initial Loading(false) state.
                _movieId.value =
                    DataState.Success(response.movie?.id)


            } else {
                // A null response becomes an Error with a fixed message.
                _conversationMessageState.value =
                    DataState.Error(
                        message = "تاریخچه مکالمه یافت نشد"
                    )
            }
        }
    }

    /**
     * Reloads only the message list for the saved ConversationId; the episode name and movie id
     * are not refreshed.
     */
    fun getConversationHistoryRetry() {
        viewModelScope.launch {
            _conversationMessageState.value = DataState.Loading(true)
            val response =
                getConversationMessages.invoke(ConversationId)

            if (response != null) {

                _conversationMessageState.value =
                    DataState.Success(
                        response.messages
                    )
            } else {
                _conversationMessageState.value =
                    DataState.Error(
                        message = "تاریخچه مکالمه یافت نشد"
                    )
            }
        }
    }

    fun sendMessage(
        text: String,
        localMessage: ConversationMessage? = null,
        type: String = "text",
        file: File? = null
    ) {
        // The id is read once before the coroutine starts, so a later change to ConversationId
        // does not redirect this send.
        val conversationId = this.ConversationId

        // On resend, the existing message shows as pending right away.
        localMessage?.let { changeMessageStatus(it.id, MessageStatus.PENDING) }

        viewModelScope.launch {
            // The local placeholder gets a random id in 0..999999, for example 48213. That id
            // later finds it when its status changes to SENT or FAILED.
            val uniqueId = (0..999999).random()

            var pendingMessage = ConversationMessage(
                uniqueId,
                conversationId,
                text,
                "user",
                MetaMessage(
                    null, null, null, null, null, null, null, null,
                    file?.path,
                    type,
                    null, null, null, null
                ),
                "",
                MessageStatus.PENDING,
            )

            // If the list is not loaded, the placeholder starts a new list on its own.
            val currentList =
                (_conversationMessageState.value as? DataState.Success)?.data?.toMutableList()
                    ?: mutableListOf()

            if (localMessage == null) {
                // Index 0 holds the newest message, the same place server replies are inserted
                // below.
                currentList.add(0, pendingMessage)
                _conversationMessageState.value = DataState.Success(currentList)
            } else {
                changeMessageStatus(
                    pendingMessage.id,
                    MessageStatus.PENDING
                )
                // On resend, the existing local message is tracked instead of a new one
                pendingMessage = localMessage
            }
            _messageState.value = DataState.Loading()

            try {
                val result = sendMessage.invoke(
                    conversationId,
                    text,
                    type,
                    file
                )

                if (result != null) {
                    // The list is read again because it may have changed while the request was
                    // suspended, for example through a status update. The earlier copy is used
                    // only when the state is no longer Success.
                    val latestList =
                        (_conversationMessageState.value as? DataState.Success)?.data
                            ?.toMutableList() ?: currentList
                    // The server's message is added in front, and the tracked local message stays
                    // in the list, now marked SENT.
                    latestList.add(0, result)
                    _conversationMessageState.value =
                        DataState.Success(
                            latestList.map {
                                if (it.id == pendingMessage.id) {
                                    it.copy(status = MessageStatus.SENT)
                                } else {
                                    it
                                }
                            }
                        )
                    _messageState.value = DataState.Success("SENT")

                    // Speech is made from the reply text, or from persian_feedback when the text
                    // is empty, and the reply is then played automatically.
                    val ttsText =
                        if (result.text.isNotEmpty())
                            result.text
                        else
                            result.meta?.persian_feedback


                    generateTtsForMessage(result.id, ttsText.toString(), autoPlay = true)

                } else {
                    // A null result marks the tracked message FAILED, so it can be sent again by
                    // passing it as localMessage.
                    changeMessageStatus(
                        pendingMessage.id,
                        MessageStatus.FAILED
                    )
                    _messageState.value =
                        DataState.Error(message = "ارسال پیام موفقیت آمیز نبود")
                }

            } catch (e: Exception) {
                // Any exception from the request ends the same way, and its message is passed on
                // through messageState.
                val errorMessage = e.message.toString()
                changeMessageStatus(
                    pendingMessage.id,
                    MessageStatus.FAILED
                )


                _messageState.value = DataState.Error(message = errorMessage)

            }
        }

    }

}
