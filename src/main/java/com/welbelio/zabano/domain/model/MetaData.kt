/*
 * Data class whose only property is a non-null file name string.
 */
package com.welbelio.zabano.domain.model

data class MetaData(
    val fileName: String,
)
