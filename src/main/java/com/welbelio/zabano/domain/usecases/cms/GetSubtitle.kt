/*
 * Use case that fetches a subtitle by id through the subtitle repository implementation, where
 * unlike the other lookups here the id is non-null.
 */
package com.welbelio.zabano.domain.usecases.cms

import com.welbelio.zabano.data.repository.SubtitleRepositoryImpl
import com.welbelio.zabano.domain.model.Subtitle

import javax.inject.Inject

class GetSubtitle @Inject constructor(
    private val subtitleRepositoryImpl: SubtitleRepositoryImpl
) {
    suspend operator fun invoke(subtitle_id: String) : Subtitle?{
        return subtitleRepositoryImpl.getSubtitle(subtitle_id)
    }
}
