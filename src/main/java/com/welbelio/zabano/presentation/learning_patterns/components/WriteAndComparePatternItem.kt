/*
 * Serves as an item body for a lazy list, drawing a spacer and then a completion card once every
 * sentence in the list counts as completed in the view model. Completion is looked up again on
 * each recomposition, using the same joined-answers key that the expand action builds.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.welbelio.zabano.presentation.learning_patterns.WriteAndCompareViewModel

/**
 * Renders completion card when all items are done.
 */
internal class WriteAndComparePatternItem(
    private val allWriteSentences: List<WriteSentenceItem>,
    private val viewModel: WriteAndCompareViewModel
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier.height(40.dp))
        // all is true for an empty list, so with no sentences the card still shows; otherwise it
        // stops at the first incomplete sentence.
        val allCompleted = allWriteSentences.all { item: WriteSentenceItem ->
            val sentenceKey: String = item.sentence.answers.joinToString()
            // The key is the answers joined with ", ", so ["a", "b"] is checked as "a, b".
            viewModel.isSentenceCompleted(sentenceKey)
        }
        if (allCompleted) {
            Card(
                modifier = Modifier
                    .width(280.dp)
                    .padding(16.dp),
                shape = RoundedCornerShape(24.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color(0xFFFFD700)
                ),
                elevation = CardDefaults.cardElevation(8.dp),
                border = null,
                content = {
                    LessonCompletedContent()
                }
            )
        }
    }
}
