/*
 * Lays out one WordDetail in a padded card whose rows are spaced 8 dp apart, and sends its actions
 * outward. Pronunciation goes through the view model, practice through onPracticeClick with the
 * word's text, and paging through the caller's scope and pager state. The card keeps no state of
 * its own. Which arrow buttons are enabled is read from the pager on each recomposition, so the
 * buttons follow the pager as pages change.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.R
import com.welbelio.zabano.domain.model.WordDetail
import kotlinx.coroutines.CoroutineScope

/**
 * Card of one lesson word: the word with its pronunciation, its English and Persian translations
 * and tag, its synonyms and antonyms (a tap pronounces one), a practice button, and steps to the
 * previous and next word of the pager.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun WordContentCard(
    item: WordDetail,
    viewModel: CategoryLessonViewModel,
    pagerState: PagerState,
    cs: CoroutineScope,
    onPracticeClick: (String) -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = item.text,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold)
                )
                // The click handler is built from the view model and this word, not from a lambda
                // written here.
                IconButton(onClick = WordPronunciationAction(viewModel, item)) {
                    Icon(painter = painterResource(id = R.drawable.sound_icon), contentDescription = "pronounce")
                }
            }
            // A null English translation leaves out both the line and the spacing the Column would
            // add for it.
            item.english_translate?.let {
                Text(text = it, style = MaterialTheme.typography.bodyLarge)
            }

            // WordContentCardLambda returns a composable that is called at once, so its content
            // sits between the translation and the chips.
            WordContentCardLambda(item)()

            // Null and empty lists count alike. With synonyms null and antonyms holding one word,
            // the row still shows, with just that antonym chip; with both lists empty or null,
            // nothing is drawn.
            if (!item.synonyms.isNullOrEmpty() || !item.antonyms.isNullOrEmpty()) {
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // Synonyms come first in the primary colour and antonyms after them in the
                    // error colour; chips wrap onto new lines spaced 6 dp apart.
                    WordRelationsChips(item.synonyms, viewModel::getPronunciation, MaterialTheme.colorScheme.primary)
                    WordRelationsChips(item.antonyms, viewModel::getPronunciation, MaterialTheme.colorScheme.error)
                }
            }

            // Only the word's text leaves the card, not the whole item.
            OutlinedButton(
                onClick = { onPracticeClick(item.text) },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = "تمرین")
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // On the first page canScrollBackward is false, so this button is disabled; the
                // next-word button is disabled the same way on the last page.
                IconButton(
                    onClick = PreviousPageScroll(cs, pagerState),
                    enabled = pagerState.canScrollBackward
                ) {
                    Icon(imageVector = Icons.Filled.ArrowForward, contentDescription = "previous word")
                }
                IconButton(
                    onClick = NextPageScroll(cs, pagerState),
                    enabled = pagerState.canScrollForward
                ) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "next word")
                }
            }
        }
    }
}
