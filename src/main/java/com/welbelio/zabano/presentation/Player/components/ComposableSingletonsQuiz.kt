package com.welbelio.zabano.presentation.Player.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Shared button contents used by Quiz.
 *
 * - **lambda_1:** "مشاهده ادامه ویدیو" label in primary color
 * - **lambda_2:** "مشاهده ادامه ویدیو" label in white
 */
@Suppress("ktlint:standard:backing-property-naming")
object ComposableSingletonsQuiz {
    /**
     * -**lambda-1:** مشاهده ادامه ویدیو
     */
    @JvmField
    val lambda_1: @Composable RowScope.() -> Unit = ContinueWatchingPrimaryLabel

    /**
     * -**lambda-2:** مشاهده ادامه ویدیو (white text)
     */
    @JvmField
    val lambda_2: @Composable RowScope.() -> Unit = ContinueWatchingWhiteLabel
}
