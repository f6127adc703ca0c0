/*
 * Shows one example's English text as clickable text in the theme's onBackground color, followed
 * by a 5 dp gap. The tapped string goes into the shared selectedWord state before the sheet is
 * asked to open.
 */
package com.welbelio.zabano.presentation.grammar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welbelio.zabano.domain.model.ExampleGrammar
import com.welbelio.zabano.presentation.learning_plan.Chat.clickableTextRender

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExampleTextBlock(
    example: ExampleGrammar,
    scope: CoroutineScope,
    selectedWord: MutableState<String>,
    sheetState: SheetState
) {
    clickableTextRender(
        fullText = example.en,
        textColor = MaterialTheme.colorScheme.onBackground,
    ) {
        selectedWord.value = it
        // show() is a suspend call that animates the sheet, so it is launched in the caller's
        // scope, because the click callback cannot suspend.
        scope.launch { sheetState.show() }
    }
    Spacer(modifier = Modifier.height(5.dp))
}
