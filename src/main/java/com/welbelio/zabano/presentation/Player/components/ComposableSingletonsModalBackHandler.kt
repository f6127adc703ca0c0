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
    val lambda_1: @Composable RowScope.() -> Unit = ModalBackHandlerLambda1

    // Lambda-2: Back arrow with onBackground color
// This composable displays the "Next Episode" label
    @JvmField
    val lambda_2: @Composable RowScope.() -> Unit = ModalBackHandlerLambda2

    // Lambda-3: Close icon with "exit" label
    @JvmField
    val lambda_3: @Composable RowScope.() -> Unit = ModalBackHandlerLambda3

    // Lambda-4: Forward arrow with "previous episode" label
    @JvmField
    val lambda_4: @Composable RowScope.() -> Unit = ModalBackHandlerLambda4

    // Lambda-5: Close icon with "exit" label
    @JvmField
    val lambda_5: @Composable RowScope.() -> Unit = ModalBackHandlerLambda5

    /**
     * Unlike lambdas 1 to 5, lambdas 6 and 7 take no RowScope receiver, so they can be passed
     * wherever a plain composable slot is expected. The close icon here carries a "Cancel"
     * description, while lambda 3 and lambda 5 leave theirs null.
     */
    @JvmField
    val lambda_6: @Composable () -> Unit = ModalBackHandlerLambda6

    /**
     * Shares the Close icon with lambda 3 and lambda 5, but has no text label, so the "Cancel"
     * content description is the only thing accessibility services can announce.
     */
    @JvmField
    val lambda_7: @Composable () -> Unit = ModalBackHandlerLambda7
}
