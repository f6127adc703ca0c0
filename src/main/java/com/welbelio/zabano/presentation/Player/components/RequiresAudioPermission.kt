/*
 * Gates the player's pronunciation-practice sheet behind the RECORD_AUDIO permission, then lets
 * the user record the current subtitle sentence and see a similarity score.
 * RequiresAudioPermission picks one of three things to show, in this order: a
 * pattern-congratulation screen, a permission dialog, or the bottom sheet holding
 * VoiceComparisonScreenOther. The dialog requests the permission first and sends the user to the
 * app's system settings only after a request gives no rationale. Inside the sheet,
 * VoiceComparisonScreenOther reads recording, loading and comparison results from the shared
 * PlayerViewModel and uses the 80% threshold to choose between practice options and moving to the
 * next subtitle.
 */
package com.welbelio.zabano.presentation.Player.components

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.welbelio.zabano.R
import com.welbelio.zabano.presentation.Player.PlayerViewModel
import com.welbelio.zabano.presentation.common.CustomButton
import com.welbelio.zabano.presentation.learning_patterns.components.CongratulationScreen
import com.welbelio.zabano.presentation.learning_plan.Chat.WordDetailsModal
import kotlinx.coroutines.launch

/**
 * Caller owns modalBottomSheetState; the sheet composes only while that state reports visible, so
 * showing it is done elsewhere by calling show() on the same state.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun RequiresAudioPermission(
    modalBottomSheetState: SheetState,
    viewModel: PlayerViewModel
    ){
    // Scope tied to this composition, needed because sheet hiding is a suspend call and cannot run
    // directly in a dismiss callback.
    val scope = rememberCoroutineScope()

    val audioPermissionState = rememberPermissionState(
        permission = Manifest.permission.RECORD_AUDIO,
    )

    // Collected only to read shadowingMode; a change to any field of playerState recomposes this
    // function.
    val playerState by viewModel.playerState.collectAsState()

    // Show congratulation screen if a pattern was just learned
    if (viewModel.showPatternCongratulation) {
        CongratulationScreen(
            onDismiss = { viewModel.dismissPatternCongratulation() }
        )
        // Early return means neither the permission dialog nor the sheet is composed while the
        // congratulation screen is up, even if the sheet state is visible.
        return
    }

    if (!audioPermissionState.status.isGranted) {
        // Permission not granted, show permission dialog
        val context = LocalContext.current as Activity
        // Remembered only while this branch stays in composition; once permission is granted and
        // the else branch runs, the flag is dropped.
        var permissionRequested by remember { mutableStateOf(false) }
        // Before the first request shouldShowRationale is false, so the first dialog shows the
        // longer second text; after one denial it is usually true, giving the shorter text.
        val textToShow = if (audioPermissionState.status.shouldShowRationale) {
            "برای تمرین تلفظ نیاز به دسترسی میکروفون میباشد"
        } else {
            "برای تمرین تلفظ نیاز به دسترسی میکروفون میباشد لطفا دسترسی دهید"
        }
        // The empty onDismissRequest keeps the dialog on screen for back presses and outside taps,
        // so the confirm button is the only way out.
        AlertDialog(
            onDismissRequest = {  },
            confirmButton = {
                TextButton(
                    onClick = {
                        if (permissionRequested && !audioPermissionState.status.shouldShowRationale) {
                            // Reached when a request was already made this session and the system
                            // still gives no rationale, which is the case where
                            // launchPermissionRequest shows no system prompt, so app settings are
                            // opened instead.
                            OpenSetting(context)
                        } else {
                            audioPermissionState.launchPermissionRequest()
                            // Set after launching so the next tap can tell a first request from a
                            // repeat one.
                            permissionRequested = true
                        }
                    }
                ) {
                    ConfirmButtonText(text = textToShow)
                }
            },

            )
    } else {
        if (modalBottomSheetState.isVisible) {
            ModalBottomSheet(
                onDismissRequest = {
                    scope.launch {
                        // Dismissal by swipe or outside tap goes through the view model helper
                        // instead of only hiding the sheet, so shadowing state can be updated
                        // along with it.
                        modalBottomSheetState.hideShadowingSheet(viewModel)
                    }

                },
                sheetState = modalBottomSheetState,
                containerColor = MaterialTheme.colorScheme.background
            ) {
                // The switch is composed only while shadowingMode is true, so it always starts
                // checked and a user tap passes false to onShadowingModeChanged.
                if (playerState.shadowingMode) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "خاموش کردن حالت شدویینگ",
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Switch(
                            checked = playerState.shadowingMode,
                            onCheckedChange = {
                                onShadowingModeChanged(
                                    scope,
                                    modalBottomSheetState,
                                    viewModel,
                                    it
                                )
                            },
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = MaterialTheme.colorScheme.primary,
                                checkedTrackColor = MaterialTheme.colorScheme.primaryContainer,
                                uncheckedThumbColor = MaterialTheme.colorScheme.secondary,
                                uncheckedTrackColor = MaterialTheme.colorScheme.secondaryContainer
                            )
                        )
                    }
                }

                VoiceComparisonScreenOther(viewModel)
            }
        }

    }

}

/**
 * Builds the settings intent from the app's own package name via a package: URI, so it opens this
 * app's details page; it needs an Activity because it is started without adding a new-task flag.
 */
