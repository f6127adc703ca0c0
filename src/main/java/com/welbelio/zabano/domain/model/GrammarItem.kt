/*
 * Holds one grammar topic with English and Persian text, a level, an ordering value and its
 * subcategories.
 */
package com.welbelio.zabano.domain.model

data class GrammarItem(
    val english_description: String,
    val id: Int,
    val image: String,
    val level: String,
    val name: String,
    val order: Int,
    val persian_description: String,
    val persian_name: String,
    val slug: String,
    val subcategories: List<SubcategoryGrammar>
)
