/*
 * Holds one nullable integer for each of the six levels A1 through C2.
 */
package com.welbelio.zabano.domain.model

data class Difficulties(
    val A1: Int?,
    val A2: Int?,
    val B1: Int?,
    val B2: Int?,
    val C1: Int?,
    val C2: Int?
)
