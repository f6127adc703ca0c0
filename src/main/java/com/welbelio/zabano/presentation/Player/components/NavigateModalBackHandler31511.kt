/*
 * Passes episode to the callback as a string, such as 12 to "12"; does nothing if the callback is
 * null.
 */
package com.welbelio.zabano.presentation.Player.components

internal fun navigateModalBackHandler31511(
    navigateToNextOrPreviousEpisode: ((String) -> Unit)?,
    episode: Int
) { navigateToNextOrPreviousEpisode?.invoke(episode.toString()) }
