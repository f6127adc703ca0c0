/*
 * Loads an episode by id and starts playing it. If the lookup finds nothing, the UI state becomes
 * Failed and the function stops. Otherwise it writes the movie id, name and file into Compose
 * state and hands the file, titled with the episode name, to the player. It fetches subtitle lines
 * only when the episode has a subtitle id. Finally it marks the state Ready with the episode and
 * loads the movie flash cards.
 */
package com.welbelio.zabano.presentation.Player

import androidx.compose.runtime.snapshots.Snapshot
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.welbelio.zabano.presentation.Player.state.PlayerUIState
import kotlinx.coroutines.flow.update

suspend fun PlayerViewModel.playEpisode(episodeId: String) {
    val episode = GetEpisode(episodeId)
    println(episode)
    if (episode == null) {
        _playerState.update {
            it.copy(
                uiState = PlayerUIState.Failed
            )
        }
        return
    }

    println(episode)
    // withMutableSnapshot applies these Compose state writes together, as one change, when the
    // block ends.
    Snapshot.withMutableSnapshot {
        this.movieId = episode.movie.toString()
    }

    val item = MediaItem.Builder()
        .setUri(episode.file)
        .setMediaMetadata(MediaMetadata.Builder().setDisplayTitle(episode.name).build())
        .build()

    Snapshot.withMutableSnapshot {
        movieName = episode.name
        movieFile = episode.file
    }

    player.apply {
        setMediaItem(item)
        addListener(prepareListener())
        setPlayWhenReady(true)
        // prepare comes after setMediaItem so the player loads the newly set item.
        prepare()
        play()
    }


    // If the subtitle lookup returns null, the subtitle lines stay unchanged.
    if (episode.subtitle_id != null) {
        val subtitle = getSubtitle.invoke(episode.subtitle_id.toString())
        subtitle?.let {
            playerState.value.subtitle = it.data.subtitle_lines.subtitle

            _playerState.update {
                it.copy(
                    uiState = PlayerUIState.Ready,
                )
            }
        }
    }

    // This runs whether or not a subtitle was found, so both paths end Ready with the episode
    // stored.
    _playerState.update {
        it.copy(
            episode = episode,
            uiState = PlayerUIState.Ready,
        )
    }

    _playerState.value.movieFlashCards =
        this.getMovieFlashCards.invoke(null, EpisodeId.toString(), null, null)
}
