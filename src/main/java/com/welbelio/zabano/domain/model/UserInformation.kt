/*
 * Holds a user's name, age as text and interest topics, each of which may be null.
 */
package com.welbelio.zabano.domain.model

data class UserInformation(
    val name: String?,
    val age: String?,
    val interest_topics: List<String>?
)
