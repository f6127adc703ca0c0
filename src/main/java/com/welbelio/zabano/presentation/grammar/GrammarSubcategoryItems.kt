/*
 * Packs one grammar subcategory together with shared screen state into a LazyListScope callback
 * that adds one list item rendering SubcategoryGrammarContent.
 */
package com.welbelio.zabano.presentation.grammar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.welbelio.zabano.domain.model.SubcategoryGrammar
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class GrammarSubcategoryItems(
    private val subCategory: SubcategoryGrammar,
    private val coroutineScope: CoroutineScope,
    private val selectedWord: MutableState<String>,
    private val modalBottomSheetState: SheetState) : Function1<LazyListScope, Unit>{
    override fun invoke(lazyListScope: LazyListScope) {
        // Adds one item with no key, so each call adds another row for the same subcategory.
        lazyListScope.item {
            SubcategoryGrammarContent(
                subCategory, coroutineScope, selectedWord, modalBottomSheetState
            )
        }
    }

}
