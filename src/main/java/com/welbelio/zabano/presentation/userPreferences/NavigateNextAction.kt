/*
 * Wraps the view model's forward navigation as a no-argument callback.
 */
package com.welbelio.zabano.presentation.userPreferences

class NavigateNextAction(
    private val viewModel: UserPreferencesViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.navigateNext()
    }
}
