/*
 * Renders the word detail sheet body from WordDetailState: a spinner for the initial and loading
 * states, a message on failure, and DetailContent once ready. DetailTabContent builds one of four
 * tabs and uses DetailLine, so empty fields drop out instead of leaving bare labels.
 * onDismissSheet hides the sheet before calling onDismiss. The two HTML helpers return a page
 * shell whose body holds a {{API_DATA}} placeholder.
 */
package com.welbelio.zabano.presentation.wordDetail

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.domain.model.SubtitleItem
import com.welbelio.zabano.domain.model.WordDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The sheet body for the word's load status: a spinner while loading, a message on failure, the
 * detail with its tabs once ready.
 */
@Composable
fun WordDetailSheetContent(
    state: State<WordDetailState>,
    subtitleItem: SubtitleItem?,
    word_id: String,
    viewModel: WordDetailViewModel,
    scope: CoroutineScope,
) {
    when (state.value.uiState) {
        // Initial and Loading share the spinner, so the sheet looks the same before the request
        // starts and while it runs.
        WordDetailUiState.Initial, WordDetailUiState.Loading -> Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
        }

        WordDetailUiState.Failed -> Text(
            text = "اطلاعات این واژه پیدا نشد",
            modifier = Modifier.padding(24.dp),
            color = MaterialTheme.colorScheme.onBackground
        )

        WordDetailUiState.Ready -> {
            // The detail can still be null in the Ready state; DetailContent receives it as it is.
            val wordDetail = state.value.wordDetail
            DetailContent(
                wordDetail = wordDetail,
                subtitleItem = subtitleItem,
                word_id = word_id,
                getPrnounciation = { scope.launch { viewModel.getPronunciation(wordDetail?.text ?: "") } },
                viewModel = viewModel
            )
        }
    }
}

/**
 * The open tab of the word detail: 0 the word's information and the sentence it came from,
 * 1 the Longman, Collins and English-Persian dictionaries, 2 synonyms and antonyms, 3 the
 * dictionary of the user's language.
 */
@Composable
fun DetailTabContent(
    viewModel: WordDetailViewModel,
    wordDetail: WordDetail,
    selectedTabIndex: Int,
    subtitleItem: SubtitleItem?,
    word_id: String,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // An index outside 0 to 3 leaves the column empty.
        when (selectedTabIndex) {
            0 -> {
                DetailLine("CEFR: ", wordDetail.cefr_level)
                DetailLine("Lemma: ", wordDetail.lemma)
                DetailLine("Tag: ", wordDetail.tag)
                // An empty title prints the translation on its own.
                DetailLine("", wordDetail.persian_translate)
                DetailLine("", wordDetail.english_translate)
                // The source sentence and its translation appear only when a subtitle item was
                // passed.
                subtitleItem?.let {
                    Text(text = it.sentence.subtitle, style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.primary)
                    DetailLine("", it.sentence.translate)
                }
            }
            // The dictionary web view is given a fixed 480 dp height, so it has bounded room
            // inside the sheet.
            1 -> Column(modifier = Modifier.height(480.dp)) { WebViewDictionary(viewModel, wordDetail.text) }
            2 -> {
                // A null list gives null and DetailLine skips it; a list of big and large shows as
                // "Synonyms: big, large".
                DetailLine("Synonyms: ", wordDetail.synonyms?.joinToString(", "))
                DetailLine("Antonyms: ", wordDetail.antonyms?.joinToString(", "))
            }
            3 -> Column(modifier = Modifier.height(480.dp)) { WebViewDictionaryOthers(viewModel, wordDetail.text) }
        }
    }
}

@Composable
private fun DetailLine(title: String, text: String?) {
    // Null, empty or whitespace-only text draws nothing, not even the title.
    if (text.isNullOrBlank()) return
    Text(text = title + text, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onBackground)
}

/**
 * Title of a dictionary tab.
 */
@Composable
fun TabLabel(title: String) {
    Text(text = title, style = MaterialTheme.typography.titleSmall)
}

/**
 * Hides the sheet, then lets the caller drop it.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun onDismissSheet(sheetState: SheetState, onDismiss: () -> Unit) {
    // hide() suspends until the sheet has finished hiding, so onDismiss runs after it is out of
    // view; if the coroutine is cancelled during hide, onDismiss is not reached.
    sheetState.hide()
    onDismiss()
}

/**
 * Page around the Longman entry; the fetched markup replaces {{API_DATA}}.
 */
fun rawHtmlLongMan(context: Context): String =
    "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>{{API_DATA}}</body></html>"

/**
 * Page around the Collins entry; the fetched markup replaces {{API_DATA}}.
 */
fun rawHtmlCollins(context: Context): String =
    "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>{{API_DATA}}</body></html>"
