/*
 * Four singleton load statuses; a when over them can be exhaustive without an else branch.
 */
package com.welbelio.zabano.presentation.Player.state

sealed class PlayerUIState {
    object Loading : PlayerUIState()
    object Ready : PlayerUIState()
    object Initial : PlayerUIState()
    object Failed : PlayerUIState()
}
