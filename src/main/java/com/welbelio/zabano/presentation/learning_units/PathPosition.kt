/*
 * Three horizontal placements: left, center and right.
 */
package com.welbelio.zabano.presentation.learning_units

enum class PathPosition {
    LEFT, CENTER, RIGHT
}
