/*
 * Renders a password-setup screen that keeps no state of its own: every value it shows and every
 * edit it makes goes through a LoginViewModel. The two fields pass each keystroke to
 * updatePassword and updateConfirmPassword, and each recomposition reads password,
 * confirmPassword, isLoading and error back from the model. When not loading, checkPassword
 * chooses between a continue button that calls requestForSetPassword and a disabled-looking
 * placeholder. When loading, a spinner replaces the button, and a non-empty error string is shown
 * on one line below either.
 */
package com.welbelio.zabano.presentation.login

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.welbelio.zabano.R
import com.welbelio.zabano.presentation.common.CustomButton
import com.welbelio.zabano.presentation.common.Layouts.LoginLayout
import com.welbelio.zabano.presentation.common.Logo
import com.welbelio.zabano.presentation.common.TextInputConfirmPasswordWithTrailing
import com.welbelio.zabano.presentation.common.TextInputPasswordWithTrailingAndLeadingIcon

/**
 * The hiltViewModel() default binds the model to the nearest ViewModelStoreOwner, so another
 * screen under the same owner would see the same password, loading and error state.
 */
@Composable
fun LoginSetPassword(
    model: LoginViewModel = hiltViewModel()
) {
    LoginLayout {
        // SpaceEvenly splits leftover height evenly around the logo, the field group, the button
        // area and the spinner/error area.
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Logo()

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = stringResource(id = R.string.password),
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Positional arguments follow the named hint, which Kotlin accepts only if hint is
                // the first parameter, so the three drawables fill the second to fourth parameters
                // in order. Reordering that signature would silently swap the icons.
                TextInputPasswordWithTrailingAndLeadingIcon(
                    hint = "مثلا: 12A@123b ",
                    R.drawable.lock_icon,
                    R.drawable.eye_icon,
                    R.drawable.open_eye,
                    password = model.password,
                    onValueChange = {
                        model.updatePassword(it)
                    })
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(id = R.string.minimumPassword),
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Same mixed-argument rule as above: hint must stay the first parameter for the
                // lock drawable to land in the second.
                TextInputConfirmPasswordWithTrailing(
                    hint = "رمز عبور خود را دوباره وارد کنید",
                    R.drawable.lock_icon,
                    password = model.confirmPassword,
                    onValueChange = {
                        model.updateConfirmPassword(it)
                    })
            }



            Spacer(modifier = Modifier.height(10.dp))

            // The whole button area is dropped while loading, so the spinner below is the only
            // feedback and requestForSetPassword cannot be triggered twice from this screen.
            if (!model.isLoading) {
                // checkPassword() runs on every recomposition, so the button switches as soon as
                // the model's password state changes. In the else branch, enabled calls
                // checkPassword() again after it just returned false here. Unless that result
                // changes between the two calls, the placeholder shows the disabled colors and its
                // empty onClick never fires.
                if (model.checkPassword()) {
                    CustomButton(
                        modifier = Modifier
                            .defaultMinSize(minWidth = 280.dp),
                        text = stringResource(id = R.string.continue_btn),
                        onClick = {
                            model.requestForSetPassword()
                        })
                } else {
                    // Disabled placeholder button while the passwords are not valid
                    Button(
                        onClick = {},
                        modifier = Modifier
                            .wrapContentWidth(Alignment.CenterHorizontally)
                            .defaultMinSize(minWidth = 280.dp)
                            .border(
                                1.dp, Color(0xFF393939),
                                RoundedCornerShape(8.dp)
                            ),
                        enabled = (model.checkPassword() && !model.isLoading),
                        shape = RoundedCornerShape(5.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.primary, // Active button color
                            contentColor = Color.White, // Button text color
                            disabledContainerColor = Color(0xFF737373), // Disabled button background
                            disabledContentColor = MaterialTheme.colorScheme.background // Disabled text color
                        )
                    ) {
                    }
                }
            }

            // The two spacers together put 42.dp between the button area and the spinner/error
            // area.
            Spacer(modifier = Modifier.height(40.dp))
            Spacer(modifier = Modifier.height(2.dp))
            // Shown only while the request runs, in the same recomposition pass where the button
            // area above is omitted.
            if (model.isLoading) {
                CircularProgressIndicator(
                    color = MaterialTheme.colorScheme.secondary,
                    trackColor = MaterialTheme.colorScheme.surfaceVariant
                )
            }
            // The error is shown whether or not loading is in progress. Longer messages are cut to
            // one line with an ellipsis, and it is drawn in the primary color.
            if (model.error.isNotEmpty()) {
                Text(
                    text = model.error,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.primary,
                    )
                )
            }

        }
    }
}
