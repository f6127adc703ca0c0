/*
 * Provides media objects with no scope, so every injection builds a fresh instance, and Player and
 * ExoPlayer requests get two separate players. The recorder uses the plain Context bound in
 * AppModule.
 */
package com.welbelio.zabano.di

import android.app.Application
import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object VideoPlayerModule {

    @Provides
    fun provideVideoPlayer(app: Application): Player {
        return ExoPlayer.Builder(app).build()
    }
    @Provides
    fun provideVideoPlayer2(app: Application): ExoPlayer {
        return ExoPlayer.Builder(app).build()
    }

    @Provides
    fun provideMediaRecorder(context: Context): MediaRecorder {
        // API 31 and up use the Context constructor; older versions only have the no-argument one.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(context)
        } else {
            MediaRecorder()
        }
    }

}
