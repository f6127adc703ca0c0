/*
 * Builds the shared frame for catalog screens from Compose Material 3 parts. CatalogLayout creates
 * the drawer state and a coroutine scope, then hands them with the caller's arguments to
 * CatalogLayoutContent. CatalogLayoutContent wraps a Scaffold in a modal drawer: the menu and
 * search buttons sit on top, the optional help and chat buttons float, and the caller's content
 * fills the rest. Navigation goes out as route strings through the single menuNavigation callback,
 * and the NavigateTo classes each bind it to one fixed route so they can serve as plain click
 * handlers.
 */
package com.welbelio.zabano.presentation.common.Layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.presentation.common.ChatServiceFab
import com.welbelio.zabano.presentation.common.HowToUseFab
import kotlinx.coroutines.CoroutineScope

@Composable
fun CatalogLayout(
    modifier: Modifier = Modifier,
    menuNavigation: (route: String) -> Unit,
    showChat: Boolean = false,
    show_help: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Remembered so the open or closed state survives recomposition; it starts closed, and this
    // one object drives both the drawer and the menu button.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // Opening a DrawerState is a suspend call, so the menu button's action is given this scope,
    // which is tied to the composition.
    val scope = rememberCoroutineScope()
    MaterialTheme(
        colorScheme = MaterialTheme.colorScheme
    ) {
        // Fills the screen with the theme background; it takes a fresh Modifier, so the caller's
        // modifier reaches only the content box further down.
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            CatalogLayoutContent(
                drawerState,
                menuNavigation,
                scope,
                modifier,
                showChat,
                show_help,
                content
            )
        }
    }
}

/**
 * The catalog screens' frame: the drawer (opened by the menu button), a top bar with the menu and
 * search buttons, the contact and help buttons when showChat / show_help are set, and the content.
 */
@Composable
fun CatalogLayoutContent(
    drawerState: DrawerState,
    menuNavigation: (route: String) -> Unit,
    scope: CoroutineScope,
    modifier: Modifier,
    showChat: Boolean,
    show_help: Boolean,
    content: @Composable () -> Unit,
) {
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = { ModalDrawerSheetContent(menuNavigation)() }
    ) {
        Scaffold(
            topBar = {
                Row(
                    modifier = Modifier.fillMaxWidth().statusBarsPadding(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(onClick = { OpenDrawerAction(scope, drawerState)() }, content = ComposableSingletonsCatalogLayoutKt.lambda_27)
                    // Search goes through the same menuNavigation callback as the drawer entries.
                    IconButton(onClick = { NavigateToSearchAction(menuNavigation)() }, content = ComposableSingletonsCatalogLayoutKt.lambda_28)
                }
            },
            floatingActionButton = {
                Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Help is placed first so it sits above chat, 8 dp apart; with both flags
                    // false the column is empty.
                    if (show_help) HowToUseFab(Modifier)
                    if (showChat) ChatServiceFab(Modifier)
                }
            }
        ) { padding ->
            Box(modifier = modifier.padding(padding).fillMaxSize()) {
                // The Box applies the caller's modifier first and then the Scaffold's padding, so
                // the content is laid out below the top bar rather than under it.
                content()
            }
        }
    }
}

/**
 * The drawer's entries; each sends its route to menuNavigation.
 */
@Composable
fun RtlDrawerBody(menuNavigation: (route: String) -> Unit) {
    // The scroll comes before the padding, so the 8 dp padding belongs to the scrolled content and
    // the list scrolls once the entries exceed the height.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(8.dp)
    ) {
        // Inside with, each lambda_N name resolves to a member of this object, and each pair
        // supplies one entry's label and icon.
        with(ComposableSingletonsCatalogLayoutKt) {
            DrawerEntry(lambda_1, lambda_2, NavigateToBookmark(menuNavigation))
            DrawerEntry(lambda_3, lambda_4, NavigateToCatalog(menuNavigation))
            DrawerEntry(lambda_5, lambda_6, NavigateToAnimation(menuNavigation))
            DrawerEntry(lambda_7, lambda_8, NavigateToAudioBook(menuNavigation))
            DrawerEntry(lambda_9, lambda_10, NavigateToMusicCatalog(menuNavigation))
            DrawerEntry(lambda_11, lambda_12, NavigateToFlashcardReview(menuNavigation))
            DrawerEntry(lambda_13, lambda_14, NavigateToReviewPractice(menuNavigation))
            DrawerEntry(lambda_15, lambda_16, NavigateToWordLearning(menuNavigation))
            DrawerEntry(lambda_17, lambda_18, NavigateToQuiz(menuNavigation))
            DrawerEntry(lambda_19, lambda_20, NavigateToDictionary(menuNavigation))
            DrawerEntry(lambda_21, lambda_22, NavigateToProfileWebview(menuNavigation))
            DrawerEntry(lambda_25, lambda_26, NavigateToResource(menuNavigation))
            // Entries appear in call order, so exit stays at the bottom after resource whatever
            // the lambda numbering.
            DrawerEntry(lambda_23, lambda_24, NavigateToExit(menuNavigation))
        }
    }
}

@Composable
private fun DrawerEntry(label: @Composable () -> Unit, icon: @Composable () -> Unit, onClick: () -> Unit) {
    // selected is always false, so no entry is highlighted as the current screen.
    NavigationDrawerItem(label = label, icon = icon, selected = false, onClick = onClick)
}
