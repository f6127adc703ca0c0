/*
 * Builds the one-time-code step of login as Compose UI on top of LoginViewModel: a right-to-left
 * row of six code boxes, an edit link, a two-minute countdown and a continue button. Typed text
 * goes to model.updateOtp, and the boxes redraw from model.otp, which is held in a remembered
 * pinValues state that OtpScreen owns and OtpScreenRtlContent writes. The edit link and the
 * countdown reaching zero both call model.updateUi("login"), while the continue button calls
 * model.requestVerifyLogin. model.isLoading swaps the button for a spinner, and a non-empty
 * model.error is shown beneath them.
 */
package com.selrelia.app.ui.components.screens

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.CompositionLocalProvider
import androidx.hilt.navigation.compose.hiltViewModel

import com.welbelio.zabano.presentation.common.CustomButton
import com.welbelio.zabano.presentation.common.Layouts.LoginLayout
import com.welbelio.zabano.presentation.common.Logo
import com.welbelio.zabano.presentation.login.LoginViewModel

import kotlinx.coroutines.delay

@Composable
fun OtpScreen(model: LoginViewModel = hiltViewModel()) {
    var focusRequesters = List(6) { FocusRequester() }


    // Remembered so the entered code survives recomposition; OtpScreen only hands it down, and
    // only the text field's change handler writes it.
    val pinValues = remember { mutableStateOf("") }

    LoginLayout {

        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Logo(Modifier)
            Spacer(modifier = Modifier.height(25.dp))
            // Forces right-to-left layout for the code row, so the first digit lands in the
            // rightmost box and later digits fill leftward.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                OtpScreenRtlContent(pinValues, model)
            }

            Spacer(modifier = Modifier.height(15.dp))

            Row(
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
            // The whole icon-and-label row is the click target, not just the text.
            Row(
                modifier = Modifier.clickable(onClick = {
                    OtpScreenOnEditClick(model)
                }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    imageVector = Icons.Filled.Edit,
                    contentDescription = "ایکون اصلاح",
                    modifier = Modifier
                        .width(18.dp)
                        .height(18.dp)
                        .padding(end = 5.dp),
                    tint = Color.White
                )

                Text(
                    text = stringResource(id = com.welbelio.zabano.R.string.edit_phone),
                    style = MaterialTheme.typography.titleMedium
                )
            }

                // With weight 1 each, this spacer and the timer split whatever width the row has
                // left over equally.
                Spacer(modifier = Modifier.weight(1f))

                CountdownTimer(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    model
                )

            }

            Spacer(modifier = Modifier.height(15.dp))

            // The button and the spinner below are exclusive, since exactly one shows depending on
            // model.isLoading; the button is enabled only while model.checkOtp() returns true.
            if (!model.isLoading) {
                CustomButton(
                    modifier = Modifier.defaultMinSize(minWidth = 280.dp),
                    text = stringResource(id = com.welbelio.zabano.R.string.continue_btn),
                    onClick = { OtpScreenOnContinueClick(model) },
                    isEnabled = model.checkOtp()
                )
            }

            Spacer(modifier = Modifier.height(2.dp))

            if (model.isLoading) {
                CircularProgressIndicator(
                    color = MaterialTheme.colorScheme.secondary,
                    trackColor = MaterialTheme.colorScheme.surfaceVariant,
                )
            }

            // Shown only when the message is non-empty, clipped to one line with an ellipsis.
            if (model.error.isNotEmpty()) {
                Text(
                    text = model.error,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(color = MaterialTheme.colorScheme.primary)
                )
            }


        }
    }
}
@Composable
fun CountdownTimer(modifier: Modifier, viewModel: LoginViewModel) {
    // Counted in seconds, so the timer starts at 2:00.
    val initialTime = 120
    // Remembered, so the count restarts from 120 only when this timer leaves and re-enters
    // composition.
    val timeLeft = remember { mutableStateOf(initialTime) }

    // The effect is keyed on the current count, so each decrement makes the next recomposition
    // cancel this coroutine, usually while it sits in delay, and launch a fresh one that waits
    // another second; the net result is one tick per second. When the count reaches 0,
    // updateUi("login") runs once and the loop ends without delaying, and the effect relaunched
    // for key 0 does nothing.
    LaunchedEffect(timeLeft.value) {
        if (timeLeft.value > 0) {
            delay(1000)
            while (timeLeft.value > 0) {
                timeLeft.value--
                if (timeLeft.value == 0) {
                    viewModel.updateUi("login")
                }
                if (timeLeft.value > 0) {
                    delay(1000)
                }
            }
        }
    }

    // For example, 75 seconds gives 1 and 15, shown as "1:15", and 5 seconds gives "0:05" thanks
    // to the zero padding.
    val minutes = timeLeft.value / 60
    val seconds = timeLeft.value % 60

    Text(
        text = "$minutes:${seconds.toString().padStart(2, '0')}",
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * Title and the six code boxes over one text field; every edit goes through the view model, which
 * keeps digits only, and the boxes show what it kept.
 */
@Composable
fun OtpScreenRtlContent(pinValues: MutableState<String>, model: LoginViewModel) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(id = com.welbelio.zabano.R.string.otp),
            style = MaterialTheme.typography.titleLarge
        )
        Text(
            text = stringResource(id = com.welbelio.zabano.R.string.otp_intro),
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(15.dp))
        BasicTextField(
            value = pinValues.value,
            onValueChange = { value ->
                if (value.length <= 6) {
                    model.updateOtp(value)
                    // Must run after updateOtp, since it reads the value that call just stored.
                    pinValues.value = model.otp
                }
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            decorationBox = {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // getOrNull gives null past the end of the code, so with "123" boxes 0 to 2
                    // show digits and boxes 3 to 5 stay blank.
                    repeat(6) { index ->
                        Box(
                            modifier = Modifier
                                .size(40.dp)
                                .border(1.dp, MaterialTheme.colorScheme.onBackground, RoundedCornerShape(8.dp)),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = pinValues.value.getOrNull(index)?.toString() ?: "",
                                style = MaterialTheme.typography.titleLarge
                            )
                        }
                    }
                }
            }
        )
    }
}

/**
 * Back to the phone step, to enter another number.
 */
fun OtpScreenOnEditClick(model: LoginViewModel) {
    // The same call CountdownTimer makes when its count reaches zero.
    model.updateUi("login")
}

fun OtpScreenOnContinueClick(model: LoginViewModel) {
    // Reached only from the continue button, which exists only while model.isLoading is false.
    model.requestVerifyLogin()
}
