/*
 * Lays out the card for one dialogue node: an optional actor header, the sentence in large bold
 * text, then a row of listening and recording controls. The class is a composable ColumnScope
 * function, so it can be passed where column content is expected. The player, view model and
 * pattern id are only handed on to the audio and recording buttons.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.exoplayer.ExoPlayer
import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.presentation.learning_patterns.RoleplayViewModel

class DialogueNodeCardContent(
    private val pattern: LearningPattern,
    private val isCompleted: Boolean,
    private val player: ExoPlayer,
    private val viewModel: RoleplayViewModel,
    private val patternId: Int
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header and divider appear only when the actor name matches an entry in
            // getActorsSafe().
            pattern.content.actor?.let { actorName ->
                pattern.getActorsSafe().find { it.name == actorName }?.let { actor ->
                    ModernActorSection(actor)
                    // Equal 20 dp spacers put the divider midway between the actor header and the
                    // sentence.
                    Spacer(modifier = Modifier.height(20.dp))
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = Color(0xFFE5E5E5)
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }

            // With no text, neither the sentence nor the recording button is shown, so a completed
            // node with no text leaves the control row empty.
            pattern.content.text?.let { text ->
                Text(
                    text = text,
                    color = Color(0xFF3C3C3C),
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
            }

            // This gap is kept even when there is no sentence text.
            Spacer(modifier = Modifier.height(24.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Once the node is completed, the audio button is dropped and the recording button
                // takes the full row width instead of sharing it by equal weight.
                if (!isCompleted) {
                    // A missing audio URL is passed on as an empty string rather than hiding the
                    // button.
                    ModernAudioButton(
                        audioUrl = pattern.content.audio ?: "",
                        player = player,
                        modifier = Modifier.weight(1f)
                    )
                }

                pattern.content.text?.let { sentenceText ->
                    RoleplayRecordingButton(
                        sentenceText = sentenceText,
                        viewModel = viewModel,
                        isConversationCompleted = isCompleted,
                        patternId = patternId,
                        modifier = if (isCompleted) Modifier.fillMaxWidth() else Modifier.weight(1f)
                    )
                }
            }
        }
    }
}
