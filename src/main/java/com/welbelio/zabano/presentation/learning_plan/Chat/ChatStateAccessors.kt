/*
 * Thin getters and setters over the chat screen's Compose state holders, grouped into the input
 * field, the local player of a recorded clip and the remote player of a message's audio. Each
 * function reads or writes the holder's value directly, with no checks or clamping, so any write
 * recomposes whatever reads that holder.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

// Reads and writes of the chat screen's remembered states, shared by its callbacks and player
// listeners.

internal fun chatMessageText(messageText: MutableState<String>): String = messageText.value

internal fun setChatMessageText(messageText: MutableState<String>, text: String) {
    messageText.value = text
}

internal fun chatIsRecording(isRecording: MutableState<Boolean>): Boolean = isRecording.value

// Local player: the recorded clip before it is sent.

internal fun localIsAudioPlaying(isAudioPlaying: MutableState<Boolean>): Boolean = isAudioPlaying.value

internal fun setLocalPlaying(isAudioPlaying: MutableState<Boolean>, playing: Boolean) {
    isAudioPlaying.value = playing
}

internal fun localIsLoading(isLoading: MutableState<Boolean>): Boolean = isLoading.value

internal fun setLocalLoading(isLoading: MutableState<Boolean>, loading: Boolean) {
    isLoading.value = loading
}

internal fun setLocalDuration(duration: MutableFloatState, durationMs: Long) {
    // Milliseconds become a Float so callers can divide a position by it; 4000 ms is stored as
    // 4000f.
    duration.floatValue = durationMs.toFloat()
}

internal fun setLocalProgress(progress: MutableFloatState, value: Float) {
    progress.floatValue = value
}

internal fun localCurrentPosition(currentPosition: MutableLongState): Long = currentPosition.longValue

internal fun setLocalCurrentPosition(currentPosition: MutableLongState, position: Long) {
    currentPosition.longValue = position
}

// Remote player: a message's audio from its URL.

internal fun remoteAudioPlayerIsPlaying(isPlaying: MutableState<Boolean>): Boolean = isPlaying.value

internal fun setRemotePlaying(isPlaying: MutableState<Boolean>, playing: Boolean) {
    isPlaying.value = playing
}

internal fun remoteAudioPlayerIsLoading(isLoading: MutableState<Boolean>): Boolean = isLoading.value

internal fun setRemoteLoading(isLoading: MutableState<Boolean>, loading: Boolean) {
    isLoading.value = loading
}

internal fun remoteAudioPlayerIsBuffering(isBuffering: MutableState<Boolean>): Boolean = isBuffering.value

internal fun setBuffering(isBuffering: MutableState<Boolean>, buffering: Boolean) {
    isBuffering.value = buffering
}

internal fun remoteAudioPlayerTotalDuration(totalDuration: MutableLongState): Long = totalDuration.longValue

internal fun setTotalDuration(totalDuration: MutableLongState, durationMs: Long) {
    totalDuration.longValue = durationMs
}

/**
 * This reads the same kind of holder as remoteCurrentPosition below, and either one returns the
 * value last set by setRemoteCurrentPosition on that holder.
 */
internal fun remoteAudioPlayerCurrentPosition(currentPosition: MutableLongState): Long = currentPosition.longValue

internal fun remoteCurrentPosition(currentPosition: MutableLongState): Long = currentPosition.longValue

internal fun setRemoteCurrentPosition(currentPosition: MutableLongState, position: Long) {
    currentPosition.longValue = position
}

/**
 * Unlike the float setters above, this writes a boxed MutableState<Float>, not a
 * MutableFloatState.
 */
internal fun setWaveProgress(waveProgress: MutableState<Float>, progress: Float) {
    waveProgress.value = progress
}

internal fun setDragging(isDragging: MutableState<Boolean>, dragging: Boolean) {
    isDragging.value = dragging
}
