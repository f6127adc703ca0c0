/*
 * Saves the chosen daily goal when invoked, and if that save throws, logs the error and falls back
 * to a simpler update.
 */
package com.welbelio.zabano.presentation.userPreferences

import android.content.Context
import android.util.Log

class DailyGoalSaveAction(
    private val viewModel: UserPreferencesViewModel,
    private val option: rowOption,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        try {
            viewModel.updateDailyGoal(option.value, context)
        } catch (e: Exception) {
            // Log the error but don't crash
            Log.e("DailyGoal", "Error: ${e.message}", e)
            // The fallback takes no Context, so the selected option's value still reaches the view
            // model.
            viewModel.updateOnlyDailyGoal(option.value)
        }
    }
}
