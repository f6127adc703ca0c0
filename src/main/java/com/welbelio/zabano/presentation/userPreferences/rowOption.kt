/*
 * Immutable value holder pairing two text fields with an integer, compared by value.
 */
package com.welbelio.zabano.presentation.userPreferences

data class rowOption(
    val timeRange: String,
    val label: String,
    val value: Int
)
