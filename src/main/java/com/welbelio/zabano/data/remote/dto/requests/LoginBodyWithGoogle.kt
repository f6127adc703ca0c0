package com.welbelio.zabano.data.remote.dto.requests

/**
 * Carries the Google ID token from one-tap sign-in for the backend to verify.
 */
data class LoginBodyWithGoogle(val id_token: String)
