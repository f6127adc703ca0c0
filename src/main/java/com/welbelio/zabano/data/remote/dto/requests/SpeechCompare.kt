/*
 * Pairs non-null target_text with a java.io.File, which holds only a path and not the file's
 * contents.
 */
package com.welbelio.zabano.data.remote.dto.requests

import java.io.File

data class SpeechCompare (
    val target_text: String,
    val voice_file: File,
)
