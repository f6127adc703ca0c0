/*
 * Fills the recording button's row with one of three states, chosen in priority order: a spinner
 * while a comparison loads, a tick once completed, or a recording icon whose description and label
 * depend on whether recording is active. The flags are fixed at construction, so a changed flag
 * needs a new instance. invoke must be called inside a RowScope, such as a button's content
 * lambda.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welbelio.zabano.R

internal class RecordingButtonContent(
    private val isLoadingComparison: Boolean,
    private val isCompleted: Boolean,
    private val isCurrentlyRecording: Boolean
) {
    @Composable
    operator fun RowScope.invoke() {
        // Order matters here. Loading outranks completed, so if both flags are true the spinner
        // shows, and isCurrentlyRecording is read only when neither flag holds.
        when {
            isLoadingComparison -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = Color.White,
                    strokeWidth = 2.5.dp
                )
                // Every branch puts the same 10 dp gap between its graphic and its text, so the
                // label keeps the same position across states.
                Spacer(modifier = Modifier.width(10.dp))
                Text("در حال بررسی...", fontSize = 15.sp, fontWeight = FontWeight.ExtraBold)
            }

            isCompleted -> {
                Icon(
                    painter = painterResource(R.drawable.tick),
                    contentDescription = "تکمیل شده",
                    modifier = Modifier.size(26.dp)
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text("تکمیل شد ✓", fontSize = 15.sp, fontWeight = FontWeight.ExtraBold)
            }

            else -> {
                Icon(
                    painter = painterResource(R.drawable.recording_icon),
                    contentDescription = if (isCurrentlyRecording) "توقف" else "ضبط",
                    modifier = Modifier.size(20.dp)
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    if (isCurrentlyRecording) "توقف ضبط" else "شروع ضبط",
                    fontSize = 15.sp, fontWeight = FontWeight.ExtraBold
                )
            }
        }
    }
}
