/*
 * Maps each domain repository interface to its data-layer Impl, so callers inject interfaces only.
 * @Binds adds no construction code: Hilt must already know how to build each Impl. The @Singleton
 * scope sits on the interface binding, so injecting an Impl type directly is outside that scope
 * unless the Impl is scoped itself. The interfaces come from the cms, education, live, payment and
 * user subpackages, plus two at the domain repository root.
 */
package com.welbelio.zabano.di

import com.welbelio.zabano.data.repository.AuthRepositoryImpl
import com.welbelio.zabano.data.repository.CatalogRepositoryImpl
import com.welbelio.zabano.data.repository.FlashCardRepositoryImpl
import com.welbelio.zabano.data.repository.GrammarRepositoryImpl
import com.welbelio.zabano.data.repository.LearningPlanRepositoryImpl
import com.welbelio.zabano.data.repository.LearningRepositoryImpl
import com.welbelio.zabano.data.repository.LiveRepositoryImpl
import com.welbelio.zabano.data.repository.PaymentRepositoryImpl
import com.welbelio.zabano.data.repository.PlacementRepositoryImpl
import com.welbelio.zabano.data.repository.SubtitleRepositoryImpl
import com.welbelio.zabano.data.repository.UserPreferencesRepositoryImpl
import com.welbelio.zabano.data.repository.WordLearningRepositoryImpl
import com.welbelio.zabano.domain.repository.LearningRepository
import com.welbelio.zabano.domain.repository.PlacementRepository
import com.welbelio.zabano.domain.repository.cms.CatalogRepository
import com.welbelio.zabano.domain.repository.cms.GrammarRepository
import com.welbelio.zabano.domain.repository.cms.SubtitleRepository
import com.welbelio.zabano.domain.repository.education.FlashCardRepository
import com.welbelio.zabano.domain.repository.education.LearningPlanRepository
import com.welbelio.zabano.domain.repository.education.WordLearningRepository
import com.welbelio.zabano.domain.repository.live.LiveRepository
import com.welbelio.zabano.domain.repository.payment.PaymentRepository
import com.welbelio.zabano.domain.repository.user.AuthRepository
import com.welbelio.zabano.domain.repository.user.UserPreferencesRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    /**
     * Catalog, grammar and subtitle repositories all come from the cms package.
     */
    @Singleton
    @Binds
    abstract fun bindCatalogRepository(catalogRepositoryImpl: CatalogRepositoryImpl): CatalogRepository


    /**
     * This is the only binding from the live package.
     */
    @Singleton
    @Binds
    abstract fun bindLiveRepository(liveRepositoryImpl: LiveRepositoryImpl): LiveRepository


    /**
     * Auth and user preferences repositories come from the user package.
     */
    @Singleton
    @Binds
    abstract fun bindAuthRepository(authRepositoryImpl: AuthRepositoryImpl): AuthRepository



    /**
     * Payment repository is the only binding from the payment package.
     */
    @Singleton
    @Binds
    abstract fun bindPaymentRepository(paymentRepositoryImpl: PaymentRepositoryImpl): PaymentRepository

    @Singleton
    @Binds
    abstract fun bindUserPreferencesRepository(userPreferencesRepositoryImpl: UserPreferencesRepositoryImpl): UserPreferencesRepository

    /**
     * Flash card, learning plan and word learning repositories come from the education package.
     */
    @Singleton
    @Binds
    abstract fun bindFlashCardRepository(flashCardRepositoryImpl: FlashCardRepositoryImpl): FlashCardRepository

    @Singleton
    @Binds
    abstract fun bindLearningPlanRepository(learningPlanRepositoryImpl: LearningPlanRepositoryImpl): LearningPlanRepository

    /**
     * Placement and learning repositories are the two interfaces at the root of domain.repository.
     */
    @Singleton
    @Binds
    abstract fun bindPlacementRepository(impl: PlacementRepositoryImpl): PlacementRepository

    @Singleton
    @Binds
    abstract fun bindWordLearningRepository(wordLearningRepository: WordLearningRepositoryImpl): WordLearningRepository

    @Singleton
    @Binds
    abstract fun bindLearningRepository(learningRepositoryImpl: LearningRepositoryImpl): LearningRepository

    @Singleton
    @Binds
    abstract fun bindSubtitleRepository(subtitleRepositoryImpl: SubtitleRepositoryImpl): SubtitleRepository

    @Singleton
    @Binds
    abstract fun bindGrammarRepository(grammarRepositoryImpl: GrammarRepositoryImpl): GrammarRepository

}
