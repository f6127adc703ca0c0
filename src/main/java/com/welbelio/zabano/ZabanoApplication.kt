package com.welbelio.zabano

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * The application; its Hilt base class builds the app's dependency graph.
 */
@HiltAndroidApp(Application::class)
class ZabanoApplication : Hilt_ZabanoApplication()
