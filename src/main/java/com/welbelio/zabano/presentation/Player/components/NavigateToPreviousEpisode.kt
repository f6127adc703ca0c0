/*
 * Converts episode to a string and hands it to the callback, if one is given.
 */
package com.welbelio.zabano.presentation.Player.components

internal fun navigateToPreviousEpisode(
    navigateToNextOrPreviousEpisode: ((String) -> Unit)?,
    episode: Int
) { navigateToNextOrPreviousEpisode?.invoke(episode.toString()) }
