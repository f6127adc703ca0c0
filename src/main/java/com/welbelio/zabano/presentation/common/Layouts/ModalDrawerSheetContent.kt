package com.welbelio.zabano.presentation.common.Layouts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

class ModalDrawerSheetContent(
    private val menuNavigation: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        ModalDrawerSheet(
            drawerContainerColor = MaterialTheme.colorScheme.background.copy(alpha = 0.7F),
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .fillMaxHeight()
        ) {
            // Forces right-to-left layout only for the drawer body, so its items mirror regardless
            // of the device locale; content outside this provider keeps the ambient direction.
            // The body holds two menus, half the height each: the entries (with exit) and the
            // grouped menu (CatalogLayoutContent), which alone leads to the conversations and the
            // learning plan.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                Box(modifier = Modifier.weight(1f)) { RtlDrawerBody(menuNavigation) }
                Box(modifier = Modifier.weight(1f)) { CatalogLayoutContent(menuNavigation)() }
            }
        }
    }
}
