/*
 * Wraps the domain model SpeechSimilarity itself under data, rather than a response-specific type.
 */
package com.welbelio.zabano.data.remote.dto.responses

import com.welbelio.zabano.domain.model.SpeechSimilarity

data class SpeechSimilarityResponse(val data: SpeechSimilarity)
