/*
 * Groups an ordered, named set of grammar topics with English and Persian descriptions.
 */
package com.welbelio.zabano.domain.model

data class SubcategoryGrammar(
    val english_description: String,
    val id: Int,
    val name: String,
    val order: Int,
    val persian_description: String,
    val topics: List<TopicGrammar>
)
