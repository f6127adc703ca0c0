/*
 * Renders the login form: a phone field, a continue button, a Google one-tap button, a progress
 * spinner, an error line and a tappable terms notice. Typing goes through
 * viewModel.updateUserMobile, continue calls requestFirstStepLogin, and the Google button opens
 * the one-tap dialog, whose token is passed to gmailLogin. viewModel.isLoading is shared state: it
 * is set here before the dialog opens, reset here on dismissal, and decides whether the buttons or
 * the spinner are shown.
 */
package com.welbelio.zabano.presentation.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.welbelio.zabano.R
import com.welbelio.zabano.presentation.common.CustomButton
import com.welbelio.zabano.presentation.common.Layouts.LoginLayout
import com.welbelio.zabano.presentation.common.Logo
import com.welbelio.zabano.presentation.common.TextInputWithIcon
import com.stevdzasan.onetap.OneTapSignInWithGoogle
import com.stevdzasan.onetap.rememberOneTapSignInState
import kotlinx.coroutines.launch

/**
 * viewModel defaults to the Hilt-scoped instance. navigator is invoked only when the linked span
 * of the terms text is tapped.
 */
@Composable
fun LoginScreen(
    viewModel: LoginViewModel = hiltViewModel(),
    navigator: () -> Unit
) {
    // Coroutines launched here are cancelled when LoginScreen leaves the composition, so a pending
    // gmailLogin call does not outlive the screen.
    val scope = rememberCoroutineScope()
    // The state survives recomposition. Calling open() on it is what makes the one-tap dialog
    // appear.
    val googleState = rememberOneTapSignInState()

    // The one-tap host draws nothing by itself and only reacts to googleState. The dismissal
    // callback clears isLoading so that both buttons reappear; without it, the spinner would stay
    // after the user cancels.
    OneTapSignInWithGoogle(
        state = googleState,
        clientId = "YOUR_CLIENT_ID.apps.googleusercontent.com",
        onTokenIdReceived = { tokenId ->
            scope.launch {
                // The call runs inside a coroutine launched from scope rather than directly in the
                // token callback.
                viewModel.gmailLogin(tokenId)
            }
        },
        onDialogDismissed = { message ->
            viewModel.isLoading = false
        }
    )

    LoginLayout() {
      // Vertical scrolling keeps the lower controls reachable when the content is taller than the
      // screen, for example while the keyboard is open.
      Column(
        modifier = Modifier.padding(10.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        Logo(Modifier)

        Text(
            text = stringResource(R.string.welcome),
            style = MaterialTheme.typography.titleLarge
        )

        Text(
            text = stringResource(R.string.enter_your_number),
            style = MaterialTheme.typography.titleMedium
        )

        val fontSize = 12.sp
        // End alignment applies to the input field, while the label below overrides it with Start.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            Spacer(Modifier.height(45.dp))
            // The label has a fixed 58×16 dp box, so longer translations of R.string.phone may be
            // clipped.
            Text(
                text = stringResource(R.string.phone),
                modifier = Modifier
                    .width(58.dp)
                    .height(16.dp)
                    .align(Alignment.Start),
                style = MaterialTheme.typography.bodySmall.copy(
                    fontSize = fontSize
                )
            )
            Spacer(Modifier.height(10.dp))
            // The field reads viewModel.mobile, and every edit goes back through updateUserMobile,
            // so the view model holds the only copy of the number.
            TextInputWithIcon(
                hint = "مثلا 09121234567",
                icon = R.drawable.mobile_icon,
                textState = viewModel.mobile,
                onTextChanged = { newText ->
                    viewModel.updateUserMobile(newText)
                }
            )
        }

        Spacer(Modifier.height(15.dp))

        // The buttons and the spinner are mutually exclusive. While isLoading is true, neither
        // login action can be triggered a second time.
        if (!viewModel.isLoading) {
            CustomButton(
                modifier = Modifier.width(280.dp),
                text = stringResource(R.string.continue_btn),
                onClick = {
                    viewModel.requestFirstStepLogin()
                }
            )

            Spacer(modifier = Modifier.height(10.dp))

            // The Google button is always laid out left-to-right
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // isLoading is set before open(), which removes this button on the next
                // recomposition, so the dialog cannot be requested twice.
                CustomButton(
                    modifier = Modifier.width(280.dp),
                    text = "ورود با گوگل",
                    backgroundColor = MaterialTheme.colorScheme.background,
                    textColor = MaterialTheme.colorScheme.onBackground,
                    trailingIconId = R.drawable.google,
                    onClick = {
                        viewModel.isLoading = true
                        googleState.open()
                    }
                )
            }
        }
        Spacer(Modifier.height(2.dp))
        if (viewModel.isLoading) {
            CircularProgressIndicator(
                color = MaterialTheme.colorScheme.secondary,
                trackColor = MaterialTheme.colorScheme.surfaceVariant,
            )
        }
        // The error line appears only when the string is non-empty. It is limited to one
        // ellipsized line so that long messages do not push the terms text down.
        if (viewModel.error.isNotEmpty()) {
            Text(
                text = viewModel.error,
                style = TextStyle(color = MaterialTheme.colorScheme.primary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        Spacer(Modifier.height(16.dp))


        // The "URL" annotation covers only the underlined middle phrase, because
        // pushStringAnnotation and pop() bracket exactly that append.
        val annotatedLinkString = buildAnnotatedString {
            append("با ورود، شما با ")
            pushStringAnnotation(tag = "URL", annotation = "https://app.example/terms-and-privacy")
            withStyle(
                style = SpanStyle(
                    color = MaterialTheme.colorScheme.primary,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append("قوانین و حریم خصوصی")
            }
            pop()
            append(" موافقت می\u200cکنید.")
        }

        // onClick receives the character offset of the tap. Querying with start == end == offset
        // returns only annotations that cover that character, so taps on the plain text before or
        // after the link do nothing. A tap inside the span calls navigator, and the annotation's
        // URL value is not read.
        ClickableText(
            text = annotatedLinkString,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp),
            style = MaterialTheme.typography.titleSmall.copy(
                textAlign = TextAlign.Center
            ),
            onClick = { offset ->
                annotatedLinkString.getStringAnnotations(tag = "URL", start = offset, end = offset)
                    .firstOrNull()?.let { annotation ->
                        navigator()
                    }
            }
        )
      }
    }
}
