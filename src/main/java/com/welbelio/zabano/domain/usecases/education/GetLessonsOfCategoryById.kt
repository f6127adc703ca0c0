/*
 * Retrieves the lessons of one category, given the category id as a string, by delegating straight
 * to the word learning repository's getCategoryLessons call.
 */
package com.welbelio.zabano.domain.usecases.education

import com.welbelio.zabano.domain.repository.education.WordLearningRepository
import javax.inject.Inject

class GetLessonsOfCategoryById @Inject constructor(val wordLearningRepository: WordLearningRepository) {
     suspend operator fun invoke(categoryId:String) = wordLearningRepository.getCategoryLessons(categoryId)
}
