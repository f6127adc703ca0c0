/*
 * Declares grammar and speech operations: a paged grammar list, plus suspend calls for grammar
 * lookup, text similarity, pronunciation, and comparing an audio file against target text.
 */
package com.welbelio.zabano.domain.repository.cms

import androidx.paging.PagingData

import com.welbelio.zabano.data.remote.dto.responses.GrammarCall
import com.welbelio.zabano.data.remote.dto.responses.SpeechCompare
import com.welbelio.zabano.domain.model.GrammarItem
import com.welbelio.zabano.domain.model.SpeechSimilarity

import java.io.File

import kotlinx.coroutines.flow.Flow

interface GrammarRepository {
    /**
     * Does not suspend; it returns a Flow that callers collect to receive paged items.
     */
    fun getGrammars(pageSize: String): Flow<PagingData<GrammarItem>>

    suspend fun getGrammer(text: String?): GrammarCall?
    suspend fun speechSimilarity(
        targetText: String?,
        voiceText: String?,
    ): SpeechSimilarity?
    suspend fun getTextPronunciation(
       text: String?,
        language: String?
    ): Any?

    suspend fun speechCompare(
        target_text: String?,
        audio_file: File?
    ): SpeechCompare?

}
