/*
 * Renders an accent-choice step: a back arrow, an animation, a prompt and two tappable cards, one
 * per accent. SelectAccent reads preferred_accent from the view model's onboardingState and gives
 * each AccentBox a selected flag and a click lambda. The lambda writes that card's accent code
 * back through updateSelectedAccent, and the new state recomposes the screen so the highlight
 * moves. AccentBox holds no state of its own and only turns the flag into colors. SelectAccent
 * emits its pieces as siblings with no container of its own, so the caller's parent layout decides
 * how they stack.
 */
package com.welbelio.zabano.presentation.userPreferences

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
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.welbelio.zabano.R
import com.welbelio.zabano.util.DotLottiePreview

@Composable
fun SelectAccent(
    viewModel: UserPreferencesViewModel
) {
    // Collecting as state makes the screen recompose whenever onboardingState emits, which is how
    // a tap on a card shows up as a highlight.
    val state by viewModel.onboardingState.collectAsState()
    val currentColorPrimary = MaterialTheme.colorScheme.onBackground
    val currentColorAccent = MaterialTheme.colorScheme.background
    var colorPrimary = currentColorPrimary
    var colorAccent = currentColorAccent
    val isSelected = viewModel.isSelectedLanguageSelected()
    if (isSelected) {
        colorPrimary = MaterialTheme.colorScheme.primary
        colorAccent = MaterialTheme.colorScheme.onBackground
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Tapping this arrow is the only way this screen calls navigateBack.
        Icon(
            imageVector = Icons.Filled.ArrowForward,
            contentDescription = "back icon",
            modifier = Modifier
                .size(25.dp)
                .clickable { viewModel.navigateBack() },
            tint = Color.White,
        )
    }
    DotLottiePreview("language")
    Spacer(modifier = Modifier.height(20.dp))
    Text(
        text = "چه لهجه‌ای رو ترجیح می‌دی؟",
        style = TextStyle(
            color = Color(0xFFFFFFFF),
            fontSize = 16.sp,
            fontWeight = FontWeight(500),
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        )
    )
    Spacer(modifier = Modifier.height(12.dp))
    // Accent code 1 belongs to this card and 2 to the next, so at most one card is highlighted; if
    // preferred_accent holds any other value, neither is.
    AccentBox(
        "بریتانیایی",
        R.drawable.english_flag,
        state.preferred_accent == 1,
        { -> viewModel.updateSelectedAccent(1) }
    )
    Spacer(modifier = Modifier.height(12.dp))
    AccentBox(
        "آمریکایی",
        R.drawable.america_flag,
        state.preferred_accent == 2,
        { -> viewModel.updateSelectedAccent(2) }
    )
    Spacer(modifier = Modifier.height(12.dp))
}

/**
 * Draws one full-width card with a flag above a label; the whole card forwards taps to onclick.
 */
@Composable
fun AccentBox(
    text: String,
    flag: Int,
    selectedAccent: Boolean,
    onclick: () -> Unit
) {
    val currentColorPrimary = MaterialTheme.colorScheme.onBackground
    val currentColorAccent = MaterialTheme.colorScheme.background
    var colorAccent = currentColorAccent
    var colorPrimary = currentColorPrimary
    // When selected, the background becomes primary and the label becomes onBackground. Otherwise
    // the card uses onBackground behind background-colored text, which inverts the theme's usual
    // pairing.
    if (selectedAccent) {
        colorPrimary = MaterialTheme.colorScheme.primary
        colorAccent = MaterialTheme.colorScheme.onBackground
    }
    // Clipping comes before background and clickable, so both the fill and the touch ripple stay
    // inside the 8dp rounded corners. requiredHeight keeps the card at 82dp even if the parent's
    // constraints differ.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(82.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(color = colorPrimary)
            .border(BorderStroke(1.dp, Color(0xFF393939)), RoundedCornerShape(8.dp))
            .clickable(onClick = onclick),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The inner column centers the 22dp flag above the label with a 12dp gap, and the outer
        // column centers that group vertically in the card.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = flag),
                contentDescription = "Card Flag",
                modifier = Modifier.requiredSize(22.dp)
            )
            Text(
                text,
                color = colorAccent,
                textAlign = TextAlign.End,
                lineHeight = 1.em,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}
