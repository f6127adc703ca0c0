/*
 * Keeps an optional player and a flashcard list, and loads one item chosen by index into that
 * player, replacing its queue and starting playback once prepared.
 */
package com.welbelio.zabano.presentation.review_practice.components.reelsStyle.state

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.welbelio.zabano.domain.model.Clip
import com.welbelio.zabano.domain.model.FlashCard

data class VideoUiState(
    val player: Player? = null,
    val videos: List<FlashCard> = emptyList()

) {
    /**
     * Does nothing when player is null; index must be within flashcards or the lookup throws.
     */
    fun preparePlayerList(flashcards: List<FlashCard>,index:Int) {
       player?.apply {
            clearMediaItems()
        flashcards[index]?.let { setMediaItem(MediaItem.fromUri(it.file)) }
           playWhenReady = true
           prepare()
        }


    }

    fun preparePlayerListClip(flashcards: List<Clip>,index:Int) {
        player?.apply {
            clearMediaItems()
            flashcards[index]?.let { setMediaItem(MediaItem.fromUri(it.file)) }
            playWhenReady = true
            prepare()
        }


    }
}
