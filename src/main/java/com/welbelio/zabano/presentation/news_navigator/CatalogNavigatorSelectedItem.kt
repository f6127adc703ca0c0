package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Creates the initial selected item state; meant to be passed to remember so each navigator keeps its own
val selectedItem: () -> MutableState<Int> = { mutableStateOf(3) }
