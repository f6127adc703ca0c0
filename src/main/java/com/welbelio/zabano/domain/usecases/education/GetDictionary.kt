/*
 * Looks up a word through the flash card repository's getDictionary call, always passing the fixed
 * string "exact" as the second argument.
 */
package com.welbelio.zabano.domain.usecases.education

import com.welbelio.zabano.domain.repository.education.FlashCardRepository
import javax.inject.Inject

class GetDictionary @Inject constructor(val flashCardRepository: FlashCardRepository) {
     suspend operator fun invoke(word: String) = flashCardRepository.getDictionary(word, "exact")
}
