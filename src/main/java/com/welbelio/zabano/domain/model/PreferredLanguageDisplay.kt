/*
 * Display data for one preferred language, keyed by its code and id.
 */
package com.welbelio.zabano.domain.model

data class PreferredLanguageDisplay(
    val code: String,
    val icon: String,
    val id: Int,
    val name: String
)
