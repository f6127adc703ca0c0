package com.welbelio.zabano.presentation.userPreferences

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Last step: what the user wants to get out of learning; the chosen goal (1 to 4) goes to the
 * view model and is sent with the preferences.
 */
@Composable
fun WhatYouGet(viewModel: UserPreferencesViewModel, user_goal: Int?) {
    Text(
        text = "برای چی زبان یاد می‌گیری؟",
        color = MaterialTheme.colorScheme.onBackground,
        style = MaterialTheme.typography.titleSmall
    )
    Spacer(Modifier.height(12.dp))
    // The first string of each rowOption is the English title shown in the timeRange slot. The
    // value 1 to 4 is what gets stored. A null user_goal matches no row, so nothing is marked
    // until a choice is made.
    listOf(
        rowOption("Travel", "سفر", 1),
        rowOption("Work", "کار", 2),
        rowOption("Study", "تحصیل", 3),
        rowOption("Fun", "سرگرمی", 4)
    ).forEach { option ->
        Level(option.timeRange, option.label, user_goal == option.value) {
            viewModel.updateUserGoal(option.value)
        }
        Spacer(Modifier.height(8.dp))
    }
}
