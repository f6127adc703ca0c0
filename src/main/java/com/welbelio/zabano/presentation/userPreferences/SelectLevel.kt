/*
 * Renders the onboarding step where the user picks a language level, from A1 to C2, as a column of
 * six tappable rows. SelectLevel reads onboardingState from the view model. It passes each Level
 * row a flag saying whether the stored knowledge_level matches that row's number. A tap calls
 * updateSelectedLevel with that number. The new state emission then recomposes the screen and
 * moves the highlight. Level itself holds no state and only draws one row from its arguments.
 */
package com.welbelio.zabano.presentation.userPreferences

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
import androidx.compose.foundation.BorderStroke
import androidx.hilt.navigation.compose.hiltViewModel
import com.welbelio.zabano.R
import com.welbelio.zabano.util.DotLottiePreview

@Composable
fun SelectLevel( model: UserPreferencesViewModel = hiltViewModel()  ) {
    val headerColor  = Color(0xFF404040)
    val buttonColor = if(model.isSelectedLanguageSelected()) Color(0xFFF9FAFB) else headerColor
    // collectAsState subscribes to the flow, so every new emission recomposes this screen with the
    // latest knowledge_level.
    val state = model.onboardingState.collectAsState()
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The arrow icon acts as the back control, and tapping it delegates to navigateBack. The
        // trailing positional argument is the icon tint.
        Icon(
            Icons.Filled.ArrowForward,
            contentDescription = "back icon",
            modifier = Modifier
                .size(25.dp)
                .clickable(onClick = { model.navigateBack() }),
            MaterialTheme.colorScheme.onBackground
        )
    }
    DotLottiePreview("white_duck")

    Text(
        text = stringResource(R.string.select_language_level),
        color = MaterialTheme.colorScheme.onBackground,
        style = MaterialTheme.typography.titleSmall
    )

    Spacer(modifier = Modifier.height(12.dp))
    // Levels map to the integers 1 to 6 in order (A1=1 … C2=6). The same number is used for both
    // the comparison and the update. For example, tapping B1 stores 3, after which only the B1 row
    // compares equal. If knowledge_level holds any value outside 1–6, no row is highlighted.
    Level("A1", "مبتدی",state.value.knowledge_level == 1){
        model.updateSelectedLevel(1)
    }
    Spacer(modifier = Modifier.height(8.dp))
    Level("A2", "پیش متوسط",state.value.knowledge_level == 2){
        model.updateSelectedLevel(2)
    }
    Spacer(modifier = Modifier.height(8.dp))
    Level("B1", "متوسط",state.value.knowledge_level == 3){
        model.updateSelectedLevel(3)
    }
    Spacer(modifier = Modifier.height(8.dp))
    Level("B2", "بالاتر از متوسط",state.value.knowledge_level == 4){
        model.updateSelectedLevel(4)
    }
    Spacer(modifier = Modifier.height(8.dp))
    Level("C1", "مقدمه سطح پیشرفته",state.value.knowledge_level == 5){
        model.updateSelectedLevel(5)
    }
    Spacer(modifier = Modifier.height(8.dp))
    Level("C2", "پیشرفته",state.value.knowledge_level == 6){
        model.updateSelectedLevel(6)
    }
    Spacer(modifier = Modifier.height(12.dp))
}



/**
 * Draws one full-width, 58dp rounded row showing a level code, a separator and a Persian name.
 * Tapping anywhere on the row invokes onSubmitLevel.
 */
@Composable
fun Level(
    eng_name: String,
    persian_name: String,
    is_selected : Boolean,
    onSubmitLevel : () -> Unit
) {
    // The row starts with the normal background colours. Selection only swaps the fill to the
    // theme's primary colour.
    var background = MaterialTheme.colorScheme.background
    var textColor = MaterialTheme.colorScheme.onBackground
     if(is_selected){
         background = MaterialTheme.colorScheme.primary
         textColor = MaterialTheme.colorScheme.onBackground
     }
    val borderColor = Color(0xFF393939)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(58.dp)
            .clip(shape = RoundedCornerShape(8.dp))
            .background(background)
            .border(
                BorderStroke(1.dp, borderColor),
                shape = RoundedCornerShape(8.dp)
            ).clickable(onClick = onSubmitLevel),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = eng_name,
            color = textColor,
            textAlign = TextAlign.End,
            lineHeight = 1.5.em,
            style = MaterialTheme.typography.titleMedium
        )
        // The line drawable is laid out 42dp wide and drawn rotated 90 degrees, so it sits as a
        // divider between the two labels.
        Image(
            painter = painterResource(id = R.drawable.line),
            contentDescription = "Line 3",
            modifier = Modifier.requiredWidth(42.dp).rotate(90f)
        )
        Text(
            text = persian_name,
            color = textColor,
            textAlign = TextAlign.End,
            lineHeight = 1.43.em,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
