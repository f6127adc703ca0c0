/*
 * Use case that loads one learning unit's detail from the learning repository by its string id.
 */
package com.welbelio.zabano.domain.usecases.learning

import com.welbelio.zabano.domain.model.LearningUnit
import com.welbelio.zabano.domain.repository.LearningRepository
import javax.inject.Inject

class GetLearningUnit @Inject constructor(
    private val learningRepository: LearningRepository
) {
    /**
     * The repository's Result is returned as is; a successful Result may still hold a null unit.
     */
    suspend operator fun invoke(unitId: String): Result<LearningUnit?> {
        return learningRepository.getUnitDetail(unitId)
    }
}
