package com.welbelio.zabano.presentation.Player.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * ComposableSingletons - Pre-compiled Composables
 *
 * Shared composable contents used by ModalBackHandler.
 *
 * ساختار:
 * - lambda_1 → forward arrow + "قسمت قبل"
 * - lambda_2 → back arrow + "قسمت بعد"
 * - lambda_3 → close icon + "خروج"
 * - lambda_4 → forward arrow + "قسمت قبل"
 * - lambda_5 → close icon + "خروج"
 * - lambda_6 → skip icon
 * - lambda_7 → cancel icon
 */

@Suppress("ktlint:standard:backing-property-naming")
object ComposableSingletonsModalBackHandler {
    // Lambda-1: Forward arrow with onBackground color and "previous episode" label

    @JvmField
    val lambda_1: @Composable RowScope.() -> Unit = PreviousEpisodeButtonContent

    // Lambda-2: Back arrow with onBackground color
// This composable displays the "Next Episode" label
    @JvmField
    val lambda_2: @Composable RowScope.() -> Unit = NextEpisodeButtonContent

    // Lambda-3: Close icon with "exit" label
    @JvmField
    val lambda_3: @Composable RowScope.() -> Unit = ExitButtonContent

    // Lambda-4: Forward arrow with "previous episode" label
    @JvmField
    val lambda_4: @Composable RowScope.() -> Unit = PreviousEpisodeButtonContentCopy

    // Lambda-5: Close icon with "exit" label
    @JvmField
    val lambda_5: @Composable RowScope.() -> Unit = ExitButtonContentCopy

    /**
     * Unlike lambda_1 to lambda_5, SkipNextIcon and CancelIcon take no RowScope receiver, so they
     * can be passed wherever a plain composable slot is expected. The close icon here carries a
     * "Cancel" description, while ExitButtonContent and ExitButtonContentCopy leave theirs null.
     */
    @JvmField
    val lambda_6: @Composable () -> Unit = SkipNextIcon

    /**
     * Shares the Close icon with ExitButtonContent and ExitButtonContentCopy, but has no text
     * label, so the "Cancel" content description is the only thing accessibility services can
     * announce.
     */
    @JvmField
    val lambda_7: @Composable () -> Unit = CancelIcon
}
