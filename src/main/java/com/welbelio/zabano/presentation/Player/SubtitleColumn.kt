/*
 * Renders up to three subtitle rows in a centred column, each switched on by its own view model
 * flag: learning, translation and mix. All rows share one subtitle value derived through
 * TextSubtitle. When that value is null the learning and mix rows stay empty, while the
 * translation row is still drawn with blank text.
 */
package com.welbelio.zabano.presentation.Player

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.welbelio.zabano.presentation.common.snackbar.AdenaSnackBarHostState

/**
 * Implements a composable function type, so an instance can be invoked like any composable lambda;
 * its constructor arguments are fixed for the object's lifetime.
 */
class SubtitleColumn(
    private val viewModel:PlayerViewModel,
    private val toolTipMeaning:MutableState<String>,
    private val toolTipWord: MutableState<String>,
    private val toolTipId: MutableState<String>,
    private val context: Context,
    private val adenaSnackBarHostState: AdenaSnackBarHostState,
    private val modifier: Modifier,
        ) : @Composable ()-> Unit {
    @Composable
    override fun invoke() {
        Column(verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
            ) {

            // remember keeps the derived state across recompositions, and derivedStateOf reruns
            // TextSubtitle only when state it reads changes; the result is nullable, hence the
            // ?.let guards below.
            val txtSubtitle by remember { derivedStateOf(TextSubtitle(viewModel)) }
            // Local, not remembered: reset to empty on every recomposition before the translation
            // row may overwrite it.
            var translate = ""
            if (viewModel.learningSubtitle){
                Row (modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically ){
                    txtSubtitle?.let {
                        // FlowRow wraps the subtitle onto further lines when it is wider than the
                        // row, inside 20 dp side padding and a 70% opaque background.
                        FlowRow(
                            modifier = Modifier
                                .padding(start = 20.dp, end = 20.dp)
                                .background(MaterialTheme.colorScheme.background.copy(alpha = 0.7f))
                        ) {
                            SubtitleItemRow(
                                it,
                                toolTipMeaning,
                                toolTipWord,
                                toolTipId,
                                viewModel,
                                context,
                                adenaSnackBarHostState,
                                )
                        }
                    }
                }
            }

            if (viewModel.translateSubtitle) {

                txtSubtitle?.let { translate = it.sentence.translate.toString() }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The translation is shown right-to-left
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                        // Only the translation gets right-to-left layout; the constructor's
                        // modifier is applied here and to no other row.
                        TranslateSubtitle(translate, modifier)
                    }
                }

            }

            if (viewModel.mixSubtitle){
                // Solid white background, unlike the translucent learning row, and no outer
                // padding on the row itself.
                Row (modifier = Modifier.background(Color.White)
                    .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically ){
                    txtSubtitle?.let {
                        FlowRow(
                            modifier = Modifier
                                .padding(start = 20.dp, end = 20.dp)
                        ) {
                            // MixSubtitleRow receives only the subtitle, none of the tooltip or
                            // snackbar state the learning row gets.
                            MixSubtitleRow(it
                            )
                        }
                    }
                }
            }

    }
    }
}
