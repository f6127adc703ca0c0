package com.welbelio.zabano.presentation.Player.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// lambda-2: "continue watching" button label in white
internal val QuizLambda2: @Composable RowScope.() -> Unit = {
    Text(
        text = "مشاهده ادامه ویدیو",
        style = MaterialTheme.typography.bodyMedium,
        color = Color.White,
    )
}
