/*
 * Wraps the ordered list of timed sentence items that make up a subtitle.
 */
package com.welbelio.zabano.domain.model

data class SubtitleLines(
    val subtitle: List<SubtitleItem>
)
