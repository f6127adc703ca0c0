/*
 * Pairs a word with its translation, carried as an action's payload.
 */
package com.welbelio.zabano.domain.model

data class PayloadAction(val word: String, val translation: String)
