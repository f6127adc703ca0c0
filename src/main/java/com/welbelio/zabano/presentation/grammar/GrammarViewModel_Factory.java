/*
 * Creates GrammarViewModel instances from providers for GetWholeGrammars, GetCatalog and
 * ToggleBookmark. The constructor or create stores the providers. Then get resolves all three and
 * passes them, in constructor order, to newInstance, which calls the view model's constructor.
 */
package com.welbelio.zabano.presentation.grammar;

import com.welbelio.zabano.domain.usecases.auth.ToggleBookmark;
import com.welbelio.zabano.domain.usecases.cms.GetCatalog;
import com.welbelio.zabano.domain.usecases.cms.GetWholeGrammars;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrammarViewModel_Factory implements Factory<GrammarViewModel> {
  private final Provider<GetWholeGrammars> getWholeGrammarsProvider;

  private final Provider<GetCatalog> getCatalogProvider;

  private final Provider<ToggleBookmark> toggleBookmarkProvider;

  public GrammarViewModel_Factory(Provider<GetWholeGrammars> getWholeGrammarsProvider,
      Provider<GetCatalog> getCatalogProvider, Provider<ToggleBookmark> toggleBookmarkProvider) {
    this.getWholeGrammarsProvider = getWholeGrammarsProvider;
    this.getCatalogProvider = getCatalogProvider;
    this.toggleBookmarkProvider = toggleBookmarkProvider;
  }

  /**
   * Each call resolves the three providers again and returns a new view model. The use cases are
   * shared between view models only if the graph scopes them.
   */
  @Override
  public GrammarViewModel get() {
    return newInstance(getWholeGrammarsProvider.get(), getCatalogProvider.get(), toggleBookmarkProvider.get());
  }

  public static GrammarViewModel_Factory create(Provider<GetWholeGrammars> getWholeGrammarsProvider,
      Provider<GetCatalog> getCatalogProvider, Provider<ToggleBookmark> toggleBookmarkProvider) {
    return new GrammarViewModel_Factory(getWholeGrammarsProvider, getCatalogProvider, toggleBookmarkProvider);
  }

  /**
   * Lets callers that already hold the three use cases build the view model without going through
   * providers.
   */
  public static GrammarViewModel newInstance(GetWholeGrammars getWholeGrammars,
      GetCatalog getCatalog, ToggleBookmark toggleBookmark) {
    return new GrammarViewModel(getWholeGrammars, getCatalog, toggleBookmark);
  }
}
