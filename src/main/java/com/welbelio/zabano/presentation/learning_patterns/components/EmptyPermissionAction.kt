/*
 * No-op callback for any place that expects a () -> Unit action.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

internal object EmptyPermissionAction : () -> Unit {
    override fun invoke() = Unit
}
