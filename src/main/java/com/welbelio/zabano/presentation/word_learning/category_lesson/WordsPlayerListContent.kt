package com.welbelio.zabano.presentation.word_learning.category_lesson

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import com.welbelio.zabano.domain.model.CategoryLesson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// List content of the words player: a single card for the word on the current page.
@OptIn(ExperimentalMaterial3Api::class)
class WordsPlayerListContent(
    private val data: CategoryLesson,
    private val pagerState: PagerState,
    private val viewModel: CategoryLessonViewModel,
    private val cs: CoroutineScope,
    private val selectedWord: MutableState<String>,
    private val modalBottomSheetStateRecording: SheetState,
) : (LazyListScope) -> Unit {
    /**
     * Emits exactly one item per call, so the list shows only the word at pagerState.currentPage;
     * it rebuilds when the page changes.
     */
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            item {
                // Indexing words by currentPage assumes the pager's page count never exceeds
                // data.words.size, or this throws.
                WordContentCard(
                    item = data.words[pagerState.currentPage],
                    viewModel = viewModel,
                    pagerState = pagerState,
                    cs = cs,
                    onPracticeClick = { word ->
                        selectedWord.value = word
                        cs.launch {
                            // Practice stores the chosen word first, then shows the recording
                            // sheet in a coroutine because show() suspends.
                            modalBottomSheetStateRecording.show()
                        }
                    }
                )
            }
        }
    }
}
