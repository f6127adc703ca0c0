/*
 * Renders a bottom-sheet body for choosing between two English accents, driven by the current
 * profile state. SelectAccentModal reads the view model's profileState and highlights the row
 * whose label matches the stored display preference. On a tap it first passes that label and its
 * number to updateSelectedAccent, then hides the sheet from a coroutine. SelectAccent draws one
 * row and only reflects the selected flag it is given.
 */
package com.welbelio.zabano.presentation.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.welbelio.zabano.R
import com.welbelio.zabano.presentation.profile.ProfileViewModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectAccentModal(
    modifier: Modifier = Modifier,
    viewModel: ProfileViewModel,
    sheetState: SheetState
) {
    // collectAsState makes this composable recompose whenever profileState emits, so the
    // highlighted row follows the stored preference after an update.
    val state = viewModel.profileState.collectAsState()
    val scope = rememberCoroutineScope()
    // This may be null; then both equality checks below compare null against a label and yield
    // false, so no row is highlighted.
    val userpreference = state.value.userpreference
    Column (
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(5.dp))
            .padding(top = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.accent_select),
                color = Color.White,
                textAlign = TextAlign.Center,
                lineHeight = 1.5.em,
                style = MaterialTheme.typography
                    .titleLarge
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        SelectAccent(
            name = stringResource(id = R.string.biritish_en),
            image = R.drawable.united_kingdom,
            value = "1",
            selected = userpreference?.preferred_accent_display.equals("British"),
            modifier = Modifier.clickable {
                // The label string and the number travel together; the label must match the text
                // compared in selected above for this row to show as chosen.
                viewModel.updateSelectedAccent("British", 1)
                // hide is a suspending animation, so it runs in the composition-scoped coroutine
                // rather than directly inside the click callback.
                scope.launch { sheetState.hide() }
            }
        )
        Spacer(modifier = Modifier.height(10.dp))
        SelectAccent(
            name = stringResource(id = R.string.american_en),
            image = R.drawable.america_flag,
            value = "2",
            selected = userpreference?.preferred_accent_display.equals("American"),
            modifier = modifier.clickable {
                viewModel.updateSelectedAccent("American", 2)
                scope.launch { sheetState.hide() }
            }
        )
        Spacer(modifier = Modifier.height(10.dp))
        
    }
    
}

@Composable
fun SelectAccent(
    name: String,
    image: Int,
    value: String,
    selected: Boolean,
    modifier: Modifier = Modifier
) {
    // Modifier order matters: clip comes before background so the fill takes the medium rounded
    // shape, and padding comes after the 60 dp height so the content sits inside that fixed
    // height.
    Row (
        modifier = modifier
            .clip(MaterialTheme.shapes.medium)
            .background(
                if (!selected) Color.White.copy(alpha = 0.16f)
                else MaterialTheme.colorScheme.primary
            )
            .fillMaxWidth()
            .height(60.dp)
            .padding(
                start = 12.dp,
                top = 10.dp,
                end = 10.dp,
                bottom = 8.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = name,
            color = Color.White,
            textAlign = TextAlign.End,
            lineHeight = 1.43.em,
            style = MaterialTheme.typography
                .titleMedium
        )
        Image(
            painter = painterResource(id = image),
            contentDescription = "country icon"
        )
    }

}
