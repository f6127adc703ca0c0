/*
 * Invokes the optional callback with episode converted to a string; a null callback is skipped.
 */
package com.welbelio.zabano.presentation.Player.components

internal fun navigateToNextEpisode(
    navigateToNextOrPreviousEpisode: ((String) -> Unit)?,
    episode: Int
) { navigateToNextOrPreviousEpisode?.invoke(episode.toString()) }
