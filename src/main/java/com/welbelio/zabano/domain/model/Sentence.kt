/*
 * Groups subtitle text and its Word list with two optional translation strings.
 */
package com.welbelio.zabano.domain.model

data class Sentence(
    val subtitle: String,
    val translate: String?,
    val words: List<Word>,
    val translate_en: String?
)
