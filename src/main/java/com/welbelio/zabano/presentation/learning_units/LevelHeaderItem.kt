/*
 * Renders the header for one level in a lazy list, turning level keys into display names through
 * levels. The accent picked in the header is written back into the shared selectedAccent state,
 * which is read again when the header is drawn.
 */
package com.welbelio.zabano.presentation.learning_units

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.welbelio.zabano.domain.model.LearningUnit

class LevelHeaderItem(
    private val levels: Map<String, String>,
    private val level: String,
    private val userLevelKey: String,
    private val levelUnits: List<LearningUnit>,
    private val selectedAccent: MutableState<String?>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // When levels has no entry for a key, both the level and userLevel arguments fall back to
        // this header's own level key.
        LevelHeader(
            level = levels[level] ?: level,
            units = levelUnits,
            selectedAccent = selectedAccent.value,
            userLevel = levels[userLevelKey] ?: level,
            onAccentSelected = { selectedAccent.value = it }
        )
    }
}
