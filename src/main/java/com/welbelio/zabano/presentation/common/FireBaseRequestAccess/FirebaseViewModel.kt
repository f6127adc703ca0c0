/*
 * Sends a push token to the server through the SendPushTokenToServer use case, inside
 * viewModelScope, so the call is cancelled when the view model is cleared.
 */
package com.welbelio.zabano.presentation.common.FireBaseRequestAccess

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welbelio.zabano.domain.usecases.auth.SendPushTokenToServer
import javax.inject.Inject
import kotlinx.coroutines.launch

class FirebaseViewModel@Inject constructor(
    val sendPushTokenToServer: SendPushTokenToServer
) :ViewModel(){


    fun sendToken(token: String){
        viewModelScope.launch {
            sendPushTokenToServer.invoke(token, null)
        }
    }
}
