/*
 * Draws one selectable language tile: a flag image above the language name, in a rounded, bordered
 * box. The box's fill shows whether the language's id matches selectedLanguageId, and taps go
 * straight to onClick.
 */
package com.welbelio.zabano.presentation.userPreferences

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.welbelio.zabano.domain.model.Language

/**
 * A language card with its flag and name; it is drawn as selected when selectedLanguageId is this
 * language's id.
 */
@Composable
fun ActiveLanguage(
    selectedLanguageId: Int,
    language: Language,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Ids are compared by value: selectedLanguageId 3 with a language whose id is 3 gives the
    // primary fill, and any other id gives the background colour.
    val selected = selectedLanguageId == language.id
    Column(
        modifier = modifier
            .padding(vertical = 4.dp)
            .requiredHeight(82.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background)
            .border(BorderStroke(1.dp, Color(0xFF393939)), RoundedCornerShape(8.dp))
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = language.icon,
            contentDescription = language.name,
            modifier = Modifier.requiredSize(22.dp)
        )
        Text(
            text = language.name,
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
