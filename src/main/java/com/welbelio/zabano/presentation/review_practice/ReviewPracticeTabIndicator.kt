package com.welbelio.zabano.presentation.review_practice

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Indicator of the review tabs: the CustomIndicator bar under the selected tab.
 */
@Composable
fun ReviewPracticeTabIndicator(
    tabPositions: List<TabPosition>,
    selectedTabIndex: Int
) {
    // selectedTabIndex must be a valid index into tabPositions, or the list access throws.
    CustomIndicator(modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]))
}
