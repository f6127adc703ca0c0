/*
 * Click handler that saves a tooltip word as a flash card and reports progress through snackbars.
 * It checks the word's translation and id, then launches a coroutine that shows a confirmation
 * snackbar, awaits the view model's addFlashCards call, and shows a success or warning snackbar
 * depending on whether a card came back.
 */
package com.welbelio.zabano.presentation.Player

import android.content.Context
import com.welbelio.zabano.R
import com.welbelio.zabano.domain.model.SubtitleItem
import com.welbelio.zabano.domain.model.Word
import com.welbelio.zabano.presentation.common.snackbar.AdenaSnackBarHostState
import com.welbelio.zabano.presentation.common.snackbar.SnackBarType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WordTooltipRendererAddFlashCardClick(
    private val item: Word,
    private val coroutineScope: CoroutineScope,
    private val adenaSnackBarHostState: AdenaSnackBarHostState,
    private val context: Context,
    private val viewModel: PlayerViewModel,
    private val subtitleJsonItem: SubtitleItem
) : () -> Unit {
    override fun invoke() {
        // Only words with both a translation and an id can be saved as flash cards.
        val translate = item.translate
        if (translate != null) {
            // Copying the properties into local vals lets the non-null smart casts carry into the
            // coroutine, where translate and id are passed as non-null values.
            val id = item.id
            if (id != null) {
                // The snackbars and the save run in order in one coroutine, so the result snackbar
                // appears only after the first showSnackBar call returns and addFlashCards
                // completes.
                coroutineScope.launch {
                    adenaSnackBarHostState.showSnackBar(
                        SnackBarType.CONFIRMATION,
                        context.getString(R.string.catalog),
                        "\u062f\u0631 \u062d\u0627\u0644 \u0630\u062e\u06cc\u0631\u0647 \u0633\u0627\u0632\u06cc \u0641\u0644\u0634 \u06a9\u0627\u0631\u062a",
                        context.getString(R.string.audioBook)
                    )
                    // A null result means the word was already saved.
                    val card = viewModel.addFlashCards(subtitleJsonItem, item.text, id, translate)
                    if (card != null) {
                        // The success text embeds the word from the returned card, not item.text.
                        adenaSnackBarHostState.showSnackBar(
                            SnackBarType.SUCCESS,
                            context.getString(R.string.catalog),
                            "\u0648\u0627\u0698\u0647 ${card.word} \u0627\u0641\u0632\u0648\u062f\u0647 \u0634\u062f.",
                            context.getString(R.string.audioBook)
                        )
                    } else {
                        // The warning message is a fixed string that does not depend on the word.
                        adenaSnackBarHostState.showSnackBar(
                            SnackBarType.WARNING,
                            context.getString(R.string.catalog),
                            "\u0627\u06cc\u0646 \u0644\u063a\u062a \u0642\u0628\u0644\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f\u0647",
                            context.getString(R.string.audioBook)
                        )
                    }
                }
            }
        }
    }
}
