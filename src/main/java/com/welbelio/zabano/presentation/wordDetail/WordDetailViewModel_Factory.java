/*
 * Creates WordDetailViewModel instances for Dagger from four stored providers: word detail lookup
 * by id, text pronunciation, dictionary access and reading user authentication data. Construction
 * only stores the providers; get resolves each one at request time and passes the results to
 * newInstance, which calls the ViewModel constructor, so every get produces a new ViewModel.
 */
package com.welbelio.zabano.presentation.wordDetail;

import com.welbelio.zabano.domain.usecases.app_entry.ReadUserAuthenticationData;
import com.welbelio.zabano.domain.usecases.cms.GetTextPronunciation;
import com.welbelio.zabano.domain.usecases.education.GetDictionary;
import com.welbelio.zabano.domain.usecases.education.GetWordDetailById;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordDetailViewModel_Factory implements Factory<WordDetailViewModel> {
  /**
   * Held as providers, not values, so none of these use cases is created until get runs.
   */
  private final Provider<GetWordDetailById> getWordDetailByIdProvider;

  private final Provider<GetTextPronunciation> getTextPronunciationProvider;

  private final Provider<GetDictionary> getDictionaryProvider;

  private final Provider<ReadUserAuthenticationData> readUserAuthenticationDataProvider;

  public WordDetailViewModel_Factory(Provider<GetWordDetailById> getWordDetailByIdProvider,
      Provider<GetTextPronunciation> getTextPronunciationProvider,
      Provider<GetDictionary> getDictionaryProvider,
      Provider<ReadUserAuthenticationData> readUserAuthenticationDataProvider) {
    this.getWordDetailByIdProvider = getWordDetailByIdProvider;
    this.getTextPronunciationProvider = getTextPronunciationProvider;
    this.getDictionaryProvider = getDictionaryProvider;
    this.readUserAuthenticationDataProvider = readUserAuthenticationDataProvider;
  }

  /**
   * Queries the four providers once each in constructor order and fails before building anything
   * if any provider throws.
   */
  @Override
  public WordDetailViewModel get() {
    return newInstance(getWordDetailByIdProvider.get(), getTextPronunciationProvider.get(), getDictionaryProvider.get(), readUserAuthenticationDataProvider.get());
  }

  public static WordDetailViewModel_Factory create(
      Provider<GetWordDetailById> getWordDetailByIdProvider,
      Provider<GetTextPronunciation> getTextPronunciationProvider,
      Provider<GetDictionary> getDictionaryProvider,
      Provider<ReadUserAuthenticationData> readUserAuthenticationDataProvider) {
    return new WordDetailViewModel_Factory(getWordDetailByIdProvider, getTextPronunciationProvider, getDictionaryProvider, readUserAuthenticationDataProvider);
  }

  /**
   * Direct construction path that takes resolved dependencies and ignores the stored providers.
   */
  public static WordDetailViewModel newInstance(GetWordDetailById getWordDetailById,
      GetTextPronunciation getTextPronunciation, GetDictionary getDictionary,
      ReadUserAuthenticationData readUserAuthenticationData) {
    return new WordDetailViewModel(getWordDetailById, getTextPronunciation, getDictionary, readUserAuthenticationData);
  }
}
