/*
 * Describes one bottom navigation entry: its drawable icon, label, enabled flag and an optional
 * icon for the disabled state.
 */
package com.welbelio.zabano.presentation.catalog.catalogNavigator

import androidx.annotation.DrawableRes

data class BottomNavigationItem(
    @DrawableRes val icon: Int,
    val text: String,
    val enabled:Boolean=true,
    @DrawableRes val disabledIcon: Int ?= null
)
