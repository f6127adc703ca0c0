/*
 * Use case that sends a target text and an audio file to the grammar repository implementation and
 * returns its speech comparison response, a data-layer type, unchanged.
 */
package com.welbelio.zabano.domain.usecases.cms

import com.welbelio.zabano.data.remote.dto.responses.SpeechCompare
import com.welbelio.zabano.data.repository.GrammarRepositoryImpl

import java.io.File

import javax.inject.Inject

class GetSpeechCompare @Inject constructor(
    private val grammarRepositoryImpl: GrammarRepositoryImpl
) {
    suspend operator fun invoke(target_text: String?, audio_file: File?) : SpeechCompare? {
        return grammarRepositoryImpl.speechCompare(target_text, audio_file)
    }
}
