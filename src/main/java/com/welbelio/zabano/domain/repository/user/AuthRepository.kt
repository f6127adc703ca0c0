/*
 * Declares the user account contract. Login runs through separate first, verify, set-password,
 * password and forget-password steps, alongside calls for profile, password, push token, watch
 * progress, activity time and bookmarks. Bookmarks come back as a paged Flow from a plain
 * function, while every other member suspends.
 */
package com.welbelio.zabano.domain.repository.user

import androidx.paging.PagingData
import com.welbelio.zabano.data.remote.dto.requests.ChangePassword
import com.welbelio.zabano.data.remote.dto.requests.ForgetPassword
import com.welbelio.zabano.data.remote.dto.requests.Login
import com.welbelio.zabano.data.remote.dto.requests.LoginWithPassword
import com.welbelio.zabano.data.remote.dto.requests.SetPassword
import com.welbelio.zabano.data.remote.dto.requests.UpdateDetailProfile
import com.welbelio.zabano.data.remote.dto.requests.Verify
import com.welbelio.zabano.domain.model.BookmarkedMovie
import com.welbelio.zabano.domain.model.LoggedInUser
import com.welbelio.zabano.domain.model.WhoAmI
import kotlinx.coroutines.flow.Flow

/**
 * The response types for the first, verify and forget-password steps are written fully qualified
 * because the request and response DTOs share the names Login, Verify and ForgetPassword.
 */
interface AuthRepository {
    /**
     * Exchanges an external idToken for a LoggedInUser and may yield null instead of a user.
     */
    suspend fun authenticateWithBackend(idToken: String): LoggedInUser?

    suspend fun loginFirstStep(body: Login): com.welbelio.zabano.data.remote.dto.responses.Login?

    suspend fun loginVerifyStep(body: Verify): com.welbelio.zabano.data.remote.dto.responses.Verify?

    suspend fun loginSetPasswordStep(body: SetPassword): LoggedInUser?

    suspend fun loginWithPasswordStep(body: LoginWithPassword): LoggedInUser?

    suspend fun loginForgetPasswordStep(body: ForgetPassword): com.welbelio.zabano.data.remote.dto.responses.ForgetPassword?

    suspend fun watchProgress(episode_id: Int, increment_time: Int, new_position: Long)

    suspend fun activityUpdate(time: Long)

    suspend fun WhoAmI(): WhoAmI?

    suspend fun updateDetail(updateDetailBody: UpdateDetailProfile): Boolean

    suspend fun changePassword(changePassword: ChangePassword): Boolean

    suspend fun sendPushToken(token: String, fid: String?)

    suspend fun toggleBookmark(movieId: Int, message: String): String?

    fun getBookmarks(pageSize: String): Flow<PagingData<BookmarkedMovie>>
}
