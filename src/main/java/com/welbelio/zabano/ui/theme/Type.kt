package com.welbelio.zabano.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.welbelio.zabano.R

/**
 * The app's Persian typeface, from the bundled Vazir fonts.
 */
val dana = FontFamily(
    Font(R.font.vazir_light, FontWeight.Light),
    Font(R.font.vazir, FontWeight.Normal),
    Font(R.font.vazir_medium, FontWeight.Medium),
    Font(R.font.vazir_bold, FontWeight.Bold),
)
