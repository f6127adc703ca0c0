/*
 * Supplies an ExoPlayer from the Application. get() resolves the application through its provider
 * and hands it to the VideoPlayerModule singleton, and the result is checked for null.
 */
package com.welbelio.zabano.di;

import android.app.Application;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerModule_ProvideVideoPlayer2Factory implements Factory<ExoPlayer> {
  private final Provider<Application> appProvider;

  public VideoPlayerModule_ProvideVideoPlayer2Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ExoPlayer get() {
    // Nothing is cached here, so every get() runs the module method again. Whether callers share
    // one player depends on how this factory is scoped where it is used.
    return provideVideoPlayer2(appProvider.get());
  }

  public static VideoPlayerModule_ProvideVideoPlayer2Factory create(Provider<Application> appProvider) {
    return new VideoPlayerModule_ProvideVideoPlayer2Factory(appProvider);
  }

  public static ExoPlayer provideVideoPlayer2(Application app) {
    return Preconditions.checkNotNullFromProvides(VideoPlayerModule.INSTANCE.provideVideoPlayer2(app));
  }
}
