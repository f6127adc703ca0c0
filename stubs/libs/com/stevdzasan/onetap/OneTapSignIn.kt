// Stand-in for OneTapCompose (com.stevdzasan.onetap, Google one-tap sign-in), which the registry
// does not serve: only the members the app calls. There is no Google account here, so opening the
// dialog reports a dismissal, unless a test hands it a token through OneTapSignInStandIn.
package com.stevdzasan.onetap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Test hook: a token set here is handed to the next opened dialog (once).
 */
object OneTapSignInStandIn {
    @Volatile
    var nextTokenId: String? = null
}

class OneTapSignInState {
    var opened by mutableStateOf(false)
        private set

    fun open() {
        opened = true
    }

    internal fun close() {
        opened = false
    }
}

@Composable
fun rememberOneTapSignInState(): OneTapSignInState = remember { OneTapSignInState() }

@Composable
fun OneTapSignInWithGoogle(
    state: OneTapSignInState,
    clientId: String,
    onTokenIdReceived: (String) -> Unit,
    onDialogDismissed: (String) -> Unit
) {
    // No dialog shows and clientId is unused, unlike the library, which opens Google's one-tap
    // sign-in for that client.
    LaunchedEffect(state.opened) {
        if (state.opened) {
            val tokenId = OneTapSignInStandIn.nextTokenId
            OneTapSignInStandIn.nextTokenId = null
            state.close()
            if (tokenId != null) onTokenIdReceived(tokenId) else onDialogDismissed("No Google account is available.")
        }
    }
}
