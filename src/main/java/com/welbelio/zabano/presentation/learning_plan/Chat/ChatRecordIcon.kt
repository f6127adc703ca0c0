/*
 * Composable icon that shows the recording state. It reads isRecording through chatIsRecording on
 * each composition, so a change to that state redraws it.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class ChatRecordIcon(
    private val isRecording: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Shows Stop while recording and Mic otherwise. The content description stays "Record" in
        // both cases.
        Icon(
            imageVector = if (chatIsRecording(isRecording)) Icons.Filled.Stop else Icons.Filled.Mic,
            contentDescription = "Record"
        )
    }
}
