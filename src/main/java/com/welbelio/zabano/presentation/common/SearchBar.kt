package com.welbelio.zabano.presentation.common

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction

/**
 * One-line search field showing text; every edit goes to onTextChange, and the search key or the
 * search icon calls onSearch. The hint is shown while the field is empty, or always when
 * shouldShowHint is true.
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    text: String,
    hint: String,
    shouldShowHint: Boolean,
    onTextChange: (String) -> Unit,
    onSearch: () -> Unit
) {
    // The placeholder lambda is passed only while it should show, and is null when shouldShowHint
    // is false and text is not empty. onSearch gets no text, so callers read the text from their
    // own state.
    OutlinedTextField(
        value = text,
        onValueChange = onTextChange,
        modifier = modifier,
        singleLine = true,
        placeholder = if (shouldShowHint || text.isEmpty()) ({ Text(text = hint) }) else null,
        trailingIcon = {
            IconButton(onClick = onSearch) { Icon(imageVector = Icons.Filled.Search, contentDescription = hint) }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch() })
    )
}
