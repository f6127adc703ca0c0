/*
 * Collects the home state, so the button and the list redraw when the language list or the user's
 * preference changes; only the open flag lives here.
 */
package com.welbelio.zabano.presentation.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * The learning language: shows the user's preferred language and lists the available ones;
 * choosing one calls changeLanguage.
 */
@Composable
fun LanguageDropdownMenu(homeViewModel: HomeViewModel) {
    val state by homeViewModel.homeState.collectAsState()
    var expanded by remember { mutableStateOf(false) }
    // A null language list is shown as an empty menu and does not fail.
    val languages = state.languages.orEmpty()
    val currentId = state.whoAmI?.userpreference?.preferred_language
    // current stays null when the user, the preference or the id is missing, or when the id
    // matches no listed language; the button then shows no flag and an empty name.
    val current = languages.firstOrNull { it.id == currentId }
    Box {
        TextButton(onClick = { expanded = true }) {
            current?.let { AsyncImage(model = it.icon, contentDescription = null, modifier = Modifier.size(24.dp)) }
            Text(text = current?.name ?: "")
            Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Items keep the order of state.languages. A choice closes the menu before asking the
            // view model to switch, and choosing the current language still calls changeLanguage.
            languages.forEach { language ->
                DropdownMenuItem(
                    text = { Text(text = language.name) },
                    leadingIcon = { AsyncImage(model = language.icon, contentDescription = null, modifier = Modifier.size(24.dp)) },
                    onClick = {
                        expanded = false
                        homeViewModel.changeLanguage(language.id)
                    }
                )
            }
        }
    }
}
