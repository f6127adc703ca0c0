/*
 * Fetches a Statistics object from the concrete flash card repository with no arguments, returning
 * null whenever the repository returns null.
 */
package com.welbelio.zabano.domain.usecases.education

import com.welbelio.zabano.data.remote.dto.responses.Statistics
import com.welbelio.zabano.data.repository.FlashCardRepositoryImpl
import javax.inject.Inject

class GetStatistics @Inject constructor(val flashCardRepositoryImpl: FlashCardRepositoryImpl) {
    suspend operator fun invoke(): Statistics? {
        return flashCardRepositoryImpl.getStatistics()
    }
}
