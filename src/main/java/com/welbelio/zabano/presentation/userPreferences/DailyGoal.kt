/*
 * Offers four daily goal choices from 5 to 20 minutes and marks the one equal to daily_goal as
 * selected. Picking a row runs DailyGoalSaveAction with the view model, that option and the
 * context. On first composition the screen requests the notification permission, and the result
 * goes to NotificationPermissionLogger.
 */
package com.welbelio.zabano.presentation.userPreferences

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * Daily goal in minutes. Choosing one saves it and arms the daily reminders, so the notification
 * permission is asked for when the step opens.
 */
@Composable
fun DailyGoal(viewModel: UserPreferencesViewModel, daily_goal: Int) {
    val context = LocalContext.current
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        NotificationPermissionLogger
    )
    // Keyed on Unit, so the request is launched once when the step enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; below that, notifications
        // need no request, so nothing is launched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
    Text(
        text = "روزی چند دقیقه وقت می‌ذاری؟",
        color = MaterialTheme.colorScheme.onBackground,
        style = MaterialTheme.typography.titleSmall
    )
    Spacer(Modifier.height(12.dp))
    listOf(
        rowOption("5 min", "آسان", 5),
        rowOption("10 min", "معمولی", 10),
        rowOption("15 min", "جدی", 15),
        rowOption("20 min", "فشرده", 20)
    ).forEach { option ->
        Level(option.timeRange, option.label, daily_goal == option.value, DailyGoalSaveAction(viewModel, option, context))
        Spacer(Modifier.height(8.dp))
    }
}
