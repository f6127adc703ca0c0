package com.welbelio.zabano.presentation.flashcard_review

/**
 * Toggles the expanded state of the episode search dropdown.
 */
internal class ExpandToggleAction(
    private val onExpandedChange: (Boolean) -> Unit,
    private val isExpanded: Boolean
) : () -> Unit {
    override fun invoke() {
        // Sends the opposite of the state captured at creation, so a stale instance would send an
        // outdated value.
        onExpandedChange(!isExpanded)
    }
}
