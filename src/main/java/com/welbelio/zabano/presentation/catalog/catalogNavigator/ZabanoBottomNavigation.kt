package com.welbelio.zabano.presentation.catalog.catalogNavigator

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/**
 * Bottom bar of the catalog; onItemClick gets the index of the tapped item in items. Nothing is
 * drawn while visible is false.
 */
@Composable
fun ZabanoBottomNavigation(
    items: List<BottomNavigationItem>,
    selectedIndex: Int,
    visible: Boolean,
    onItemClick: (Int) -> Unit
) {
    // Returning early emits nothing at all, not even an empty bar.
    if (!visible) return
    NavigationBar {
        // Selection goes by index, so a selectedIndex outside items highlights no item. A disabled
        // item shows disabledIcon, or its own icon when disabledIcon is null.
        items.forEachIndexed { index, item ->
            NavigationBarItem(
                selected = index == selectedIndex,
                onClick = { onItemClick(index) },
                enabled = item.enabled,
                icon = {
                    Icon(
                        painter = painterResource(id = if (item.enabled) item.icon else item.disabledIcon ?: item.icon),
                        contentDescription = item.text
                    )
                },
                label = { Text(text = item.text) }
            )
        }
    }
}
