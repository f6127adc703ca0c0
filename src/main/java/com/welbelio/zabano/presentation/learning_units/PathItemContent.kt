/*
 * Draws one learning unit as a node on a zigzag path inside a lazy list. The node's position comes
 * from the unit's index in filteredUnits, and its connector is aimed at the next node's position.
 * Clicking opens the unit unless it is locked and the user has no subscription, in which case
 * onLockedUnit runs.
 */
package com.welbelio.zabano.presentation.learning_units

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.welbelio.zabano.domain.model.LearningUnit
import com.welbelio.zabano.domain.model.WhoAmI

class PathItemContent(
    private val items: List<Any?>,
    private val filteredUnits: List<LearningUnit>,
    private val whoAmI: WhoAmI?,
    private val onUnitClick: (String) -> Unit,
    private val onLockedUnit: () -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, i: Int) {
        val unit = items[i] as LearningUnit
        // indexOf matches by equals. If the unit is absent it returns -1, and -1 % 4 is -1, which
        // selects LEFT.
        val index = filteredUnits.indexOf(unit)
        // Nodes zigzag along the path in a repeating four-step pattern
        val currentPosition = when (index % 4) {
            0 -> PathPosition.CENTER
            1 -> PathPosition.RIGHT
            2 -> PathPosition.CENTER
            else -> PathPosition.LEFT
        }
        // The last unit draws no connector, so its next position defaults to CENTER. For example,
        // index 3 of 5 is LEFT and points to CENTER.
        val nextPosition = if (index < filteredUnits.size - 1) {
            when ((index + 1) % 4) {
                0 -> PathPosition.CENTER
                1 -> PathPosition.RIGHT
                2 -> PathPosition.CENTER
                else -> PathPosition.LEFT
            }
        } else PathPosition.CENTER

        PathNode(
            unit = unit,
            position = currentPosition,
            showConnector = index < filteredUnits.size - 1,
            whoAmi = whoAmI,
            nextPosition = nextPosition,
            onClick = {
                if (unit.is_locked) {
                    if (whoAmI?.has_subscription == true) onUnitClick(unit.id.toString())
                    else onLockedUnit()
                } else onUnitClick(unit.id.toString())
            }
        )
    }
}
