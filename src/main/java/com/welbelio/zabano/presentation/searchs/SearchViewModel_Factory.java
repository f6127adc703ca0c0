/*
 * Creates SearchViewModel instances from a single GetSearchContent provider, which is stored at
 * construction and queried only inside get, so each get call resolves the dependency at that
 * moment and returns a new ViewModel.
 */
package com.welbelio.zabano.presentation.searchs;

import com.welbelio.zabano.domain.usecases.cms.GetSearchContent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<GetSearchContent> getSearchContentProvider;

  public SearchViewModel_Factory(Provider<GetSearchContent> getSearchContentProvider) {
    this.getSearchContentProvider = getSearchContentProvider;
  }

  @Override
  public SearchViewModel get() {
    return newInstance(getSearchContentProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<GetSearchContent> getSearchContentProvider) {
    return new SearchViewModel_Factory(getSearchContentProvider);
  }

  /**
   * Builds the ViewModel directly from an already resolved dependency, skipping the provider.
   */
  public static SearchViewModel newInstance(GetSearchContent getSearchContent) {
    return new SearchViewModel(getSearchContent);
  }
}
