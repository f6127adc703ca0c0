package com.welbelio.zabano.presentation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.R

/**
 * Shown where loading failed: the message and a retry button that calls onClick.
 */
@Composable
fun RefreshBtn(
    message: String = stringResource(id = R.string.failed_call),
    onClick: () -> Unit
) {
    // message defaults to the failed_call string, which is read from resources during composition.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(text = message, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        // The button stays enabled after a tap, so every tap calls onClick again. Callers must
        // cope with repeated retries.
        Button(onClick = onClick) {
            Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
            Text(text = stringResource(id = R.string.retry), modifier = Modifier.padding(start = 6.dp))
        }
    }
}
