/*
 * Builds CatalogViewModel instances for the dependency graph from six providers of use cases. The
 * constructor only stores the providers, and nothing is resolved until get(). get() pulls one
 * object from each provider and hands them to newInstance, which calls the view model constructor.
 * create is the static entry that wraps the providers in a new factory. newInstance lets a caller
 * that already holds the six use cases build the view model directly.
 */
package com.welbelio.zabano.presentation.catalog;

import com.welbelio.zabano.domain.usecases.app_entry.RemoveUserAuthenticationData;
import com.welbelio.zabano.domain.usecases.auth.ToggleBookmark;
import com.welbelio.zabano.domain.usecases.cms.GetBanner;
import com.welbelio.zabano.domain.usecases.cms.GetCatalog;
import com.welbelio.zabano.domain.usecases.education.GetStatistics;
import com.welbelio.zabano.domain.usecases.education.StartConversation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogViewModel_Factory implements Factory<CatalogViewModel> {
  /**
   * Each provider is stored as given and not called until get(), so building the factory never
   * creates any use case.
   */
  private final Provider<GetCatalog> getCatalogProvider;

  private final Provider<GetBanner> getBannerProvider;

  private final Provider<GetStatistics> getStatisticsProvider;

  private final Provider<ToggleBookmark> toggleBookmarkProvider;

  private final Provider<RemoveUserAuthenticationData> removeUserAuthenticationDataProvider;

  private final Provider<StartConversation> startConversationUProvider;

  public CatalogViewModel_Factory(Provider<GetCatalog> getCatalogProvider,
      Provider<GetBanner> getBannerProvider, Provider<GetStatistics> getStatisticsProvider,
      Provider<ToggleBookmark> toggleBookmarkProvider,
      Provider<RemoveUserAuthenticationData> removeUserAuthenticationDataProvider,
      Provider<StartConversation> startConversationUProvider) {
    this.getCatalogProvider = getCatalogProvider;
    this.getBannerProvider = getBannerProvider;
    this.getStatisticsProvider = getStatisticsProvider;
    this.toggleBookmarkProvider = toggleBookmarkProvider;
    this.removeUserAuthenticationDataProvider = removeUserAuthenticationDataProvider;
    this.startConversationUProvider = startConversationUProvider;
  }

  @Override
  public CatalogViewModel get() {
    // Each call resolves all six providers in constructor order and builds a fresh view model.
    // Whether the use cases themselves are shared depends on how each provider is scoped.
    return newInstance(getCatalogProvider.get(), getBannerProvider.get(), getStatisticsProvider.get(), toggleBookmarkProvider.get(), removeUserAuthenticationDataProvider.get(), startConversationUProvider.get());
  }

  public static CatalogViewModel_Factory create(Provider<GetCatalog> getCatalogProvider,
      Provider<GetBanner> getBannerProvider, Provider<GetStatistics> getStatisticsProvider,
      Provider<ToggleBookmark> toggleBookmarkProvider,
      Provider<RemoveUserAuthenticationData> removeUserAuthenticationDataProvider,
      Provider<StartConversation> startConversationUProvider) {
    return new CatalogViewModel_Factory(getCatalogProvider, getBannerProvider, getStatisticsProvider, toggleBookmarkProvider, removeUserAuthenticationDataProvider, startConversationUProvider);
  }

  /**
   * Passes its arguments straight to the constructor in the same order that get() supplies them.
   */
  public static CatalogViewModel newInstance(GetCatalog getCatalog, GetBanner getBanner,
      GetStatistics getStatistics, ToggleBookmark toggleBookmark,
      RemoveUserAuthenticationData removeUserAuthenticationData,
      StartConversation startConversationU) {
    return new CatalogViewModel(getCatalog, getBanner, getStatistics, toggleBookmark, removeUserAuthenticationData, startConversationU);
  }
}
