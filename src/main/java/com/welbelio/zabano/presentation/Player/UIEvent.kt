/*
 * Player control events: new progress value, play/pause toggle, backward and forward.
 */
package com.welbelio.zabano.presentation.Player

sealed class UIEvent {
    data class UpdateProgress(val newProgress: Float): UIEvent()
    object PlayPause: UIEvent()
    object Backward: UIEvent()
    object Forward: UIEvent()
}
