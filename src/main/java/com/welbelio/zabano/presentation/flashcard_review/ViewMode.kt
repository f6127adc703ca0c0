/*
 * Modes the review screen switches between; selecting an episode sets Explore.
 */
package com.welbelio.zabano.presentation.flashcard_review

enum class ViewMode { BoxSelect, Review, Explore }
