package com.welbelio.zabano.presentation.Player

/**
 * Taps on the player surface that the view model handles.
 */
sealed class PlayerEvent {
    /**
     * A single object, not a class, so every tap is the same instance and carries no data.
     */
    object PlayerControlsClick : PlayerEvent()
}
