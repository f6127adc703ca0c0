package com.welbelio.zabano.util

/**
 * State of one piece of data that a screen loads: loading (or idle before it starts), loaded, or
 * failed with a message to show.
 */
sealed class DataState<out T> {
    data class Loading(val isLoading: Boolean = true) : DataState<Nothing>()
    data class Success<T>(val data: T) : DataState<T>()
    data class Error(val message: String) : DataState<Nothing>()
    data object Response : DataState<Nothing>()
}
