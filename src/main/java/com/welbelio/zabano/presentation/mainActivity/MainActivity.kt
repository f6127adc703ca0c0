package com.welbelio.zabano.presentation.mainActivity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.welbelio.zabano.data.remote.dto.responses.VersionResponse
import com.welbelio.zabano.presentation.navgraph.NavGraph
import com.welbelio.zabano.ui.theme.DarkColorScheme
import com.welbelio.zabano.ui.theme.LightColorScheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * The app's only activity: shows NavGraph from the start MainViewModel derives, the offline dialog
 * while there is no connection, and a forced-update dialog when the server no longer supports this
 * version.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    private val mainViewModel: MainViewModel by viewModels()
    private val versionCheckViewModel: VersionCheckViewModel by viewModels()

    /** When the activity last became visible, for the time reported on stop. */
    private var startedAt = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme(colorScheme = if (isSystemInDarkTheme()) DarkColorScheme else LightColorScheme) {
                val appState = rememberMainAppState()
                Surface(modifier = Modifier.fillMaxSize()) {
                    mainViewModel.startDestination?.let { start ->
                        // A new start builds a new graph with a fresh back stack, so a login or a
                        // logout lands on the screen that belongs to it.
                        key(start) { NavGraph(startDestination = start) }
                    }
                }
                if (!appState.isOnline()) {
                    OfflineDialog(onRetry = appState::refreshOnline)
                }
                versionCheckViewModel.version?.takeIf { it.is_force }?.let { ForceUpdateDialog(it) }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        startedAt = SystemClock.elapsedRealtime()
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.updateActivity((SystemClock.elapsedRealtime() - startedAt) / 1000)
    }
}

/**
 * Cannot be dismissed: the only way on is the update, which opens the download link.
 */
@Composable
private fun ForceUpdateDialog(version: VersionResponse) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = {
                version.download_url?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            }) { Text("Update") }
        },
        text = { Text(text = version.message) }
    )
}
