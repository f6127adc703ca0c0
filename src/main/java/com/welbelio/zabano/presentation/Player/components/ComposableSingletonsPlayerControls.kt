package com.welbelio.zabano.presentation.Player.components

import androidx.compose.runtime.Composable

/**
 * Each field holds a single composable value that is created once, so callers pass the same
 * instance on every recomposition. ArrowBackIcon and ArrowReturnIcon are tinted primary, while
 * SpeedIcon and FullscreenIcon use Image and keep the drawable's own colors.
 */
@Suppress("ktlint:standard:backing-property-naming")
object ComposableSingletonsPlayerControls {
    // => Singleton composable instance 1 (arrow_back icon)
    @JvmField
    val lambda_1: @Composable () -> Unit = ArrowBackIcon

    // => Singleton composable instance 2 (arrow_return icon)
    @JvmField
    val lambda_2: @Composable () -> Unit = ArrowReturnIcon

    // => Singleton composable instance 3 (speed icon)
    @JvmField
    val lambda_3: @Composable () -> Unit = SpeedIcon

    // => Singleton composable instance 4 (fullscreen icon)
    @JvmField
    val lambda_4: @Composable () -> Unit = FullscreenIcon

    // => Singleton composable instance 5 (close icon)
    @JvmField
    val lambda_5: @Composable () -> Unit = CloseIcon
}
