/*
 * Holds one grammar example as two non-null strings, en and fa.
 */
package com.welbelio.zabano.domain.model

data class ExampleGrammar(
    val en: String,
    val fa: String
)
