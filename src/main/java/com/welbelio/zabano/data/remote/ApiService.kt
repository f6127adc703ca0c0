/*
 * Declares the Retrofit endpoints for signing in, recovering or setting a password, OTP
 * verification and the language list. Each is a suspend function returning Response<T>, so an HTTP
 * error arrives as an unsuccessful Response instead of an exception.
 */
package com.welbelio.zabano.data.remote

import com.welbelio.zabano.data.remote.dto.requests.ForgetPassword
import com.welbelio.zabano.data.remote.dto.requests.Login
import com.welbelio.zabano.data.remote.dto.requests.LoginBodyWithGoogle
import com.welbelio.zabano.data.remote.dto.requests.LoginWithPassword
import com.welbelio.zabano.data.remote.dto.requests.SetPassword
import com.welbelio.zabano.data.remote.dto.requests.Verify
import com.welbelio.zabano.domain.model.Language
import com.welbelio.zabano.domain.model.LoggedInUser
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

interface ApiService {
    /**
     * The reply type is written with its full package because the imported request DTO Login has
     * the same simple name, as with ForgetPassword and Verify below.
     */
    @POST("auth/login/")
    suspend fun loginFirstStep(@Body loginBody: Login): Response<com.welbelio.zabano.data.remote.dto.responses.Login>

    @POST("auth/login/password/")
    suspend fun loginWithPassword(@Body loginBody: LoginWithPassword): Response<LoggedInUser>


    /**
     * The onetap=true query is part of the fixed path, so every Google sign-in posts with it.
     */
    @POST("auth/auth/google-login/?onetap=true")
    suspend fun loginWithGmail(@Body loginBodyWithGoogle: LoginBodyWithGoogle): Response<LoggedInUser>

    @POST("auth/forget_password")
    suspend fun forgetPassword(@Body loginBody: ForgetPassword): Response<com.welbelio.zabano.data.remote.dto.responses.ForgetPassword>

    @PATCH("auth/login/verify/")
    suspend fun verifyWithOtp(@Body verifyBody: Verify): Response<com.welbelio.zabano.data.remote.dto.responses.Verify>


    @PATCH("auth/login/set_password/")
    suspend fun setPassword(@Body setPasswordBody: SetPassword): Response<LoggedInUser>

    @GET("cms/language/")
    suspend fun getLanguages(): Response<List<Language>>
}
