/*
 * Holds one grammar topic: two description texts, two grammar texts, its examples, an id, a name,
 * a sort order and a slug.
 */
package com.welbelio.zabano.domain.model

data class TopicGrammar(
    val description_en: String,
    val description_fa: String,
    val examples: List<ExampleGrammar>,
    val grammar_en: String,
    val grammar_fa: String,
    val id: Int,
    val name: String,
    val order: Int,
    val slug: String
)
