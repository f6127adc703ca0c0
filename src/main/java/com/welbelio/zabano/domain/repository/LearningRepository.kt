package com.welbelio.zabano.domain.repository

import com.welbelio.zabano.domain.model.LearningActivity
import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.domain.model.LearningUnit

/**
 * Learning content: units, their activities, and the patterns inside each activity.
 */
interface LearningRepository {

    /** All learning units. */
    suspend fun getLearningUnits(): Result<List<LearningUnit>>

    /** Full detail of a single unit. */
    suspend fun getUnitDetail(unitId: String): Result<LearningUnit?>

    /** Get the activities for a unit. */
    suspend fun getLearningActivities(unitId: String): Result<List<LearningActivity>>

    /** Get all patterns for an activity. */
    suspend fun getLearningPatterns(activityId: String): Result<List<LearningPattern>>

    /** Update the user's progress for a pattern. */
    suspend fun updateUserPatternProgress(patternId: Int): Result<Unit>
}
