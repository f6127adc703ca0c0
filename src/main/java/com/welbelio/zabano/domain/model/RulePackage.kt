/*
 * Immutable value holding a numeric id with non-null title and description texts.
 */
package com.welbelio.zabano.domain.model

data class RulePackage(
    val description: String,
    val id: Int,
    val title: String
)
