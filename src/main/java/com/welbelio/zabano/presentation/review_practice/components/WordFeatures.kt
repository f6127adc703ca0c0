package com.welbelio.zabano.presentation.review_practice.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welbelio.zabano.domain.model.SubtitleItem

/**
 * Features of the card's word in its sentence, its part of speech and its translation, as pill
 * badges. The last word whose text equals word exactly is used; with no match or no grammar data
 * nothing is drawn.
 */
@Composable
fun WordFeatures(
    subtitleItem: SubtitleItem?,
    word: String
) {
    // The match is exact and case-sensitive. If the word occurs twice, the later occurrence's
    // features are shown.
    val item = subtitleItem?.sentence?.words?.lastOrNull { it.text == word } ?: return
    // A missing pt or translation is dropped, so a word may show one badge or none.
    listOfNotNull(item.pt, item.translate).forEach { feature ->
        Text(
            text = feature,
            modifier = Modifier
                .padding(4.dp)
                .clip(RoundedCornerShape(200.dp))
                .background(Color(0xFF262626))
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = Color(0xFFF5F5F5),
            style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)
        )
    }
}
