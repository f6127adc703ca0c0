/*
 * Shows a flash card's word translation as right-aligned text in a fixed grey, 14 sp,
 * regular-weight style, without using the Material theme.
 */
package com.welbelio.zabano.presentation.review_practice

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.welbelio.zabano.domain.model.FlashCard

class ReviewPracticeWordTranslationText(private val card: FlashCard) {
    @Composable
    operator fun invoke(){
        Text(
            text = card.word_translation ?: "",
            style = TextStyle(
                color = Color(0xFF94A3B8),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Right,
                lineHeight = 24.sp,
            )
        )
    }
}
