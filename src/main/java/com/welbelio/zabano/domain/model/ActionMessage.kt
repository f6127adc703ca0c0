/*
 * Immutable value bundling a type string, a PayloadAction and nullable flashcard_id.
 */
package com.welbelio.zabano.domain.model

data class ActionMessage(
    val type: String,
    val payload: PayloadAction,
    val flashcard_id: Int?
)
