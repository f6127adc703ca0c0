/*
 * Renders a word's translation card, then a 4 dp gap, then a tag card when a tag exists. All three
 * are emitted directly into the caller's layout.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.domain.model.WordDetail

class WordContentCardLambda(
    private val word: WordDetail,
) {
    @Composable
    operator fun invoke() {
        // Both cards share the same full-width look with 12 dp rounded corners.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            content = { WordContentPersianText(word)(this) }
        )

        // The spacer is emitted even when no tag card follows, so the gap still appears below the
        // translation.
        Spacer(modifier = Modifier.height(4.dp))

        // The tag card is only shown when the word has a tag.
        if (!word.tag.isNullOrEmpty()) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                content = { WordContentTagText(word)(this) }
            )
        }
    }
}
