package com.welbelio.zabano.presentation.word_learning.category_lesson

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun SmallForwardArrowIcon() {
    // The small arrow keeps the default tint; only the large one is tinted with the primary
    // colour.
    Icon(
        imageVector = Icons.Filled.ArrowForward,
        contentDescription = "arrow back",
        modifier = Modifier.size(24.dp)
    )
}

@Composable
private fun LargeForwardArrowIcon() {
    Icon(
        imageVector = Icons.Filled.ArrowForward,
        contentDescription = "arrow back",
        modifier = Modifier.size(28.dp),
        tint = MaterialTheme.colorScheme.primary
    )
}

@Composable
private fun WatchInMoviesHintCard() {
    // fillMaxWidth comes before padding, so the card spans the parent width minus 16.dp on each
    // side instead of overflowing it.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(12.dp)
    ){
        // The colour is set through the style, so it comes from the Material 3 scheme even though
        // this Text is the Material 2 one.
        Text(
            text = "یه لمس کافیه تا کلمه رو تو فیلم ها ببینی!",
            modifier = Modifier.padding(20.dp),
            style = MaterialTheme.typography.titleMedium.copy(
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        )
    }
}

@Composable
fun ColumnScope.PersianDefinitionTitle() {
    Text(
        text = "توضیح فارسی :",
        style = MaterialTheme.typography.bodyLarge.copy(
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            fontSize = 24.sp
        )
    )
}

@Composable
fun ColumnScope.PersianExampleTitle() {
    Text(
        text = "مثال فارسی :",
        style = MaterialTheme.typography.bodyLarge.copy(
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            fontSize = 24.sp
        )
    )
}

@Composable
fun ColumnScope.EnglishDefinitionTitle() {
    Text(
        text = "English definition :",
        style = MaterialTheme.typography.bodyLarge.copy(
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            fontSize = 24.sp
        )
    )
}

@Composable
fun ColumnScope.EnglishExampleTitle() {
    Text(
        text = "English Example :",
        style = MaterialTheme.typography.bodyLarge.copy(
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            fontSize = 24.sp
        )
    )
}
