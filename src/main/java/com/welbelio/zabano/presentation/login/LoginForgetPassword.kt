/*
 * Composable screen that shows LoginLayout with an empty content lambda.
 */
package com.welbelio.zabano.presentation.login

import androidx.compose.runtime.Composable
import com.welbelio.zabano.presentation.common.Layouts.LoginLayout

@Composable
fun LoginForgetPassword(
){
    LoginLayout{}
}
