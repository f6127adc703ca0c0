/*
 * Holds one word with three HTML entries and an en_to_fa string.
 */
package com.welbelio.zabano.domain.model

data class Dictionary(
    val word: String,
    val longman_html: String,
    val collins_html: String,
    val cambridge_html: String,
    val en_to_fa: String
)
