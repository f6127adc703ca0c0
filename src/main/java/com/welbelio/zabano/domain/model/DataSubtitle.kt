/*
 * Groups a subtitle_file string with its SubtitleLines.
 */
package com.welbelio.zabano.domain.model

data class DataSubtitle(
    val subtitle_file: String,
    val subtitle_lines: SubtitleLines
)
