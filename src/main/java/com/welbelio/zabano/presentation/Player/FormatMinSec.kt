package com.welbelio.zabano.presentation.Player

import java.util.Locale

/**
 * Formats milliseconds as mm:ss; a negative (unknown) duration shows as 00:00.
 */
fun formatMinSec(milli: Long): String {
    // Seconds are truncated: 61999 ms shows 01:01, and 3600000 ms shows 60:00.
    val totalSeconds = milli.coerceAtLeast(0L) / 1000
    return String.format(Locale.ENGLISH, "%02d:%02d", totalSeconds / 60, totalSeconds % 60)
}
