/*
 * Shows the grammar detail for the player state's grammarResponseHistory, and collects the view
 * model's player state so the page recomposes when it changes.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.welbelio.zabano.presentation.Player.PlayerViewModel
import com.welbelio.zabano.presentation.dictionary.GrammarDetail

@Composable
fun GrammarPage(
    modifier: Modifier = Modifier,
    playerViewModel: PlayerViewModel
) {
    val state = playerViewModel.playerState.collectAsState()
    // Nothing is drawn while grammarResponseHistory is null.
    state.value.grammarResponseHistory?.let { GrammarDetail(modifier = modifier,grammarResponse = it) }
}
