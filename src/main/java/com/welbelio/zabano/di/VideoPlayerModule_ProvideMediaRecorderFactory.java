/*
 * Supplies an Android MediaRecorder built from a Context. get() fetches the context from its
 * provider and passes it to the VideoPlayerModule singleton's method, and fails with a
 * NullPointerException if that method returns null.
 */
package com.welbelio.zabano.di;

import android.content.Context;
import android.media.MediaRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerModule_ProvideMediaRecorderFactory implements Factory<MediaRecorder> {
  private final Provider<Context> contextProvider;

  public VideoPlayerModule_ProvideMediaRecorderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaRecorder get() {
    // Each get() calls the module method again rather than reusing an earlier result.
    return provideMediaRecorder(contextProvider.get());
  }

  public static VideoPlayerModule_ProvideMediaRecorderFactory create(
      Provider<Context> contextProvider) {
    return new VideoPlayerModule_ProvideMediaRecorderFactory(contextProvider);
  }

  public static MediaRecorder provideMediaRecorder(Context context) {
    return Preconditions.checkNotNullFromProvides(VideoPlayerModule.INSTANCE.provideMediaRecorder(context));
  }
}
