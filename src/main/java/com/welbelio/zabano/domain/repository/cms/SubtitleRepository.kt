/*
 * Fetches one subtitle by a non-null id; the result may be null.
 */
package com.welbelio.zabano.domain.repository.cms

import com.welbelio.zabano.domain.model.Subtitle

interface SubtitleRepository {
    suspend fun getSubtitle(subtitle_id: String): Subtitle?
}
