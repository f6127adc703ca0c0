/*
 * Returns the word categories from the word learning repository, taking no input and adding no
 * logic of its own.
 */
package com.welbelio.zabano.domain.usecases.education

import com.welbelio.zabano.domain.repository.education.WordLearningRepository
import javax.inject.Inject

class GetWordCategories @Inject constructor(val wordLearningRepository: WordLearningRepository) {
     suspend operator fun invoke() = wordLearningRepository.getWordCategories()

}
