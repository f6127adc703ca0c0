/*
 * Builds the password step of a login screen in Jetpack Compose, reading the password, loading
 * flag and error text from a LoginViewModel and sending each user action back to it. Typing goes
 * to updatePassword, the recover link to requestForgetPassword, the edit-phone link to updateUi
 * and the continue button to requestLoginWithPassword. The view holds no state of its own, so
 * whether the button, spinner or error line shows is read from isLoading and error on each
 * composition.
 */
package com.welbelio.zabano.presentation.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.welbelio.zabano.R
import com.welbelio.zabano.presentation.common.CustomButton
import com.welbelio.zabano.presentation.common.Layouts.LoginLayout
import com.welbelio.zabano.presentation.common.Logo
import com.welbelio.zabano.presentation.common.TextInputPasswordWithTrailingAndLeadingIcon

@Composable
fun LoginWithPassword(model : LoginViewModel = hiltViewModel()){
    LoginLayout {
        Column(modifier = Modifier.padding(25.dp).fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            Logo()
            Text(text = stringResource(R.string.enter_your_password), style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(30.dp))
            // Passes the current password together with a callback instead of keeping text
            // locally, so each keystroke goes through updatePassword and the field shows whatever
            // value the model then holds.
            TextInputPasswordWithTrailingAndLeadingIcon(stringResource(R.string.enter_password),
                R.drawable.lock_icon, R.drawable.eye_icon, R.drawable.open_eye,
                model.password, {model.updatePassword(it)})
            Spacer(Modifier.height(5.dp))
            // Absolute.Right keeps the link on the right edge in both left-to-right and
            // right-to-left layouts, whereas Arrangement.End would flip with the layout direction.
            Row(modifier = Modifier.fillMaxWidth().padding(6.dp), verticalAlignment =  Alignment.Bottom, horizontalArrangement = Arrangement.Absolute.Right) {
                Text(text = stringResource(R.string.recover_password), modifier = Modifier.clickable { model.requestForgetPassword()}, style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.width(3.dp))
                Image(painter = painterResource(R.drawable.lock_rotate), contentDescription = "rotate logo")
            }
            Spacer(Modifier.height(6.dp))
            Row(modifier = Modifier.fillMaxWidth().padding(6.dp), verticalAlignment =  Alignment.Bottom, horizontalArrangement = Arrangement.Absolute.Right) {
                // Passes the key "login" to updateUi.
                Text(text = stringResource(R.string.edit_phone), modifier = Modifier.clickable { model.updateUi("login")}, style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.width(3.dp))
                Image(painter = painterResource(R.drawable.redo), contentDescription = "rotate logo")
            }
            Spacer(Modifier.height(35.dp))
            // The button and the spinner test the same flag in opposite senses, so exactly one is
            // shown, and the button cannot start a second request while isLoading is true.
            if (!model.isLoading){
                CustomButton(Modifier.defaultMinSize(minWidth = 280.dp), stringResource(R.string.continue_btn), onClick = {model.requestLoginWithPassword()})
            }
            Spacer(Modifier.height(2.dp))
            if (model.isLoading){
                CircularProgressIndicator(
                    color = MaterialTheme.colorScheme.secondary,
                    trackColor = MaterialTheme.colorScheme.surfaceVariant,
                )
            }
            // An empty string means there is no error, and a long message is cut to one line with
            // an ellipsis.
            if (model.error.isNotEmpty()){
                Text(text = model.error, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.displaySmall.copy(color = Color.Red))
            }
        }
    }
}
