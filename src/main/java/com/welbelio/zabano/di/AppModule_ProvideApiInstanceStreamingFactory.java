/*
 * Supplies the StreamingApi binding by calling the AppModule singleton's provider method and
 * rejecting a null result. Because it has no dependencies, one shared factory instance serves
 * every caller.
 */
package com.welbelio.zabano.di;

import com.welbelio.zabano.data.remote.StreamingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApiInstanceStreamingFactory implements Factory<StreamingApi> {
  @Override
  public StreamingApi get() {
    return provideApiInstanceStreaming();
  }

  public static AppModule_ProvideApiInstanceStreamingFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StreamingApi provideApiInstanceStreaming() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiInstanceStreaming());
  }

  private static final class InstanceHolder {
    /**
     * Kept in a nested class so the JVM creates the instance lazily, on the first create() call,
     * under class-initialization locking.
     */
    private static final AppModule_ProvideApiInstanceStreamingFactory INSTANCE = new AppModule_ProvideApiInstanceStreamingFactory();
  }
}
