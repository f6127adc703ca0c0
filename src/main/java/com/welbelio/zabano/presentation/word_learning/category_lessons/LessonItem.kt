/*
 * Draws one paged lesson as a rounded card with its title and two equal-width buttons, quiz and
 * review. Each button passes the lesson's id as a string to its own callback. The handlers are
 * class instances, remembered per callback and lesson, so they keep their identity across
 * recompositions while those inputs stay the same.
 */
package com.welbelio.zabano.presentation.word_learning.category_lessons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.welbelio.zabano.R
import com.welbelio.zabano.domain.model.WordCategoryLesson
import com.welbelio.zabano.presentation.common.CustomButton

@Composable
fun LazyItemScope.LessonItem(
    lessons: LazyPagingItems<WordCategoryLesson>,
    index: Int,
    navigateToQuiz: (String) -> Unit,
    nav: (String) -> Unit
) {

    // Indexing LazyPagingItems can trigger page loading and returns null for a placeholder that is
    // not loaded yet; then nothing is drawn, not even the trailing spacer.
    val lesson = lessons[index] ?: return

    // Completed lessons get a green card. Other lessons get half-opaque black, because copy
    // replaces only the alpha of Transparent, whose colour channels are zero. Padding comes after
    // background, so the fill also covers the padded area.
    Column(
        modifier = Modifier
            .fillMaxWidth(0.9f)
            .background(
                if (lesson.completed) Color(0xFF97E590)
                else Color.Transparent.copy(alpha = 0.5f),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(28.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = lesson.title,
            style = MaterialTheme.typography.titleMedium.copy(
                color = MaterialTheme.colorScheme.onBackground
            )
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight 1f on both buttons, the row width left after the 5dp spacer is split
            // evenly.
            CustomButton(
                modifier = Modifier.weight(1f),
                text = "کوییز",
                backgroundColor = Color.Transparent,
                iconRes = R.drawable.quiz,
                onClick = remember(navigateToQuiz, lesson) { QuizClickAction(navigateToQuiz, lesson) }
            )
            Spacer(modifier = Modifier.width(5.dp))
            // This handler is keyed on nav and lesson, so it is rebuilt only when one of them
            // changes.
            CustomButton(
                modifier = Modifier.weight(1f),
                text = "مرور",
                backgroundColor = Color.Transparent,
                iconRes = R.drawable.quiz,
                onClick = remember(nav, lesson) { ReviewClickAction(nav, lesson) }
            )
        }
    }
    // This spacer sits outside the card and leaves a 7dp gap below each lesson.
    Spacer(modifier = Modifier.height(7.dp))
}
