package com.welbelio.zabano.presentation.content_learning

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model of the content learning screen. It needs nothing injected: the screen gets its movie
 * and episode from the navigation arguments.
 */
@HiltViewModel
class ContentLearningViewModel @Inject constructor() : ViewModel()