fun OpenSetting(context: Activity) {
    context.startActivity(
        Intent(
            "android.settings.APPLICATION_DETAILS_SETTINGS",
            Uri.fromParts("package", context.packageName, null)
        )
    )
}


/**
 * Local UI state here (isRecording, the word-details sheet) is remembered per composition, so it
 * resets each time the parent sheet removes and re-adds this screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VoiceComparisonScreenOther(
    viewModel: PlayerViewModel
) {
    val context = LocalContext.current
    val state by viewModel.playerState.collectAsState()
    val currentSubtitle = viewModel.getCurrentSubtitle()
    // Rebuilds the sentence by joining the words' text with single spaces; with no current
    // subtitle, or no sentence or words, it falls back to an empty string.
    val targetSentence =  currentSubtitle?.sentence?.words?.joinToString(" ") { it.text } ?: ""
    var isRecording by remember { mutableStateOf(false) }
    val modalBottomSheetStateWordDetails = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Reads .value on the wrapped object at each use below, so the button labels, progress
    // indicator and result block all follow the view model's loading flag.
    val isLoadingComparison by remember { derivedStateOf { viewModel.isloadedSpeechCompare } }
    // Read once per recomposition; the result block below uses this snapshot.
    val speechCompare = viewModel.speechCompareResult.value
    // isRecording is tracked only here, not taken from the view model, so the label and the
    // pronunciation button follow taps on this button.
    val onStartStopRecording= {
        if (isRecording) {
            viewModel.stopRecording()
            isRecording = false
        } else {
            viewModel.startRecording(context = context)
            isRecording = true
        }
    }
    // The word-details sheet gets the whole target sentence as its word and is composed only after
    // the show-me button makes its state visible.
    if (modalBottomSheetStateWordDetails.isVisible) {
        WordDetailsModal(
            word =targetSentence,
            modalBottomSheetState = modalBottomSheetStateWordDetails
        )
    }


    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "برای شروع ، روی دکمه تلفظ کن بزن",
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = targetSentence,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Label priority is recording, then loading, then idle; the button is disabled only
            // while a comparison is loading, so a recording can always be stopped.
            CustomButton(
                modifier = Modifier.width(260.dp),
                text = if (isRecording) "دارم میشنوم"
                else if (isLoadingComparison.value) "صبرکنید"
                else "تلفظ کن",
                isEnabled = !isLoadingComparison.value,
                onClick = { onStartStopRecording() }
            )
            Spacer(Modifier.width(5.dp))

            // Playback of the sentence is blocked while recording or while a comparison loads.
            CustomButton(
                modifier = Modifier.width(50.dp),
                text = "",
                backgroundColor = Color.White,
                iconRes = R.drawable.sound_icon,
                isEnabled = !isRecording && !isLoadingComparison.value,
                onClick ={viewModel.getPronunciation(targetSentence)}
            )
        }

        Spacer(modifier = Modifier.height(16.dp))


        if (isLoadingComparison.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(40.dp),
                color = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "در حال تحلیل تلفظ شما...",
                style = MaterialTheme.typography.bodyMedium
            )
        }

        // Results appear only once loading ends and the explanation is non-empty; a null or empty
        // explanation hides the score too.
        if (speechCompare.data.explanation?.isNotEmpty() == true && !isLoadingComparison.value) {
        Spacer(modifier = Modifier.height(16.dp))
            // Forces right-to-left layout so the score and explanation text lay out correctly.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // toInt() truncates toward zero, so 87.9 is shown as 87%.
                    Text(
                        text ="دقت تلفظ: ${speechCompare.data.similarity_percentage.toInt()}%",
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = speechCompare.data.explanation,
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            Spacer(modifier = Modifier.height(4.dp))
            // Uses the truncated score, e.g. 79.9 becomes 79, which falls below 80 and shows the
            // practice hint.
            if (speechCompare.data.similarity_percentage.toInt() < 80) {
                Row (
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "اگر احساس میکنی تلفظش  سخته بیا توی فیلم های دیگه مشابه این جمله رو ببین و" +
                                " فلشکارت بساز، تا " +
                                "استاد بشی توی تلفظش",
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.bodySmall
                    )
                }


                Spacer(modifier = Modifier.height(6.dp))
            }

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
            // Same truncated test as the hint above, so the hint and the two-button row always
            // appear together; 80.0 and above get the single next button.
            if (speechCompare.data.similarity_percentage.toInt() < 80) {

                    CustomButton(
                        modifier = Modifier.width(100.dp),
                        text = "نشونم بده",
                        onClick = {
                            scope.launch {
                                // show() suspends while the sheet animates, so it is launched on
                                // the remembered scope rather than called directly in onClick.
                                modalBottomSheetStateWordDetails.show()
                            }
                        }
                    )

                    Spacer(modifier = Modifier.width(6.dp))
                    // Skips to the next subtitle without requiring a passing score.
                    CustomButton(
                        modifier = Modifier.width(100.dp),
                        text = "رد کن بره فعلا",
                        onClick = {  viewModel.goToNextSubtitle()  }
                    )
                } else {
                    // Shown only when the truncated score is 80 or more.
                    CustomButton(
                        modifier = Modifier.width(200.dp),
                        text = "بعدی",
                        isEnabled = speechCompare.data.similarity_percentage >= 80,
                    onClick = {
                    viewModel.goToNextSubtitle()
                    }
                    )
                }
            }
        }
    }
}
