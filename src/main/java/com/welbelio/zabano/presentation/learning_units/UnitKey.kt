/*
 * Builds a lazy-list key for a unit by prefixing its id with "unit_".
 */
package com.welbelio.zabano.presentation.learning_units

import com.welbelio.zabano.domain.model.LearningUnit

object UnitKey : (LearningUnit) -> Any {
    override fun invoke(unit: LearningUnit): Any = "unit_${unit.id}"
}
