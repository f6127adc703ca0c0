package com.welbelio.zabano.presentation.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.R

/**
 * Phone number field with a leading icon; the caller holds the text (textState) and gets every
 * edit through onTextChanged.
 */
@Composable
fun TextInputWithIcon(
    hint: String,
    @DrawableRes icon: Int,
    textState: String,
    onTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The phone keyboard only changes which keys are shown. Nothing here filters the text, so
    // onTextChanged gets whatever is typed or pasted.
    OutlinedTextField(
        value = textState,
        onValueChange = onTextChanged,
        modifier = modifier.fillMaxWidth(),
        singleLine = true,
        placeholder = { Text(text = hint) },
        leadingIcon = { Icon(painter = painterResource(id = icon), contentDescription = null, modifier = Modifier.size(20.dp)) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
    )
}

/**
 * Password field with a leading icon and a trailing icon that shows or hides the password:
 * iconPathTrailing1 while hidden, iconPathTrailing2 while shown.
 */
@Composable
fun TextInputPasswordWithTrailingAndLeadingIcon(
    hint: String,
    @DrawableRes iconPathLeading: Int,
    @DrawableRes iconPathTrailing1: Int,
    @DrawableRes iconPathTrailing2: Int,
    password: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Visibility belongs to each field and starts hidden. It survives recomposition but resets
    // when the field leaves the composition.
    var visible by remember { mutableStateOf(false) }
    // PasswordVisualTransformation masks only what is drawn. password and onValueChange still
    // carry the real text.
    OutlinedTextField(
        value = password,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        singleLine = true,
        placeholder = { Text(text = hint) },
        leadingIcon = { Icon(painter = painterResource(id = iconPathLeading), contentDescription = null, modifier = Modifier.size(20.dp)) },
        trailingIcon = {
            IconButton(onClick = { visible = !visible }) {
                // iconPathTrailing1 shows while the text is masked and iconPathTrailing2 while it
                // is visible.
                Icon(
                    painter = painterResource(id = if (visible) iconPathTrailing2 else iconPathTrailing1),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
        },
        visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
    )
}

/**
 * The repeat-password field: a leading icon and the same show/hide toggle as the password field.
 */
@Composable
fun TextInputConfirmPasswordWithTrailing(
    hint: String,
    @DrawableRes iconPathLeading: Int,
    password: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // eye_icon is shown while the text is hidden and open_eye while it is visible. The field keeps
    // its own visibility state, separate from the password field's.
    TextInputPasswordWithTrailingAndLeadingIcon(
        hint, iconPathLeading, R.drawable.eye_icon, R.drawable.open_eye, password, onValueChange, modifier
    )
}
