package com.welbelio.zabano.presentation.home

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Drives the card's pressed state from taps; onClick fires only on a completed tap, while
 * isPressed is reset even when the gesture is cancelled.
 */
internal class FeatureCardPressHandler(
    private val isPressed: MutableState<Boolean>,
    private val onClick: () -> Unit
) : PointerInputEventHandler {
    /**
     * Suspends for as long as the pointer input scope is active, restarting tap detection after
     * each gesture.
     */
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            // Marks the card as pressed until the pointer is released or the gesture is cancelled
            onPress = {
                isPressed.value = true
                tryAwaitRelease()
                isPressed.value = false
            },
            onTap = { onClick() }
        )
    }
}
