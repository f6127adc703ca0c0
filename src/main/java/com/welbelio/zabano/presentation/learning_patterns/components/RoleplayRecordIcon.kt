/*
 * Draws the record button icon from the recording_icon drawable at 20 dp. Its content description
 * and tint both switch on uiState.isRecording.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.welbelio.zabano.R
import com.welbelio.zabano.presentation.learning_patterns.RoleplayUiState

internal class RoleplayRecordIcon(
    private val uiState: RoleplayUiState
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.recording_icon),
            contentDescription = if (uiState.isRecording) {
                "\u062a\u0648\u0642\u0641"
            } else {
                "\u0636\u0628\u0637"
            },
            modifier = Modifier.size(20.dp),
            tint = if (uiState.isRecording) {
                // While recording, the tint is onError, the Material colour for content placed
                // over error-coloured surfaces.
                MaterialTheme.colorScheme.onError
            } else {
                // When not recording, the tint is onPrimary, the colour for content over primary
                // surfaces.
                MaterialTheme.colorScheme.onPrimary
            }
        )
    }
}
