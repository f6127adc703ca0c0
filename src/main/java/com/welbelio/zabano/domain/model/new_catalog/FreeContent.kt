/*
 * Same properties as Content, except that none of them is nullable here.
 */
package com.welbelio.zabano.domain.model.new_catalog

data class FreeContent(
    val accent: Int,
    val content_owner: String,
    val content_type: String,
    val difficulty: Int,
    val duration: Int,
    val id: Int,
    val image: String,
    val slug: String,
    val title: String
)
