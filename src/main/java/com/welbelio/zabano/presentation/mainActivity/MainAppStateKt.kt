package com.welbelio.zabano.presentation.mainActivity

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.welbelio.zabano.R

@Composable
fun OfflineDialog(onRetry: () -> Unit) {
    // Back presses and outside taps do nothing, so the dialog closes only when the caller stops
    // composing it.
    AlertDialog(
        onDismissRequest = { /* no-op */ /* Don't dismiss this dialog! */ },
        confirmButton = {
            TextButton(
                onClick = onRetry,
                modifier = Modifier.fillMaxWidth()
            ) { Text(stringResource(R.string.retry_connection)) }
        },
        title = { Text(text = "offline") },
        text = { Text(text = "you are offline.") })
}

/**
 * Remember the [MainAppState] and recreate it when any of the dependencies
 * update.
 *
 * @param navController The NavHostController used for navigation state.
 * @param context The context used to determine online status.
 *
 * @return An instance of [MainAppState] remembered and recreated based on the
 * provided dependencies.
 */
@Composable
fun rememberMainAppState(
    navController: NavHostController = rememberNavController(),
    context: Context = LocalContext.current,
): MainAppState {
    // Keyed on both arguments, so a new navController or context builds a fresh state and repeats
    // the online check.
    return remember(navController, context) {
        MainAppState(navController = navController, context = context)
    }
}

private fun NavBackStackEntry.lifecycleIsResumed() =
    this.lifecycle.currentState == Lifecycle.State.RESUMED
