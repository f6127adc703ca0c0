/*
 * Implements AuthRepository on top of two API services. The login, OTP, password and Google
 * sign-in steps go through apiService, and the profile, push-token, bookmark and watch/activity
 * calls go through apiServiceWithAuth. Exceptions never reach callers. Some methods use
 * safeApiCall, which toasts the error and rethrows only cancellation. The others catch locally and
 * return null or false silently. The injected context is used only to show toasts.
 */
package com.welbelio.zabano.data.repository

import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.welbelio.zabano.data.remote.ApiService
import com.welbelio.zabano.data.remote.ApiServiceWithAuth
import com.welbelio.zabano.data.remote.FlashCard.BookmarkedMoviesPagingSource
import com.welbelio.zabano.data.remote.dto.requests.BookmarkRequest
import com.welbelio.zabano.data.remote.dto.requests.ChangePassword
import com.welbelio.zabano.data.remote.dto.requests.ForgetPassword
import com.welbelio.zabano.data.remote.dto.requests.Login
import com.welbelio.zabano.data.remote.dto.requests.LoginBodyWithGoogle
import com.welbelio.zabano.data.remote.dto.requests.LoginWithPassword
import com.welbelio.zabano.data.remote.dto.requests.SetPassword
import com.welbelio.zabano.data.remote.dto.requests.UpdateDetailProfile
import com.welbelio.zabano.data.remote.dto.requests.UserActivtyRequest
import com.welbelio.zabano.data.remote.dto.requests.Verify
import com.welbelio.zabano.data.remote.dto.requests.WatchProgressRequest
import com.welbelio.zabano.data.remote.dto.requests.tokenRequest
import com.welbelio.zabano.domain.model.BookmarkedMovie
import com.welbelio.zabano.domain.model.LoggedInUser
import com.welbelio.zabano.domain.model.WhoAmI
import com.welbelio.zabano.domain.repository.user.AuthRepository
import com.welbelio.zabano.util.showToast
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class AuthRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val apiServiceWithAuth: ApiServiceWithAuth,
    private val context: Context
) : AuthRepository {



    // Runs the call and shows the error message as a toast when it throws
    private suspend fun <T> safeApiCall(apiCall: suspend () -> T): T? {
        // Catches any Exception but a cancellation, so a suspend call's failure is turned into
        // null plus a toast instead of reaching the caller.
        return try {
            apiCall()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showToast(context, e.message)
            null
        }
    }
    /**
     * Like the four login-step methods after it, this catches any Exception and returns null with
     * no toast. A caller gets the same null for a thrown failure and for a response whose body is
     * null.
     */
    override suspend fun loginFirstStep(body: Login): com.welbelio.zabano.data.remote.dto.responses.Login? = try {
        apiService.loginFirstStep(body).body()
    } catch (e: Exception) {
        null
    }


    override suspend fun  loginVerifyStep(body: Verify): com.welbelio.zabano.data.remote.dto.responses.Verify? = try {
        apiService.verifyWithOtp(body).body()
    } catch (e: Exception) {
        null
    }


    override suspend fun loginSetPasswordStep(body: SetPassword): LoggedInUser? = try {
        apiService.setPassword(body).body()
    } catch (e: Exception) {
        null
    }



    override suspend fun loginForgetPasswordStep(body: ForgetPassword): com.welbelio.zabano.data.remote.dto.responses.ForgetPassword? = try {
        apiService.forgetPassword(body).body()
    } catch (e: Exception) {
        null
    }


    override suspend fun loginWithPasswordStep(body: LoginWithPassword): LoggedInUser? = try {
        apiService.loginWithPassword(body).body()
    } catch (e: Exception) {
        null
    }



    /**
     * Goes through apiServiceWithAuth and safeApiCall, so unlike the login steps a failure here
     * shows a toast before the null result.
     */
    override suspend fun WhoAmI(): WhoAmI? = safeApiCall {
        apiServiceWithAuth.getWhoAmI().body()
    }



    /**
     * Returns the response's success flag. A reply with a non-success status therefore gives
     * false, just as a thrown exception does.
     */
    override suspend fun updateDetail(updateDetailBody: UpdateDetailProfile): Boolean = try {
        apiServiceWithAuth.updateDetail(updateDetailBody).isSuccessful
    } catch (e: Exception) {
        false
    }


    override suspend fun changePassword(password: ChangePassword): Boolean = try {
        apiServiceWithAuth.changePassword(password).isSuccessful
    } catch (e: Exception) {
        false
    }



    /**
     * Wraps the ID token in LoginBodyWithGoogle and sends it to the service without auth. A
     * failure toasts and yields null.
     */
    override suspend fun authenticateWithBackend(idToken: String): LoggedInUser? = safeApiCall {
        apiService.loginWithGmail(LoginBodyWithGoogle(idToken)).body()
    }



    /**
     * The response is discarded, so callers cannot tell whether the token was stored. A null fid
     * is passed on unchanged as firebase_installation_id.
     */
    override suspend fun sendPushToken(token: String, fid: String?) {
        safeApiCall {
            apiServiceWithAuth.sendPushToken(
                tokenRequest(token=token, firebase_installation_id =fid)
            )
        }
    }



    /**
     * When the server reply has a message, the toast shows the caller's message argument, not the
     * server's. The server's text is what gets returned, so null means either a failure or a reply
     * without a message.
     */
    override suspend fun toggleBookmark(movieId: Int, message: String): String? = safeApiCall {
        val response = apiServiceWithAuth.toggleBookmark(BookmarkRequest(movieId))
        val msg = response.body()?.message
        if (msg != null) {
            showToast(context, message)
            }
        msg
    }

    /**
     * The Pager always loads pages sized 50, and the pageSize string is handed only to each
     * BookmarkedMoviesPagingSource. The factory builds a fresh source on every invalidation.
     */
    override fun getBookmarks(pageSize: String): Flow<PagingData<BookmarkedMovie>> = Pager(
        config = PagingConfig(pageSize = 50),
        pagingSourceFactory = { BookmarkedMoviesPagingSource(apiServiceWithAuth, pageSize) }
    ).flow

    /**
     * Reports playback progress and ignores the response. Any failure appears only as a toast.
     */
    override suspend fun watchProgress(episode_id: Int, increment_time: Int, new_position: Long) {
        safeApiCall {
            apiServiceWithAuth.watchProgress(
                WatchProgressRequest(
                    episode_id = episode_id,
                    increment_time = increment_time,
                    new_position = new_position
                )
            )
        }
    }

    /**
     * Sends the activity time and discards the result. Failures surface only as a toast through
     * safeApiCall.
     */
    override suspend fun activityUpdate(time: Long) {
        safeApiCall {
            apiServiceWithAuth.activityUpdate(UserActivtyRequest(time))
        }
    }
}
