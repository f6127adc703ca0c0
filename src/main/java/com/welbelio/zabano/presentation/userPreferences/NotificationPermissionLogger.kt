/*
 * A permission-result callback that only logs whether notifications were granted.
 */
package com.welbelio.zabano.presentation.userPreferences

import android.util.Log

object NotificationPermissionLogger : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        Log.d("DailyGoal", "POST_NOTIFICATIONS granted: $isGranted")
    }
}
