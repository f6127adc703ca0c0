/*
 * Builds ContentLearningViewModel, which takes no dependencies. The factory is therefore
 * stateless, and create hands out one shared instance through a lazily loaded holder class.
 */
package com.welbelio.zabano.presentation.content_learning;

import dagger.internal.Factory;

public final class ContentLearningViewModel_Factory implements Factory<ContentLearningViewModel> {
  @Override
  public ContentLearningViewModel get() {
    return newInstance();
  }

  public static ContentLearningViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContentLearningViewModel newInstance() {
    return new ContentLearningViewModel();
  }

  private static final class InstanceHolder {
    private static final ContentLearningViewModel_Factory INSTANCE = new ContentLearningViewModel_Factory();
  }
}
