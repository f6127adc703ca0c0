package com.welbelio.zabano.presentation.common.snackbar

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.welbelio.zabano.ui.theme.SuccessColor
import com.welbelio.zabano.ui.theme.WarningAmber

/** Kind of message, which sets the snackbar's colour. */
enum class SnackBarType { CONFIRMATION, SUCCESS, WARNING }

/** How a snackbar left the screen: timed out or swiped away, or through its action. */
enum class AdenaSnackbarResult { Dismissed, ActionPerformed }

/** What one snackbar shows. */
private class AdenaSnackbarVisuals(
    val type: SnackBarType,
    val title: String,
    override val message: String,
    val publicTitle: String,
    override val actionLabel: String?,
) : SnackbarVisuals {
    /**
     * There is no close button. A snackbar leaves only by timing out, being swiped away, or
     * through its action.
     */
    override val withDismissAction: Boolean get() = false
    /**
     * A snackbar with an action stays Long so there is time to tap it. One without an action stays
     * Short.
     */
    override val duration: SnackbarDuration
        get() = if (actionLabel == null) SnackbarDuration.Short else SnackbarDuration.Long
}

/**
 * Queue of the app's snackbars; shown by [AdenaSnackBarHost]. showSnackBar suspends until the
 * snackbar is gone, one at a time like [SnackbarHostState].
 */
class AdenaSnackBarHostState {
    val snackbarHostState = SnackbarHostState()

    suspend fun showSnackBar(
        type: SnackBarType,
        title: String,
        message: String,
        public_title: String,
        action_label: String? = null
    ): AdenaSnackbarResult {
        // This suspends until the snackbar is gone. A second call waits until the first one
        // finishes.
        val result = snackbarHostState.showSnackbar(AdenaSnackbarVisuals(type, title, message, public_title, action_label))
        return if (result == SnackbarResult.ActionPerformed) AdenaSnackbarResult.ActionPerformed
        else AdenaSnackbarResult.Dismissed
    }
}

/**
 * Shows the current snackbar of hostState: its title and public title above the message, and
 * the action button when it has one.
 */
@Composable
fun AdenaSnackBarHost(hostState: AdenaSnackBarHostState, modifier: Modifier = Modifier) {
    // The cast below expects every snackbar on this host to come through showSnackBar. A snackbar
    // shown on snackbarHostState directly would carry other visuals.
    SnackbarHost(hostState = hostState.snackbarHostState, modifier = modifier) { data ->
        val visuals = data.visuals as AdenaSnackbarVisuals
        // The type sets only the container color. Title, message and action are drawn the same way
        // for every type.
        val color = when (visuals.type) {
            SnackBarType.CONFIRMATION -> MaterialTheme.colorScheme.inverseSurface
            SnackBarType.SUCCESS -> SuccessColor
            SnackBarType.WARNING -> WarningAmber
        }
        Snackbar(
            containerColor = color,
            action = visuals.actionLabel?.let { label ->
                { TextButton(onClick = { data.performAction() }) { Text(text = label) } }
            }
        ) {
            Column {
                // The public title comes first, joined to the title by a middle dot, as in "Lesson
                // · Saved".
                Text(text = "${visuals.publicTitle} · ${visuals.title}", fontWeight = FontWeight.Bold)
                Text(text = visuals.message)
            }
        }
    }
}
