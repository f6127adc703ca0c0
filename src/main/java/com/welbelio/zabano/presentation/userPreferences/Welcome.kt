/*
 * Shows the greeting and a single-line text field bound to referral_code. Every keystroke goes to
 * updateReferalCode, and the field shows whatever value the caller passes back.
 */
package com.welbelio.zabano.presentation.userPreferences

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.R

/**
 * First step of the preferences: the greeting and an optional referral code, kept in the view
 * model as it is typed.
 */
@Composable
fun Welcome(viewModel: UserPreferencesViewModel, referral_code: String?) {
    Text(
        text = stringResource(R.string.welcome),
        color = MaterialTheme.colorScheme.onBackground,
        style = MaterialTheme.typography.titleLarge
    )
    Spacer(Modifier.height(12.dp))
    OutlinedTextField(
        value = referral_code.orEmpty(),
        onValueChange = { viewModel.updateReferalCode(it) },
        label = { Text("کد معرف (اختیاری)") },
        singleLine = true,
        modifier = Modifier.fillMaxWidth()
    )
}
