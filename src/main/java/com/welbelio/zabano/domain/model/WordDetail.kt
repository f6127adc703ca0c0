/*
 * Holds one word's details; only id and text are required, every other property is nullable.
 */
package com.welbelio.zabano.domain.model

data class WordDetail (
    val id:Int,
    val cefr_level: String?,
    val definitions: List<WordDefinitions>?,
    val lemma: String?,
    val persian_translate: String?,
    val english_translate: String?,
    val tag: String?,
    val text: String,
    val synonyms:List<String>?,
    val antonyms:List<String>?,
)
