/*
 * Applies one UI event to the player. The skip events jump to the adjacent subtitle, and
 * play/pause toggles on the player's current state. A progress update both stores the value and
 * seeks to it. After any event, flash-card playback is turned off and its end time is reset to
 * zero.
 */
package com.welbelio.zabano.presentation.Player

suspend fun PlayerViewModel.handleUIEvent(uiEvent: UIEvent) {
    when (uiEvent) {
        UIEvent.Backward -> {
            // Backward differs from Forward only by reverse = true; both pass forcePlay.
            goToNextSubtitle(reverse = true, forcePlay = true)
        }

        UIEvent.Forward -> {
            goToNextSubtitle(reverse = false, forcePlay = true)
        }

        UIEvent.PlayPause -> {
            if (player.isPlaying) {
                player.pause()
            } else {
                player.play()
            }
        }

        is UIEvent.UpdateProgress -> {
            progress = uiEvent.newProgress

            val newProgressInMillisecond = uiEvent.newProgress

            // The progress value is taken as milliseconds, and toLong truncates it, so 1500.7
            // seeks to 1500.
            player.seekTo(newProgressInMillisecond.toLong())
        }
    }
    // This runs after every branch, so any user action stops flash-card playback.
    flashCardPlaying.value = false
    flashCardEndTime.value = 0.0
}
