/*
 * Orders learning units by ascending order_by_level.
 */
package com.welbelio.zabano.presentation.learning_units

import com.welbelio.zabano.domain.model.LearningUnit

class LearningUnitOrderComparator<T>: Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // The casts throw ClassCastException if either element is not a LearningUnit.
        return compareValues(
            (a as LearningUnit).order_by_level,
            (b as LearningUnit).order_by_level
        )
    }
}
