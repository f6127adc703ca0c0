/*
 * Shows a bottom-sheet panel that lists six knowledge levels, A1 through C2, as tappable rows and
 * highlights the user's current level. SelectLevelModal reads the profile state from
 * ProfileViewModel and marks a row as selected when its code matches the stored display level.
 * Tapping a row sends that code and its rank to updateSelectedLevel, then hides the sheet.
 * LevelRange draws a single row.
 */
package com.welbelio.zabano.presentation.profile.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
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
fun SelectLevelModal(
    modifier: Modifier =Modifier,
    viewModel :ProfileViewModel,
    sheetState: SheetState
    ){
    // collectAsState recomposes the panel on each new profile state, so the highlight moves once
    // the view model publishes the updated level.
    val state by viewModel.profileState.collectAsState()
    // SheetState.hide is a suspend function, so each click handler needs a coroutine scope tied to
    // this composition to call it.
    val scope= rememberCoroutineScope()
    Column(
        modifier=modifier.fillMaxWidth().background(Color(0xFF141414)),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        Row(
            modifier=Modifier.fillMaxWidth().clip(RoundedCornerShape(5.dp))
                .padding(top = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center

        ){
            Text(
                text=stringResource(id = R.string.knowledge_level_select),
                color = Color.White,
                style = MaterialTheme.typography.titleLarge,
                fontSize = 1.5.em,
                textAlign = TextAlign.Center,

                )
        }
        Spacer(Modifier.height(10.dp))
        // If userpreference is null, the safe call gives null, every comparison is false, and no
        // row is highlighted.
        LevelRange("A1",
            "مبتدی",
            selected = state.userpreference?.knowledge_level_display=="A1",
            modifier= Modifier.clickable {
                // The second argument is the level's rank: A1 is 1 and each later level adds one,
                // so C2 is 6. The code string and the rank must stay paired the same way in every
                // row.
                viewModel.updateSelectedLevel("A1",1)
                // The update is requested first and the sheet starts closing afterwards, so the
                // selection is sent even if the hide animation is cut short.
                scope.launch{sheetState.hide()}})
        Spacer(Modifier.height(10.dp))
        LevelRange("A2",
            "فوق مبتدی",
            selected =  state.userpreference?.knowledge_level_display=="A2",
            modifier= Modifier.clickable {
                viewModel.updateSelectedLevel("A2",2)
                scope.launch{sheetState.hide()}})
        Spacer(Modifier.height(10.dp))
        LevelRange("B1",
            "متوسط",
            selected =  state.userpreference?.knowledge_level_display=="B1",
            modifier= Modifier.clickable {
                viewModel.updateSelectedLevel("B1",3)
                scope.launch{sheetState.hide()}})
        Spacer(Modifier.height(10.dp))
        LevelRange("B2",
            "فوق متوسط",
            selected =  state.userpreference?.knowledge_level_display=="B2",
            modifier= Modifier.clickable {
                viewModel.updateSelectedLevel("B2",4)
                scope.launch{sheetState.hide()}})
        Spacer(Modifier.height(10.dp))
        LevelRange("C1",
            "پیشرفته",
            selected =  state.userpreference?.knowledge_level_display=="C1",
            modifier= Modifier.clickable {
                viewModel.updateSelectedLevel("C1",5)
                scope.launch{sheetState.hide()}})
        Spacer(Modifier.height(10.dp))
        LevelRange("C2",
            "فوق پیشرفته",
            selected =  state.userpreference?.knowledge_level_display=="C2",
            modifier= Modifier.clickable {
                viewModel.updateSelectedLevel("C2",6)
                scope.launch{sheetState.hide()}})
        Spacer(Modifier.height(10.dp))



    }
}
/**
 * Renders one level as a bordered, rounded row holding the second label, a divider image and the
 * code. The row is filled with the theme's primary color when selected and with the panel's dark
 * background otherwise.
 */
@Composable
private fun LevelRange(
    engLevel:String,
    persianLevel:String,
    selected: Boolean,
    modifier: Modifier =Modifier,

    ){
    Column(
        modifier=modifier.padding(start = 16.dp,end= 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){

        // The caller's modifier, which carries the click handler, is chained onto this row as well
        // as onto the enclosing column. The clip comes before the background so that the fill
        // follows the 8 dp rounded corners.
        Row(
            modifier= modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(if (selected){
                    MaterialTheme.colorScheme.primary
                }else
                {
                    Color(0xFF141414)
                })
                .border(
                    BorderStroke(1.dp, Color(0xFF393939)),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(
                    vertical = 18.dp,
                    horizontal = 12.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ){
            // No color is set here, so this label takes the default text color from the current
            // theme, unlike the code text below.
            Text(
                text=persianLevel,
                style= MaterialTheme.typography.titleMedium,
                fontSize = 1.43.em,
                textAlign = TextAlign.End
            )
            // Rotating by -180 degrees flips the drawable, so it points the other way between the
            // two labels.
            Image(
                painterResource(R.drawable.line_2),
                contentDescription="Line 3",
                modifier= Modifier.rotate(-180f)
            )
            Text(
                text=engLevel,
                color = Color(0xFFF9FAFB),
                style = MaterialTheme.typography.titleMedium,
                fontSize = 1.5.em,
                textAlign = TextAlign.End,
            )


        }
    }
}
