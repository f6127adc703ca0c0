/*
 * Dagger factory for the media3 Player. get() takes the Application from its provider and hands it
 * to VideoPlayerModule's provideVideoPlayer, and the module's result is checked for null before it
 * is returned.
 */
package com.welbelio.zabano.di;

import android.app.Application;

import androidx.media3.common.Player;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a new Player built from the Application on every call.
 */
public final class VideoPlayerModule_ProvideVideoPlayerFactory implements Factory<Player> {
  private final Provider<Application> appProvider;

  public VideoPlayerModule_ProvideVideoPlayerFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public Player get() {
    // The factory itself caches nothing; each get() calls the module again, and any reuse depends
    // on the module and its scope.
    return provideVideoPlayer(appProvider.get());
  }

  public static VideoPlayerModule_ProvideVideoPlayerFactory create(Provider<Application> appProvider) {
    return new VideoPlayerModule_ProvideVideoPlayerFactory(appProvider);
  }

  public static Player provideVideoPlayer(Application app) {
    return Preconditions.checkNotNullFromProvides(VideoPlayerModule.INSTANCE.provideVideoPlayer(app));
  }
}
