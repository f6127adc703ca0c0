package com.welbelio.zabano.presentation

import androidx.compose.ui.unit.dp

/**
 * Spacing shared by the screens.
 */
object Dimens {
    /**
     * Changing these moves the spacing on every screen that uses them.
     */
    val MediumPadding1 = 24.dp
    val ExtraSmallPadding2 = 6.dp
}
