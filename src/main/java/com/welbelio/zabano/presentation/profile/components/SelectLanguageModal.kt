/*
 * Builds Compose content for choosing a learning language inside a bottom sheet.
 * SelectLearningLanguageModal collects the profile state from ProfileViewModel and lays out one
 * ActiveLanguage entry per language in a wrapping row. A click hands the chosen Language to the
 * view model and then hides the sheet through a scope tied to the composition. The language
 * composable draws one fixed-size bordered tile with an image above a label, and
 * SelectLanguageModal stacks rows of those tiles under a header, followed by a two-column
 * staggered grid. Neither layout composable holds state of its own.
 */
package com.welbelio.zabano.presentation.profile.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.welbelio.zabano.R
import com.welbelio.zabano.presentation.profile.ProfileViewModel
import com.welbelio.zabano.domain.model.Language
import com.welbelio.zabano.presentation.userPreferences.ActiveLanguage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Takes no view model and no callbacks, so the tiles it draws respond to no clicks; the caller's
 * modifier is applied first, then full width and the dark background.
 */
@Composable
fun SelectLanguageModal(modifier: Modifier = Modifier) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(0xFF141414)),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Clipping comes before the top padding, so the rounded corners follow the row's outer
        // bounds, padded space included.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(5.dp))
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "انتخاب زبان یادگیری",
                modifier = Modifier,
                textAlign = TextAlign.Center,
                color = Color.White,
                lineHeight = 1.5.em,
                style = TextStyle(
                    fontSize = 16.sp
                )
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        // Each Row and Spacer call in this list runs in order while the list is built, so its
        // tiles appear in the Column right after the header spacer; the list keeps only the values
        // those calls return.
        val data = listOf(
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                //English
                language(modifier = Modifier.weight(1f),name = "انگلیسی", icon = R.drawable.english_flag)
                // With weights 1, 0.1 and 1 the row splits as 1/2.1, 0.1/2.1 and 1/2.1, so a 420
                // dp row gives each tile slot 200 dp and the gap 20 dp, while the tile's inner box
                // still stays at its required 128 dp.
                Spacer(modifier = Modifier.weight(0.1f))
                // Germany
                language(modifier = Modifier.weight(1f),name = "المانی", icon = R.drawable.germany)
            },

            Spacer(modifier = Modifier.height(8.dp)),

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                //English
                language(modifier = Modifier.weight(1f),name = "انگلیسی", icon = R.drawable.english_flag)
                Spacer(modifier = Modifier.weight(0.1f))
                // Germany
                language(modifier = Modifier.weight(1f),name = "المانی", icon = R.drawable.germany)
            },

            Spacer(modifier = Modifier.height(8.dp)),

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                //English
                language(modifier = Modifier.weight(1f),name = "انگلیسی", icon = R.drawable.english_flag)
                Spacer(modifier = Modifier.weight(0.1f))
                // Germany
                language(modifier = Modifier.weight(1f),name = "المانی", icon = R.drawable.germany)
            },

            Spacer(modifier = Modifier.height(8.dp))
        )

        // Two fixed columns; a staggered grid places each next item in whichever column is
        // currently shorter, with 16 dp between items both ways.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            modifier = Modifier.padding(8.dp),
            verticalItemSpacing = 16.dp,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each item's text is built by string interpolation of its list entry.
            items(data) {
                Text(
                    text = "Content for item $it",
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier.padding(8.dp)
                )
            }
        }

    }


}

/**
 * Draws a single tile; icon must be a drawable resource id, since painterResource loads it, and
 * name is the label under the image.
 */
@Composable
fun language(modifier: Modifier = Modifier,name: String, icon: Int) {
    // The clip and the surface shape use the same 8 dp corners, so the 1 dp border and the fill
    // line up with the clipped area.
    Surface(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(Color.Transparent.copy(alpha = 0.3f))
            .graphicsLayer { },
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(
            1.dp, color = Color(0xFF393939)
        ),
        color = Color(0xFF141414)
    ) {
        // The required 128 by 102 dp box ignores the weight-given width, giving the absolute
        // offsets below a fixed frame: the image spans 19 to 51 dp from the top and the label
        // starts at 63 dp, a 12 dp gap.
        Box(modifier = Modifier
            .requiredWidth(Dp(128.0f))
            .requiredHeight(Dp(102.0f))) {
            Image(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(x = Dp(0.0f), y = Dp(19.0f))
                    .requiredSize(Dp(32.0f)),
                painter = painterResource(id = icon),
                contentDescription = "france"
            )
            // Aligned to top center, the label is centered by its measured width, so the 0.5 dp x
            // offset barely shifts it and TextAlign.End only matters if the name wraps.
            Text(
                text = name,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(x = Dp(0.5f), y = Dp(63.0f)),
                textAlign = TextAlign.End,
                color = Color(0xFF9CA3AF),
                lineHeight = 1.43.em,
                style = TextStyle(
                    fontSize = 14.sp
                )
            )
        }
    }
}

/**
 * Needs the sheet's SheetState so a selection can close the same sheet that hosts this content.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun SelectLearningLanguageModal(modifier: Modifier = Modifier,viewModel: ProfileViewModel,sheetState: SheetState) {
    // collectAsState subscribes to profileState, so a new languages list or preferred language
    // recomposes the tiles below.
    val profileData = viewModel.profileState.collectAsState()
    // The scope lives as long as this composable's place in the composition, so a hide launched
    // from it is cancelled if the content leaves the composition first.
    val scope = rememberCoroutineScope()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(5.dp))
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "انتخاب زبان یادگیری",
                modifier = Modifier,
                textAlign = TextAlign.Center,
                color = Color.White,
                lineHeight = 1.5.em,
                style = MaterialTheme.typography.titleLarge
            )
        }

        // FlowRow wraps tiles onto new lines when they no longer fit, and weight(1f) shares each
        // line's leftover width among the tiles on it.
        FlowRow() {
           // A null languages list draws no tiles; every tile receives the preferred language id,
           // or 0 when no user preference is loaded yet, plus its own Language and click handler.
           profileData.value.languages?.forEach {
               ActiveLanguage(profileData.value.userpreference?.preferred_language ?: 0,it,onClick = { onLanguageClick(viewModel,it,scope,sheetState) },Modifier.weight(1f))
               // A 5 dp spacer follows every tile, the last one included.
               Spacer(modifier = Modifier.width(5.dp))

           }
        }

        // Bottom gap so the last row of tiles does not touch the sheet edge.
        Spacer(modifier = Modifier.height(10.dp))
    }
}

/**
 * Picks the language in the profile and closes the sheet, as the level and accent sheets do.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun onLanguageClick(viewModel: ProfileViewModel, language: Language, scope: CoroutineScope, sheetState: SheetState) {
    // The selection reaches the view model before the sheet starts closing; hide is a suspend
    // function that animates the sheet away, so it must run in the coroutine launched on the next
    // line.
    viewModel.updateSelectedLanguage(language)
    scope.launch { sheetState.hide() }
}
