/*
 * Lifecycle of a flashcard load: in progress, succeeded, or failed.
 */
package com.welbelio.zabano.presentation.flashcard_review

enum class UiState { Loading, Ready, Failed }
