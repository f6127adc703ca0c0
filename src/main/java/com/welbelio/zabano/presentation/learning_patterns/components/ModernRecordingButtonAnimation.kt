/*
 * Shows a speech comparison result inside an animated-visibility scope. If there is no result,
 * nothing is drawn. Otherwise it draws a spacer and an elevated card whose tint depends on the
 * similarity score. The card's inner layout is delegated to ModernRecordingButtonCardContent.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.welbelio.zabano.data.remote.dto.responses.SpeechCompare

class ModernRecordingButtonAnimation (
    private val speechResult: SpeechCompare?
) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // A null speechResult draws nothing, not even the spacer.
        speechResult?.let { result ->
            Spacer(modifier = Modifier.height(20.dp))

            // The threshold is inclusive: 80.0 counts as similar and gets the green tint, while
            // 79.9 gets the red tint.
            val isSimilar = result.data.similarity_percentage >= 80.0
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(
                    containerColor = if (isSimilar) Color(0xFFD7FFB8) else Color(0xFFFFE8E8)
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
                border = null
            ) {
                // The same isSimilar flag goes to the content, so the card tint and its content
                // use one threshold.
                ModernRecordingButtonCardContent(result, isSimilar)
            }
        }
    }
}
