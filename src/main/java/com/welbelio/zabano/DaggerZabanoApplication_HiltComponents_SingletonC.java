/*
 * Wires the app's object graph for Dagger Hilt as a chain of nested component implementations:
 * application scope, then activity-retained, activity, fragment and view scopes, plus ViewModel
 * and service scopes. Each scope has a small builder that holds references to its parent
 * components. SingletonCImpl owns the app-wide state. Its DoubleCheck-wrapped providers create the
 * network stack (network checker, interceptors, one OkHttpClient, three API service interfaces)
 * and the repositories once, then return the same instance each time. ViewModelCImpl creates each
 * requested ViewModel on demand, builds fresh use-case objects around those shared repositories,
 * and gives them to Hilt's ViewModel factory as a map keyed by class name. Each scope resolves
 * bindings through a SwitchingProvider whose integer id selects a case in a switch, so every
 * provider field must be assigned in initialize before the first get call.
 */
package com.welbelio.zabano;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.media3.common.Player;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.welbelio.zabano.data.manger.LocalUserMangerImpl;
import com.welbelio.zabano.data.remote.ApiService;
import com.welbelio.zabano.data.remote.ApiServiceWithAuth;
import com.welbelio.zabano.data.remote.ApiServiceWithoutJson;
import com.welbelio.zabano.data.remote.interceptors.AuthInterceptor;
import com.welbelio.zabano.data.remote.interceptors.NetworkChecker;
import com.welbelio.zabano.data.remote.interceptors.NetworkInterceptor;
import com.welbelio.zabano.data.repository.AuthRepositoryImpl;
import com.welbelio.zabano.data.repository.CatalogRepositoryImpl;
import com.welbelio.zabano.data.repository.FlashCardRepositoryImpl;
import com.welbelio.zabano.data.repository.GrammarRepositoryImpl;
import com.welbelio.zabano.data.repository.LearningPlanRepositoryImpl;
import com.welbelio.zabano.data.repository.LearningRepositoryImpl;
import com.welbelio.zabano.data.repository.PaymentRepositoryImpl;
import com.welbelio.zabano.data.repository.PlacementRepositoryImpl;
import com.welbelio.zabano.data.repository.SubtitleRepositoryImpl;
import com.welbelio.zabano.data.repository.UserPreferencesRepositoryImpl;
import com.welbelio.zabano.data.repository.WordLearningRepositoryImpl;
import com.welbelio.zabano.di.AppModule;
import com.welbelio.zabano.di.AppModule_ProvideApiServiceFactory;
import com.welbelio.zabano.di.AppModule_ProvideApiServiceWithAuthFactory;
import com.welbelio.zabano.di.AppModule_ProvideApiServiceWithoutJsonFactory;
import com.welbelio.zabano.di.AppModule_ProvideContextFactory;
import com.welbelio.zabano.di.AppModule_ProvideNetworkCheckerFactory;
import com.welbelio.zabano.di.AppModule_ProvideNetworkInterceptorFactory;
import com.welbelio.zabano.di.AppModule_ProvideOkHttpClientFactory;
import com.welbelio.zabano.di.VideoPlayerModule_ProvideVideoPlayerFactory;
import com.welbelio.zabano.domain.manger.LocalUserManger;
import com.welbelio.zabano.domain.repository.LearningRepository;
import com.welbelio.zabano.domain.repository.PlacementRepository;
import com.welbelio.zabano.domain.repository.cms.CatalogRepository;
import com.welbelio.zabano.domain.repository.cms.GrammarRepository;
import com.welbelio.zabano.domain.repository.education.FlashCardRepository;
import com.welbelio.zabano.domain.repository.education.LearningPlanRepository;
import com.welbelio.zabano.domain.repository.education.WordLearningRepository;
import com.welbelio.zabano.domain.repository.payment.PaymentRepository;
import com.welbelio.zabano.domain.repository.user.AuthRepository;
import com.welbelio.zabano.domain.repository.user.UserPreferencesRepository;
import com.welbelio.zabano.domain.usecases.app_entry.ReadAppEntry;
import com.welbelio.zabano.domain.usecases.app_entry.ReadUserAuthenticationData;
import com.welbelio.zabano.domain.usecases.app_entry.RemoveUserAuthenticationData;
import com.welbelio.zabano.domain.usecases.app_entry.SaveAppEntry;
import com.welbelio.zabano.domain.usecases.app_entry.SaveDailyGoal;
import com.welbelio.zabano.domain.usecases.app_entry.SaveUserAuthenticationData;
import com.welbelio.zabano.domain.usecases.auth.ActivityUpdate;
import com.welbelio.zabano.domain.usecases.auth.GetBookmarkedMovies;
import com.welbelio.zabano.domain.usecases.auth.GetWhoAmI;
import com.welbelio.zabano.domain.usecases.auth.LoginFirstStep;
import com.welbelio.zabano.domain.usecases.auth.LoginForgetPassword;
import com.welbelio.zabano.domain.usecases.auth.LoginSetPassword;
import com.welbelio.zabano.domain.usecases.auth.LoginVerify;
import com.welbelio.zabano.domain.usecases.auth.LoginWithGmail;
import com.welbelio.zabano.domain.usecases.auth.LoginWithPassword;
import com.welbelio.zabano.domain.usecases.auth.SendPushTokenToServer;
import com.welbelio.zabano.domain.usecases.auth.ToggleBookmark;
import com.welbelio.zabano.domain.usecases.auth.UpdatePassword;
import com.welbelio.zabano.domain.usecases.auth.UpdateProfileDetail;
import com.welbelio.zabano.domain.usecases.auth.WatchProgress;
import com.welbelio.zabano.domain.usecases.cms.GetBanner;
import com.welbelio.zabano.domain.usecases.cms.GetCatalog;
import com.welbelio.zabano.domain.usecases.cms.GetClip;
import com.welbelio.zabano.domain.usecases.cms.GetEpisode;
import com.welbelio.zabano.domain.usecases.cms.GetGrammar;
import com.welbelio.zabano.domain.usecases.cms.GetHomeContent;
import com.welbelio.zabano.domain.usecases.cms.GetLanguages;
import com.welbelio.zabano.domain.usecases.cms.GetNewCatalog;
import com.welbelio.zabano.domain.usecases.cms.GetSearchContent;
import com.welbelio.zabano.domain.usecases.cms.GetSingleMovieDetail;
import com.welbelio.zabano.domain.usecases.cms.GetSpeechCompare;
import com.welbelio.zabano.domain.usecases.cms.GetSubtitle;
import com.welbelio.zabano.domain.usecases.cms.GetTextPronunciation;
import com.welbelio.zabano.domain.usecases.cms.GetWholeGrammars;
import com.welbelio.zabano.domain.usecases.cms.SpeechSimilarityInvoke;
import com.welbelio.zabano.domain.usecases.education.AddMovieFlashCard;
import com.welbelio.zabano.domain.usecases.education.CompleteLesson;
import com.welbelio.zabano.domain.usecases.education.GetActiveLearningPlan;
import com.welbelio.zabano.domain.usecases.education.GetConversationHistory;
import com.welbelio.zabano.domain.usecases.education.GetDictionary;
import com.welbelio.zabano.domain.usecases.education.GetFlashcardReviews;
import com.welbelio.zabano.domain.usecases.education.GetFlashcardsEpisodes;
import com.welbelio.zabano.domain.usecases.education.GetLearningRoadmap;
import com.welbelio.zabano.domain.usecases.education.GetLessonsOfCategoryById;
import com.welbelio.zabano.domain.usecases.education.GetMessageTts;
import com.welbelio.zabano.domain.usecases.education.GetMovieFlashCards;
import com.welbelio.zabano.domain.usecases.education.GetMyConversations;
import com.welbelio.zabano.domain.usecases.education.GetOneLessonDetailById;
import com.welbelio.zabano.domain.usecases.education.GetQuiz;
import com.welbelio.zabano.domain.usecases.education.GetStatistics;
import com.welbelio.zabano.domain.usecases.education.GetWordCategories;
import com.welbelio.zabano.domain.usecases.education.GetWordDetailById;
import com.welbelio.zabano.domain.usecases.education.PostResultQuiz;
import com.welbelio.zabano.domain.usecases.education.RemoveFlashCard;
import com.welbelio.zabano.domain.usecases.education.SendMessage;
import com.welbelio.zabano.domain.usecases.education.StartConversation;
import com.welbelio.zabano.domain.usecases.education.SubmitFlashcardReview;
import com.welbelio.zabano.domain.usecases.education.UpdateFlashCard;
import com.welbelio.zabano.domain.usecases.learning.GetLearningUnit;
import com.welbelio.zabano.domain.usecases.payment.ApplyVoucher;
import com.welbelio.zabano.domain.usecases.payment.CallbackPaymentBazzar;
import com.welbelio.zabano.domain.usecases.payment.GetPackageList;
import com.welbelio.zabano.domain.usecases.payment.StartBazzarPayment;
import com.welbelio.zabano.domain.usecases.payment.StartPaymentSite;
import com.welbelio.zabano.domain.usecases.reminder.ScheduleReminder;
import com.welbelio.zabano.domain.usecases.user_preferences.CheckVersion;
import com.welbelio.zabano.domain.usecases.user_preferences.UserSavePreferences;
import com.welbelio.zabano.presentation.Player.PlayerViewModel;
import com.welbelio.zabano.presentation.Player.PlayerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.Player.QuizViewModel;
import com.welbelio.zabano.presentation.Player.QuizViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.bookmark.BookmarkViewModel;
import com.welbelio.zabano.presentation.bookmark.BookmarkViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.catalog.CatalogViewModel;
import com.welbelio.zabano.presentation.catalog.CatalogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.catalog.webview.WebviewViewModel;
import com.welbelio.zabano.presentation.catalog.webview.WebviewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.common.FireBaseRequestAccess.FirebaseViewModel;
import com.welbelio.zabano.presentation.common.FireBaseRequestAccess.FirebaseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.content_learning.ContentLearningViewModel;
import com.welbelio.zabano.presentation.content_learning.ContentLearningViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.dictionary.DictionaryViewModel;
import com.welbelio.zabano.presentation.dictionary.DictionaryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.flashcard_review.FlashcardReviewViewModel;
import com.welbelio.zabano.presentation.flashcard_review.FlashcardReviewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.grammar.GrammarViewModel;
import com.welbelio.zabano.presentation.grammar.GrammarViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.home.HomeViewModel;
import com.welbelio.zabano.presentation.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.learning_activities.LearningActivitiesViewModel;
import com.welbelio.zabano.presentation.learning_activities.LearningActivitiesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.learning_patterns.AssessmentViewModel;
import com.welbelio.zabano.presentation.learning_patterns.AssessmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.learning_patterns.GrammarExercisesViewModel;
import com.welbelio.zabano.presentation.learning_patterns.GrammarExercisesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.learning_patterns.LearningPatternsViewModel;
import com.welbelio.zabano.presentation.learning_patterns.LearningPatternsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.learning_patterns.RepeatAndCompareViewModel;
import com.welbelio.zabano.presentation.learning_patterns.RepeatAndCompareViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.learning_patterns.RoleplayViewModel;
import com.welbelio.zabano.presentation.learning_patterns.RoleplayViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.learning_patterns.VideoPlayerViewModel;
import com.welbelio.zabano.presentation.learning_patterns.VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.learning_patterns.VocabularyViewModel;
import com.welbelio.zabano.presentation.learning_patterns.VocabularyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.learning_patterns.WriteAndCompareViewModel;
import com.welbelio.zabano.presentation.learning_patterns.WriteAndCompareViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.learning_plan.Chat.ChatViewModel;
import com.welbelio.zabano.presentation.learning_plan.Chat.ChatViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.learning_plan.LearningPlanViewModel;
import com.welbelio.zabano.presentation.learning_plan.LearningPlanViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.learning_units.LearningUnitsViewModel;
import com.welbelio.zabano.presentation.learning_units.LearningUnitsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.login.LoginViewModel;
import com.welbelio.zabano.presentation.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.mainActivity.MainActivity;
import com.welbelio.zabano.presentation.mainActivity.MainViewModel;
import com.welbelio.zabano.presentation.mainActivity.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.mainActivity.VersionCheckViewModel;
import com.welbelio.zabano.presentation.mainActivity.VersionCheckViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.movie_detail.MovieDetailViewModel;
import com.welbelio.zabano.presentation.movie_detail.MovieDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.onboarding.OnBoardingViewModel;
import com.welbelio.zabano.presentation.onboarding.OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.payment.PaymentViewModel;
import com.welbelio.zabano.presentation.payment.PaymentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.placement.PlacementViewModel;
import com.welbelio.zabano.presentation.placement.PlacementViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.profile.ProfileViewModel;
import com.welbelio.zabano.presentation.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.review_practice.ReviewPracticeViewModel;
import com.welbelio.zabano.presentation.review_practice.ReviewPracticeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.searchs.SearchViewModel;
import com.welbelio.zabano.presentation.searchs.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.userPreferences.UserPreferencesViewModel;
import com.welbelio.zabano.presentation.userPreferences.UserPreferencesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.wordDetail.WordDetailViewModel;
import com.welbelio.zabano.presentation.wordDetail.WordDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.word_learning.WordLearningViewModel;
import com.welbelio.zabano.presentation.word_learning.WordLearningViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.word_learning.category_lesson.CategoryLessonViewModel;
import com.welbelio.zabano.presentation.word_learning.category_lesson.CategoryLessonViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.presentation.word_learning.category_lessons.CategoryLessonsViewModel;
import com.welbelio.zabano.presentation.word_learning.category_lessons.CategoryLessonsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welbelio.zabano.services.FCMService;
import com.welbelio.zabano.services.FCMService_MembersInjector;
import com.welbelio.zabano.ui.home.Home2ViewModel;
import com.welbelio.zabano.ui.home.Home2ViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The only public surface is builder(), and every other component is reached by walking down from
 * the SingletonC it builds. All nested implementation classes are private and static, so parent
 * links are passed explicitly through constructors rather than captured as outer instances.
 */
public final class DaggerZabanoApplication_HiltComponents_SingletonC {
  /**
   * Private, so the root component can only be obtained through builder() and Builder.build, which
   * enforces the one required module.
   */
  private DaggerZabanoApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a new, empty Builder. Building twice yields two independent graphs with
   * separate singleton caches, for example two OkHttpClient instances and two LocalUserMangerImpl
   * instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules the root component needs before build. Only ApplicationContextModule
   * carries state into the graph; the other setters accept a module, reject null and store
   * nothing.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule is called. build fails if it is still null, and
     * SingletonCImpl keeps it to reach the Application and its Context.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null with NullPointerException and otherwise returns without storing the module. The
     * AppModule bindings are reached through static factory methods such as
     * AppModule_ProvideOkHttpClientFactory.provideOkHttpClient, so no AppModule instance is
     * needed.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The required setter. Calling it twice keeps the last module; null throws
     * NullPointerException before the field changes, so an earlier valid module survives a bad
     * call.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Same contract as appModule: null is rejected and a real instance is dropped. The only
     * related binding here, the disable-fragment-fix set, is answered directly by
     * getDisableFragmentGetContextFix.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Null-checked and not stored, like the other deprecated setters; no binding in this component
     * reads a worker-factory module instance.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    /**
     * Returns the root as the abstract SingletonC type, hiding SingletonCImpl. Every call creates
     * a new SingletonCImpl, so the application must keep one result to get shared singletons.
     */
    public ZabanoApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule when the setter was never
      // called. A missing module therefore fails here, not as a NullPointerException deep inside a
      // later provider call.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builds the activity-retained component. It needs no seed value, so build only wraps the
   * singleton reference.
   */
  private static final class ActivityRetainedCBuilder implements ZabanoApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ZabanoApplication_HiltComponents.ActivityRetainedC build() {
      // Creates a new ActivityRetainedCImpl per call, and each one caches its own
      // ActivityRetainedLifecycle.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Seeds an activity component with the Activity and both parent components; the activity setter
   * must run before build.
   */
  private static final class ActivityCBuilder implements ZabanoApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ZabanoApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity was never set, so ActivityCImpl never receives a
      // null Activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a fragment component below a given activity component. Keeping the activity component
   * lets the fragment reuse the activity's ViewModel factory wiring.
   */
  private static final class FragmentCBuilder implements ZabanoApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public ZabanoApplication_HiltComponents.FragmentC build() {
      // Requires a fragment; without one, build throws IllegalStateException rather than creating
      // a component with no owner.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds a view component nested under a fragment, carrying the full chain of four ancestor
   * components.
   */
  private static final class ViewWithFragmentCBuilder implements ZabanoApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ZabanoApplication_HiltComponents.ViewWithFragmentC build() {
      // Fails with IllegalStateException if view was not set.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a view component attached directly to an activity, with no fragment level in between,
   * unlike ViewWithFragmentCBuilder.
   */
  private static final class ViewCBuilder implements ZabanoApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ZabanoApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds one ViewModel component. It hangs off the activity-retained component rather than the
   * activity, so ViewModels built here cannot reach Activity-level objects. Both seed values are
   * required.
   */
  private static final class ViewModelCBuilder implements ZabanoApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects null. This handle is the one every ViewModel built from the resulting component
      // receives when its constructor takes a SavedStateHandle.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ZabanoApplication_HiltComponents.ViewModelC build() {
      // Both checks run before construction, handle first. A missing handle or lifecycle throws
      // IllegalStateException naming the missing type, so with both missing the error names
      // SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds a service component, which sits directly under the singleton component with no activity
   * level; the Service must be set before build.
   */
  private static final class ServiceCBuilder implements ZabanoApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ZabanoApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Leaf component for views inside fragments. It declares no bindings of its own and keeps only
   * parent references; the view passed in is not stored because nothing here reads it.
   */
  private static final class ViewWithFragmentCImpl extends ZabanoApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference in the same pattern as the other components, so code inside can pass this
     * component through a named field.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Fragment-level component. It adds no bindings: ViewModel creation is delegated to the
   * activity, and it can create view-with-fragment components.
   */
  private static final class FragmentCImpl extends ZabanoApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the owning activity, so a fragment's ViewModels use the same key set and a
      // fresh ViewModelCBuilder tied to the same ActivityRetainedCImpl as the activity's own
      // ViewModels.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component as the parent, so views built from it sit under the full
      // chain: singleton, retained, activity and fragment.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Leaf component for views attached directly to an activity; it holds only parent references and
   * declares no bindings.
   */
  private static final class ViewCImpl extends ZabanoApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Activity-level component. It supplies the ViewModel factory inputs and builds fragment and
   * view components; the Activity passed to the constructor is not stored because no binding here
   * reads it.
   */
  private static final class ActivityCImpl extends ZabanoApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Combines the ViewModel class-name keys with a new, unset ViewModelCBuilder, and creates a
      // new object on every call. Whoever builds from that builder must first set the
      // SavedStateHandle and the ViewModelLifecycle, or build throws IllegalStateException.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Lists 39 fully qualified ViewModel class names, one for each entry in
      // ViewModelCImpl.getHiltViewModelMap. Hilt's factory treats a ViewModel as injectable only
      // if its name is in this set. Adding a ViewModel therefore means adding the same string here
      // and as a map key, and ImmutableSet.of drops a repeated string silently.
      return ImmutableSet.<String>of(AssessmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BookmarkViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CatalogViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CategoryLessonViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CategoryLessonsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChatViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ContentLearningViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DictionaryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FirebaseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FlashcardReviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GrammarExercisesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GrammarViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Home2ViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LearningActivitiesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LearningPatternsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LearningPlanViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LearningUnitsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MovieDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlacementViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlayerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), QuizViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RepeatAndCompareViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReviewPracticeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RoleplayViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserPreferencesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VersionCheckViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VocabularyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WebviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WordDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WordLearningViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WriteAndCompareViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Same wiring as the builder inside getHiltInternalFactoryFactory: a fresh, unset builder on
      // each call.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragments get this activity component as their parent, so every fragment in one activity
      // shares the activity's retained component.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * The body is empty, so MainActivity receives no injected fields from this component and the
     * call has no effect.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }
  }

  /**
   * Per-ViewModel component. Its own state is the SavedStateHandle, one cached Player and one
   * unscoped provider per ViewModel class. Use cases are built fresh on each call from
   * repositories, most of them cached in SingletonCImpl.
   */
  private static final class ViewModelCImpl extends ZabanoApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Stored so SwitchingProvider can pass it to the ViewModels that take one, such as
     * ChatViewModel, LoginViewModel and PlayerViewModel.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * The ViewModel provider fields are unscoped: each get constructs a new ViewModel with new
     * use-case objects.
     */
    private Provider<AssessmentViewModel> assessmentViewModelProvider;

    private Provider<BookmarkViewModel> bookmarkViewModelProvider;

    private Provider<CatalogViewModel> catalogViewModelProvider;

    private Provider<CategoryLessonViewModel> categoryLessonViewModelProvider;

    private Provider<CategoryLessonsViewModel> categoryLessonsViewModelProvider;

    /**
     * The only scoped binding at this level. It is wrapped in DoubleCheck in initialize, so each
     * ViewModelCImpl creates at most one Player, and every ViewModel built from that component
     * gets the same instance.
     */
    private Provider<Player> provideVideoPlayerProvider;

    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<ContentLearningViewModel> contentLearningViewModelProvider;

    private Provider<DictionaryViewModel> dictionaryViewModelProvider;

    private Provider<FirebaseViewModel> firebaseViewModelProvider;

    private Provider<FlashcardReviewViewModel> flashcardReviewViewModelProvider;

    private Provider<GrammarExercisesViewModel> grammarExercisesViewModelProvider;

    private Provider<GrammarViewModel> grammarViewModelProvider;

    private Provider<Home2ViewModel> home2ViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LearningActivitiesViewModel> learningActivitiesViewModelProvider;

    private Provider<LearningPatternsViewModel> learningPatternsViewModelProvider;

    private Provider<LearningPlanViewModel> learningPlanViewModelProvider;

    private Provider<LearningUnitsViewModel> learningUnitsViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MovieDetailViewModel> movieDetailViewModelProvider;

    private Provider<OnBoardingViewModel> onBoardingViewModelProvider;

    private Provider<PaymentViewModel> paymentViewModelProvider;

    private Provider<PlacementViewModel> placementViewModelProvider;

    private Provider<PlayerViewModel> playerViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<QuizViewModel> quizViewModelProvider;

    private Provider<RepeatAndCompareViewModel> repeatAndCompareViewModelProvider;

    private Provider<ReviewPracticeViewModel> reviewPracticeViewModelProvider;

    private Provider<RoleplayViewModel> roleplayViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<UserPreferencesViewModel> userPreferencesViewModelProvider;

    private Provider<VersionCheckViewModel> versionCheckViewModelProvider;

    private Provider<VideoPlayerViewModel> videoPlayerViewModelProvider;

    private Provider<VocabularyViewModel> vocabularyViewModelProvider;

    private Provider<WebviewViewModel> webviewViewModelProvider;

    private Provider<WordDetailViewModel> wordDetailViewModelProvider;

    private Provider<WordLearningViewModel> wordLearningViewModelProvider;

    private Provider<WriteAndCompareViewModel> writeAndCompareViewModelProvider;

    /**
     * Copies the parent references and the handle, then calls initialize. The providers created
     * there read these fields only when get runs, so all assignments just have to finish before
     * the first lookup.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Use-case factory methods like this one cache nothing: each call builds a new wrapper. The
     * repository comes from bindAuthRepositoryProvider, so all such wrappers share one
     * AuthRepositoryImpl for the life of the singleton component.
     */
    private GetBookmarkedMovies getBookmarkedMovies() {
      return new GetBookmarkedMovies(singletonCImpl.bindAuthRepositoryProvider.get());
    }

    private ToggleBookmark toggleBookmark() {
      return new ToggleBookmark(singletonCImpl.bindAuthRepositoryProvider.get());
    }

    private GetCatalog getCatalog() {
      return new GetCatalog(singletonCImpl.bindCatalogRepositoryProvider.get());
    }

    private GetBanner getBanner() {
      return new GetBanner(singletonCImpl.bindCatalogRepositoryProvider.get());
    }

    /**
     * Builds a new FlashCardRepositoryImpl on every call instead of reading
     * bindFlashCardRepositoryProvider. Use cases built through this method each hold their own
     * repository instance, separate from the cached one given to GetFlashcardsEpisodes,
     * RemoveFlashCard, GetWordDetailById and GetDictionary.
     */
    private FlashCardRepositoryImpl flashCardRepositoryImpl() {
      return new FlashCardRepositoryImpl(singletonCImpl.provideApiServiceWithAuthProvider.get(), singletonCImpl.provideContextProvider.get());
    }

    /**
     * For example, each CatalogViewModel gets a GetStatistics wrapping its own
     * FlashCardRepositoryImpl, whose ApiServiceWithAuth and Context are still the shared
     * singletons.
     */
    private GetStatistics getStatistics() {
      return new GetStatistics(flashCardRepositoryImpl());
    }

    private StartConversation startConversation() {
      return new StartConversation(singletonCImpl.bindLearningPlanRepositoryProvider.get());
    }

    private GetOneLessonDetailById getOneLessonDetailById() {
      return new GetOneLessonDetailById(singletonCImpl.bindWordLearningRepositoryProvider.get());
    }

    /**
     * Like flashCardRepositoryImpl, builds a new GrammarRepositoryImpl, with a new
     * ReadUserAuthenticationData, on each call. Only the ApiServiceWithAuth, ApiServiceWithoutJson
     * and Context inside it are shared. The cached instance behind bindGrammarRepositoryProvider
     * goes to GetWholeGrammars and SpeechSimilarityInvoke instead.
     */
    private GrammarRepositoryImpl grammarRepositoryImpl() {
      return new GrammarRepositoryImpl(singletonCImpl.provideApiServiceWithAuthProvider.get(), singletonCImpl.provideApiServiceWithoutJsonProvider.get(), singletonCImpl.provideContextProvider.get(), singletonCImpl.readUserAuthenticationData());
    }

    private GetTextPronunciation getTextPronunciation() {
      return new GetTextPronunciation(grammarRepositoryImpl());
    }

    private AddMovieFlashCard addMovieFlashCard() {
      return new AddMovieFlashCard(flashCardRepositoryImpl());
    }

    private CompleteLesson completeLesson() {
      return new CompleteLesson(singletonCImpl.bindWordLearningRepositoryProvider.get());
    }

    private GetLessonsOfCategoryById getLessonsOfCategoryById() {
      return new GetLessonsOfCategoryById(singletonCImpl.bindWordLearningRepositoryProvider.get());
    }

    private SendMessage sendMessage() {
      return new SendMessage(singletonCImpl.bindLearningPlanRepositoryProvider.get());
    }

    private GetConversationHistory getConversationHistory() {
      return new GetConversationHistory(singletonCImpl.bindLearningPlanRepositoryProvider.get());
    }

    private GetMessageTts getMessageTts() {
      return new GetMessageTts(singletonCImpl.bindLearningPlanRepositoryProvider.get());
    }

    /**
     * Uses singletonCImpl.catalogRepositoryImpl(), which builds a new CatalogRepositoryImpl,
     * rather than the cached bindCatalogRepositoryProvider used by GetCatalog, GetBanner,
     * GetNewCatalog, GetLanguages, GetHomeContent and GetEpisode. GetSingleMovieDetail and
     * GetSearchContent also use the new-instance path.
     */
    private GetClip getClip() {
      return new GetClip(singletonCImpl.catalogRepositoryImpl());
    }

    private GetGrammar getGrammar() {
      return new GetGrammar(grammarRepositoryImpl());
    }

    /**
     * Matches ServiceCImpl.sendPushTokenToServer, and both wrap the same cached AuthRepository. A
     * token sent from FirebaseViewModel, MainViewModel or FCMService therefore goes through one
     * repository instance.
     */
    private SendPushTokenToServer sendPushTokenToServer() {
      return new SendPushTokenToServer(singletonCImpl.bindAuthRepositoryProvider.get());
    }

    private GetFlashcardReviews getFlashcardReviews() {
      return new GetFlashcardReviews(flashCardRepositoryImpl());
    }

    private SubmitFlashcardReview submitFlashcardReview() {
      return new SubmitFlashcardReview(flashCardRepositoryImpl());
    }

    /**
     * Uses the cached FlashCardRepository, unlike the flash-card use cases built on
     * flashCardRepositoryImpl().
     */
    private GetFlashcardsEpisodes getFlashcardsEpisodes() {
      return new GetFlashcardsEpisodes(singletonCImpl.bindFlashCardRepositoryProvider.get());
    }

    private GetWholeGrammars getWholeGrammars() {
      return new GetWholeGrammars(singletonCImpl.bindGrammarRepositoryProvider.get());
    }

    private GetNewCatalog getNewCatalog() {
      return new GetNewCatalog(singletonCImpl.bindCatalogRepositoryProvider.get());
    }

    private GetWhoAmI getWhoAmI() {
      return new GetWhoAmI(singletonCImpl.bindAuthRepositoryProvider.get());
    }

    private GetLanguages getLanguages() {
      return new GetLanguages(singletonCImpl.bindCatalogRepositoryProvider.get());
    }

    /**
     * Wraps the cached LocalUserManger, the same instance the OkHttp auth interceptor reads
     * through its ReadUserAuthenticationData.
     */
    private SaveUserAuthenticationData saveUserAuthenticationData() {
      return new SaveUserAuthenticationData(singletonCImpl.bindLocalUserMangerProvider.get());
    }

    private UserSavePreferences userSavePreferences() {
      return new UserSavePreferences(singletonCImpl.bindUserPreferencesRepositoryProvider.get());
    }

    private GetHomeContent getHomeContent() {
      return new GetHomeContent(singletonCImpl.bindCatalogRepositoryProvider.get());
    }

    private GetLearningUnit getLearningUnit() {
      return new GetLearningUnit(singletonCImpl.bindLearningRepositoryProvider.get());
    }

    private GetMyConversations getMyConversations() {
      return new GetMyConversations(singletonCImpl.bindLearningPlanRepositoryProvider.get());
    }

    private GetActiveLearningPlan getActiveLearningPlan() {
      return new GetActiveLearningPlan(singletonCImpl.bindLearningPlanRepositoryProvider.get());
    }

    private GetLearningRoadmap getLearningRoadmap() {
      return new GetLearningRoadmap(singletonCImpl.bindLearningPlanRepositoryProvider.get());
    }

    private LoginFirstStep loginFirstStep() {
      return new LoginFirstStep(singletonCImpl.bindAuthRepositoryProvider.get());
    }

    private LoginSetPassword loginSetPassword() {
      return new LoginSetPassword(singletonCImpl.bindAuthRepositoryProvider.get());
    }

    private LoginForgetPassword loginForgetPassword() {
      return new LoginForgetPassword(singletonCImpl.bindAuthRepositoryProvider.get());
    }

    private LoginVerify loginVerify() {
      return new LoginVerify(singletonCImpl.bindAuthRepositoryProvider.get());
    }

    private LoginWithPassword loginWithPassword() {
      return new LoginWithPassword(singletonCImpl.bindAuthRepositoryProvider.get());
    }

    private LoginWithGmail loginWithGmail() {
      return new LoginWithGmail(singletonCImpl.bindAuthRepositoryProvider.get());
    }

    private ReadAppEntry readAppEntry() {
      return new ReadAppEntry(singletonCImpl.bindLocalUserMangerProvider.get());
    }

    private ActivityUpdate activityUpdate() {
      return new ActivityUpdate(singletonCImpl.bindAuthRepositoryProvider.get());
    }

    private GetSingleMovieDetail getSingleMovieDetail() {
      return new GetSingleMovieDetail(singletonCImpl.catalogRepositoryImpl());
    }

    private SaveAppEntry saveAppEntry() {
      return new SaveAppEntry(singletonCImpl.bindLocalUserMangerProvider.get());
    }

    private GetPackageList getPackageList() {
      return new GetPackageList(singletonCImpl.bindPaymentRepositoryProvider.get());
    }

    private ApplyVoucher applyVoucher() {
      return new ApplyVoucher(singletonCImpl.bindPaymentRepositoryProvider.get());
    }

    private StartBazzarPayment startBazzarPayment() {
      return new StartBazzarPayment(singletonCImpl.bindPaymentRepositoryProvider.get());
    }

    private CallbackPaymentBazzar callbackPaymentBazzar() {
      return new CallbackPaymentBazzar(singletonCImpl.bindPaymentRepositoryProvider.get());
    }

    private StartPaymentSite startPaymentSite() {
      return new StartPaymentSite(singletonCImpl.bindPaymentRepositoryProvider.get());
    }

    /**
     * Builds a new SubtitleRepositoryImpl per call. SingletonCImpl holds no subtitle provider, so
     * each GetSubtitle owns its repository.
     */
    private SubtitleRepositoryImpl subtitleRepositoryImpl() {
      return new SubtitleRepositoryImpl(singletonCImpl.provideApiServiceWithAuthProvider.get(), singletonCImpl.provideContextProvider.get());
    }

    private GetSubtitle getSubtitle() {
      return new GetSubtitle(subtitleRepositoryImpl());
    }

    private GetMovieFlashCards getMovieFlashCards() {
      return new GetMovieFlashCards(flashCardRepositoryImpl());
    }

    private RemoveFlashCard removeFlashCard() {
      return new RemoveFlashCard(singletonCImpl.bindFlashCardRepositoryProvider.get());
    }

    private UpdateFlashCard updateFlashCard() {
      return new UpdateFlashCard(flashCardRepositoryImpl());
    }

    private GetEpisode getEpisode() {
      return new GetEpisode(singletonCImpl.bindCatalogRepositoryProvider.get());
    }

    private SpeechSimilarityInvoke speechSimilarityInvoke() {
      return new SpeechSimilarityInvoke(singletonCImpl.bindGrammarRepositoryProvider.get());
    }

    private GetSpeechCompare getSpeechCompare() {
      return new GetSpeechCompare(grammarRepositoryImpl());
    }

    private WatchProgress watchProgress() {
      return new WatchProgress(singletonCImpl.bindAuthRepositoryProvider.get());
    }

    /**
     * UpdateProfileDetail and UpdatePassword each receive a new AuthRepositoryImpl from
     * singletonCImpl.authRepositoryImpl(), not the cached instance that the other auth use cases
     * share.
     */
    private UpdateProfileDetail updateProfileDetail() {
      return new UpdateProfileDetail(singletonCImpl.authRepositoryImpl());
    }

    private UpdatePassword updatePassword() {
      return new UpdatePassword(singletonCImpl.authRepositoryImpl());
    }

    private GetQuiz getQuiz() {
      return new GetQuiz(flashCardRepositoryImpl());
    }

    private PostResultQuiz postResultQuiz() {
      return new PostResultQuiz(flashCardRepositoryImpl());
    }

    private GetSearchContent getSearchContent() {
      return new GetSearchContent(singletonCImpl.catalogRepositoryImpl());
    }

    /**
     * Like ReadAppEntry and SaveAppEntry, goes through the cached LocalUserManger.
     */
    private SaveDailyGoal saveDailyGoal() {
      return new SaveDailyGoal(singletonCImpl.bindLocalUserMangerProvider.get());
    }

    private CheckVersion checkVersion() {
      return new CheckVersion(singletonCImpl.bindUserPreferencesRepositoryProvider.get());
    }

    private GetWordDetailById getWordDetailById() {
      return new GetWordDetailById(singletonCImpl.bindFlashCardRepositoryProvider.get());
    }

    private GetDictionary getDictionary() {
      return new GetDictionary(singletonCImpl.bindFlashCardRepositoryProvider.get());
    }

    private GetWordCategories getWordCategories() {
      return new GetWordCategories(singletonCImpl.bindWordLearningRepositoryProvider.get());
    }

    /**
     * Assigns every ViewModel provider before any can be used. Each id must match a case number in
     * SwitchingProvider.get. The Player binding has id 6 but is assigned between ids 4 and 5, so
     * the ids follow the switch cases, not this order.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.assessmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.bookmarkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.catalogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.categoryLessonViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.categoryLessonsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      // DoubleCheck caches the first Player this component builds, so ChatViewModel,
      // DictionaryViewModel, FlashcardReviewViewModel, LearningPlanViewModel, PlayerViewModel and
      // ReviewPracticeViewModel share it within the component.
      this.provideVideoPlayerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6));
      this.chatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.contentLearningViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.dictionaryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.firebaseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.flashcardReviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.grammarExercisesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.grammarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.home2ViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.learningActivitiesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.learningPatternsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.learningPlanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.learningUnitsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.movieDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.onBoardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.paymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.placementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.playerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.quizViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.repeatAndCompareViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.reviewPracticeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.roleplayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.userPreferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.versionCheckViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.videoPlayerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.vocabularyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.webviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.wordDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.wordLearningViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.writeAndCompareViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Maps each ViewModel class name to its provider. The raw Provider casts widen
      // Provider<SomeViewModel> to Provider<ViewModel>, which Java generics do not allow directly.
      // Guava's builder throws IllegalArgumentException at build if a key repeats, and the size
      // hint of 39 matches the entry count. Each call builds a new map around this component's
      // provider fields.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(39).put("com.welbelio.zabano.presentation.learning_patterns.AssessmentViewModel", ((Provider) assessmentViewModelProvider)).put("com.welbelio.zabano.presentation.bookmark.BookmarkViewModel", ((Provider) bookmarkViewModelProvider)).put("com.welbelio.zabano.presentation.catalog.CatalogViewModel", ((Provider) catalogViewModelProvider)).put("com.welbelio.zabano.presentation.word_learning.category_lesson.CategoryLessonViewModel", ((Provider) categoryLessonViewModelProvider)).put("com.welbelio.zabano.presentation.word_learning.category_lessons.CategoryLessonsViewModel", ((Provider) categoryLessonsViewModelProvider)).put("com.welbelio.zabano.presentation.learning_plan.Chat.ChatViewModel", ((Provider) chatViewModelProvider)).put("com.welbelio.zabano.presentation.content_learning.ContentLearningViewModel", ((Provider) contentLearningViewModelProvider)).put("com.welbelio.zabano.presentation.dictionary.DictionaryViewModel", ((Provider) dictionaryViewModelProvider)).put("com.welbelio.zabano.presentation.common.FireBaseRequestAccess.FirebaseViewModel", ((Provider) firebaseViewModelProvider)).put("com.welbelio.zabano.presentation.flashcard_review.FlashcardReviewViewModel", ((Provider) flashcardReviewViewModelProvider)).put("com.welbelio.zabano.presentation.learning_patterns.GrammarExercisesViewModel", ((Provider) grammarExercisesViewModelProvider)).put("com.welbelio.zabano.presentation.grammar.GrammarViewModel", ((Provider) grammarViewModelProvider)).put("com.welbelio.zabano.ui.home.Home2ViewModel", ((Provider) home2ViewModelProvider)).put("com.welbelio.zabano.presentation.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.welbelio.zabano.presentation.learning_activities.LearningActivitiesViewModel", ((Provider) learningActivitiesViewModelProvider)).put("com.welbelio.zabano.presentation.learning_patterns.LearningPatternsViewModel", ((Provider) learningPatternsViewModelProvider)).put("com.welbelio.zabano.presentation.learning_plan.LearningPlanViewModel", ((Provider) learningPlanViewModelProvider)).put("com.welbelio.zabano.presentation.learning_units.LearningUnitsViewModel", ((Provider) learningUnitsViewModelProvider)).put("com.welbelio.zabano.presentation.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.welbelio.zabano.presentation.mainActivity.MainViewModel", ((Provider) mainViewModelProvider)).put("com.welbelio.zabano.presentation.movie_detail.MovieDetailViewModel", ((Provider) movieDetailViewModelProvider)).put("com.welbelio.zabano.presentation.onboarding.OnBoardingViewModel", ((Provider) onBoardingViewModelProvider)).put("com.welbelio.zabano.presentation.payment.PaymentViewModel", ((Provider) paymentViewModelProvider)).put("com.welbelio.zabano.presentation.placement.PlacementViewModel", ((Provider) placementViewModelProvider)).put("com.welbelio.zabano.presentation.Player.PlayerViewModel", ((Provider) playerViewModelProvider)).put("com.welbelio.zabano.presentation.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.welbelio.zabano.presentation.Player.QuizViewModel", ((Provider) quizViewModelProvider)).put("com.welbelio.zabano.presentation.learning_patterns.RepeatAndCompareViewModel", ((Provider) repeatAndCompareViewModelProvider)).put("com.welbelio.zabano.presentation.review_practice.ReviewPracticeViewModel", ((Provider) reviewPracticeViewModelProvider)).put("com.welbelio.zabano.presentation.learning_patterns.RoleplayViewModel", ((Provider) roleplayViewModelProvider)).put("com.welbelio.zabano.presentation.searchs.SearchViewModel", ((Provider) searchViewModelProvider)).put("com.welbelio.zabano.presentation.userPreferences.UserPreferencesViewModel", ((Provider) userPreferencesViewModelProvider)).put("com.welbelio.zabano.presentation.mainActivity.VersionCheckViewModel", ((Provider) versionCheckViewModelProvider)).put("com.welbelio.zabano.presentation.learning_patterns.VideoPlayerViewModel", ((Provider) videoPlayerViewModelProvider)).put("com.welbelio.zabano.presentation.learning_patterns.VocabularyViewModel", ((Provider) vocabularyViewModelProvider)).put("com.welbelio.zabano.presentation.catalog.webview.WebviewViewModel", ((Provider) webviewViewModelProvider)).put("com.welbelio.zabano.presentation.wordDetail.WordDetailViewModel", ((Provider) wordDetailViewModelProvider)).put("com.welbelio.zabano.presentation.word_learning.WordLearningViewModel", ((Provider) wordLearningViewModelProvider)).put("com.welbelio.zabano.presentation.learning_patterns.WriteAndCompareViewModel", ((Provider) writeAndCompareViewModelProvider)).build();
    }

    /**
     * One Provider class serves all 40 bindings of this component: the id chosen at construction
     * selects what get builds, avoiding a separate class per binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; valid values are 0 through 39, matching the switch cases.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dispatches on id on every call and constructs a new object each time. Case 6 is cached
        // only because its field wraps this provider in DoubleCheck.
        switch (id) {
          case 0: // com.welbelio.zabano.presentation.learning_patterns.AssessmentViewModel 
          // Repositories come from the singleton component, so every AssessmentViewModel shares
          // one LearningRepositoryImpl and the cached application Context.
          return (T) new AssessmentViewModel(singletonCImpl.bindLearningRepositoryProvider.get(), singletonCImpl.provideContextProvider.get());

          case 1: // com.welbelio.zabano.presentation.bookmark.BookmarkViewModel 
          return (T) new BookmarkViewModel(viewModelCImpl.getBookmarkedMovies(), viewModelCImpl.toggleBookmark());

          case 2: // com.welbelio.zabano.presentation.catalog.CatalogViewModel 
          // Takes RemoveUserAuthenticationData from the singleton component. That helper is not
          // scoped, so a new wrapper around the cached LocalUserManger is built here.
          return (T) new CatalogViewModel(viewModelCImpl.getCatalog(), viewModelCImpl.getBanner(), viewModelCImpl.getStatistics(), viewModelCImpl.toggleBookmark(), singletonCImpl.removeUserAuthenticationData(), viewModelCImpl.startConversation());

          case 3: // com.welbelio.zabano.presentation.word_learning.category_lesson.CategoryLessonViewModel 
          return (T) new CategoryLessonViewModel(viewModelCImpl.getOneLessonDetailById(), viewModelCImpl.getTextPronunciation(), viewModelCImpl.addMovieFlashCard(), viewModelCImpl.completeLesson());

          case 4: // com.welbelio.zabano.presentation.word_learning.category_lessons.CategoryLessonsViewModel 
          return (T) new CategoryLessonsViewModel(viewModelCImpl.getLessonsOfCategoryById());

          case 5: // com.welbelio.zabano.presentation.learning_plan.Chat.ChatViewModel 
          // Reads the Player through provideVideoPlayerProvider, not case 6 directly, so
          // ChatViewModel gets the cached per-component Player.
          return (T) new ChatViewModel(viewModelCImpl.sendMessage(), viewModelCImpl.getConversationHistory(), viewModelCImpl.savedStateHandle, viewModelCImpl.getMessageTts(), viewModelCImpl.provideVideoPlayerProvider.get());

          case 6: // androidx.media3.common.Player 
          // Builds a Player from the Application taken from applicationContextModule. It is
          // reached only through provideVideoPlayerProvider, whose DoubleCheck wrapper runs this
          // case at most once per ViewModelCImpl.
          return (T) VideoPlayerModule_ProvideVideoPlayerFactory.provideVideoPlayer(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 7: // com.welbelio.zabano.presentation.content_learning.ContentLearningViewModel 
          // ContentLearningViewModel takes no dependencies.
          return (T) new ContentLearningViewModel();

          case 8: // com.welbelio.zabano.presentation.dictionary.DictionaryViewModel 
          return (T) new DictionaryViewModel(viewModelCImpl.getClip(), viewModelCImpl.getGrammar(), viewModelCImpl.provideVideoPlayerProvider.get(), viewModelCImpl.savedStateHandle, viewModelCImpl.getTextPronunciation(), viewModelCImpl.addMovieFlashCard());

          case 9: // com.welbelio.zabano.presentation.common.FireBaseRequestAccess.FirebaseViewModel 
          return (T) new FirebaseViewModel(viewModelCImpl.sendPushTokenToServer());

          case 10: // com.welbelio.zabano.presentation.flashcard_review.FlashcardReviewViewModel 
          // The ReadUserAuthenticationData here is built new. GetTextPronunciation gets a
          // GrammarRepositoryImpl holding another new reader, and both readers wrap the same
          // cached LocalUserManger.
          return (T) new FlashcardReviewViewModel(viewModelCImpl.getFlashcardReviews(), viewModelCImpl.submitFlashcardReview(), viewModelCImpl.getTextPronunciation(), singletonCImpl.readUserAuthenticationData(), viewModelCImpl.getFlashcardsEpisodes(), viewModelCImpl.provideVideoPlayerProvider.get());

          case 11: // com.welbelio.zabano.presentation.learning_patterns.GrammarExercisesViewModel 
          return (T) new GrammarExercisesViewModel(singletonCImpl.bindLearningRepositoryProvider.get(), singletonCImpl.provideContextProvider.get());

          case 12: // com.welbelio.zabano.presentation.grammar.GrammarViewModel 
          return (T) new GrammarViewModel(viewModelCImpl.getWholeGrammars(), viewModelCImpl.getCatalog(), viewModelCImpl.toggleBookmark());

          case 13: // com.welbelio.zabano.ui.home.Home2ViewModel 
          return (T) new Home2ViewModel(viewModelCImpl.getNewCatalog());

          case 14: // com.welbelio.zabano.presentation.home.HomeViewModel 
          // HomeViewModel reads and writes auth data through two separate wrappers around the one
          // cached LocalUserManger.
          return (T) new HomeViewModel(viewModelCImpl.getWhoAmI(), viewModelCImpl.getLanguages(), singletonCImpl.readUserAuthenticationData(), viewModelCImpl.saveUserAuthenticationData(), viewModelCImpl.userSavePreferences(), viewModelCImpl.getHomeContent());

          case 15: // com.welbelio.zabano.presentation.learning_activities.LearningActivitiesViewModel 
          return (T) new LearningActivitiesViewModel(singletonCImpl.bindLearningRepositoryProvider.get(), viewModelCImpl.getLearningUnit());

          case 16: // com.welbelio.zabano.presentation.learning_patterns.LearningPatternsViewModel 
          return (T) new LearningPatternsViewModel(singletonCImpl.bindLearningRepositoryProvider.get());

          case 17: // com.welbelio.zabano.presentation.learning_plan.LearningPlanViewModel 
          // All seven use cases passed here wrap the cached LearningPlanRepository, and the Player
          // is the per-component cached one.
          return (T) new LearningPlanViewModel(viewModelCImpl.startConversation(), viewModelCImpl.sendMessage(), viewModelCImpl.getMyConversations(), viewModelCImpl.getConversationHistory(), viewModelCImpl.savedStateHandle, viewModelCImpl.getMessageTts(), viewModelCImpl.provideVideoPlayerProvider.get(), viewModelCImpl.getActiveLearningPlan(), viewModelCImpl.getLearningRoadmap());

          case 18: // com.welbelio.zabano.presentation.learning_units.LearningUnitsViewModel 
          return (T) new LearningUnitsViewModel(singletonCImpl.bindLearningRepositoryProvider.get(), viewModelCImpl.getWhoAmI());

          case 19: // com.welbelio.zabano.presentation.login.LoginViewModel 
          // All six login use cases wrap the cached AuthRepository, and SaveUserAuthenticationData
          // writes through the cached LocalUserManger.
          return (T) new LoginViewModel(viewModelCImpl.loginFirstStep(), viewModelCImpl.loginSetPassword(), viewModelCImpl.loginForgetPassword(), viewModelCImpl.loginVerify(), viewModelCImpl.loginWithPassword(), viewModelCImpl.saveUserAuthenticationData(), viewModelCImpl.savedStateHandle, viewModelCImpl.loginWithGmail());

          case 20: // com.welbelio.zabano.presentation.mainActivity.MainViewModel 
          return (T) new MainViewModel(viewModelCImpl.readAppEntry(), singletonCImpl.readUserAuthenticationData(), viewModelCImpl.sendPushTokenToServer(), viewModelCImpl.activityUpdate(), viewModelCImpl.getWhoAmI());

          case 21: // com.welbelio.zabano.presentation.movie_detail.MovieDetailViewModel 
          return (T) new MovieDetailViewModel(viewModelCImpl.getSingleMovieDetail(), viewModelCImpl.toggleBookmark(), viewModelCImpl.startConversation(), viewModelCImpl.savedStateHandle);

          case 22: // com.welbelio.zabano.presentation.onboarding.OnBoardingViewModel 
          return (T) new OnBoardingViewModel(viewModelCImpl.saveAppEntry());

          case 23: // com.welbelio.zabano.presentation.payment.PaymentViewModel 
          return (T) new PaymentViewModel(viewModelCImpl.getPackageList(), viewModelCImpl.applyVoucher(), viewModelCImpl.startBazzarPayment(), viewModelCImpl.callbackPaymentBazzar(), viewModelCImpl.savedStateHandle, viewModelCImpl.startPaymentSite());

          case 24: // com.welbelio.zabano.presentation.placement.PlacementViewModel 
          // Takes the cached PlacementRepository and a GetMessageTts built on the cached
          // LearningPlanRepository.
          return (T) new PlacementViewModel(singletonCImpl.bindPlacementRepositoryProvider.get(), viewModelCImpl.getMessageTts(), singletonCImpl.provideContextProvider.get());

          case 25: // com.welbelio.zabano.presentation.Player.PlayerViewModel 
          // PlayerViewModel takes 15 values. Resolving them builds three new GrammarRepositoryImpl
          // instances (for GetGrammar, GetTextPronunciation and GetSpeechCompare), three new
          // FlashCardRepositoryImpl instances (for GetMovieFlashCards, AddMovieFlashCard and
          // UpdateFlashCard) and one SubtitleRepositoryImpl. RemoveFlashCard and
          // SpeechSimilarityInvoke get the cached repositories.
          return (T) new PlayerViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.provideVideoPlayerProvider.get(), viewModelCImpl.getSubtitle(), viewModelCImpl.getGrammar(), viewModelCImpl.getTextPronunciation(), viewModelCImpl.getMovieFlashCards(), viewModelCImpl.addMovieFlashCard(), viewModelCImpl.removeFlashCard(), viewModelCImpl.updateFlashCard(), viewModelCImpl.getEpisode(), viewModelCImpl.speechSimilarityInvoke(), viewModelCImpl.getSpeechCompare(), singletonCImpl.readUserAuthenticationData(), viewModelCImpl.watchProgress(), singletonCImpl.bindLearningRepositoryProvider.get());

          case 26: // com.welbelio.zabano.presentation.profile.ProfileViewModel 
          // Uses both AuthRepository paths: GetWhoAmI gets the cached instance, while
          // UpdateProfileDetail and UpdatePassword each get a new AuthRepositoryImpl.
          return (T) new ProfileViewModel(viewModelCImpl.getWhoAmI(), viewModelCImpl.savedStateHandle, viewModelCImpl.updateProfileDetail(), viewModelCImpl.updatePassword(), viewModelCImpl.userSavePreferences(), viewModelCImpl.getLanguages());

          case 27: // com.welbelio.zabano.presentation.Player.QuizViewModel 
          // Both quiz use cases come from flashCardRepositoryImpl(), so each QuizViewModel causes
          // two new FlashCardRepositoryImpl instances.
          return (T) new QuizViewModel(viewModelCImpl.getQuiz(), viewModelCImpl.postResultQuiz(), singletonCImpl.provideContextProvider.get());

          case 28: // com.welbelio.zabano.presentation.learning_patterns.RepeatAndCompareViewModel 
          return (T) new RepeatAndCompareViewModel(viewModelCImpl.getSpeechCompare(), singletonCImpl.bindLearningRepositoryProvider.get(), singletonCImpl.provideContextProvider.get());

          case 29: // com.welbelio.zabano.presentation.review_practice.ReviewPracticeViewModel 
          // Builds two new FlashCardRepositoryImpl instances (GetMovieFlashCards, UpdateFlashCard)
          // and one new GrammarRepositoryImpl (GetTextPronunciation), while RemoveFlashCard wraps
          // the cached flash-card repository.
          return (T) new ReviewPracticeViewModel(viewModelCImpl.provideVideoPlayerProvider.get(), viewModelCImpl.getMovieFlashCards(), viewModelCImpl.getTextPronunciation(), viewModelCImpl.removeFlashCard(), viewModelCImpl.updateFlashCard(), viewModelCImpl.savedStateHandle);

          case 30: // com.welbelio.zabano.presentation.learning_patterns.RoleplayViewModel 
          return (T) new RoleplayViewModel(viewModelCImpl.getSpeechCompare(), singletonCImpl.bindLearningRepositoryProvider.get(), singletonCImpl.provideContextProvider.get());

          case 31: // com.welbelio.zabano.presentation.searchs.SearchViewModel 
          return (T) new SearchViewModel(viewModelCImpl.getSearchContent());

          case 32: // com.welbelio.zabano.presentation.userPreferences.UserPreferencesViewModel 
          // ScheduleReminder is constructed directly with no arguments, so no two ViewModels share
          // one.
          return (T) new UserPreferencesViewModel(singletonCImpl.readUserAuthenticationData(), viewModelCImpl.saveUserAuthenticationData(), viewModelCImpl.userSavePreferences(), viewModelCImpl.getLanguages(), viewModelCImpl.saveDailyGoal(), new ScheduleReminder());

          case 33: // com.welbelio.zabano.presentation.mainActivity.VersionCheckViewModel 
          return (T) new VersionCheckViewModel(viewModelCImpl.checkVersion());

          case 34: // com.welbelio.zabano.presentation.learning_patterns.VideoPlayerViewModel 
          return (T) new VideoPlayerViewModel(singletonCImpl.bindLearningRepositoryProvider.get());

          case 35: // com.welbelio.zabano.presentation.learning_patterns.VocabularyViewModel 
          return (T) new VocabularyViewModel(singletonCImpl.bindLearningRepositoryProvider.get(), singletonCImpl.provideContextProvider.get());

          case 36: // com.welbelio.zabano.presentation.catalog.webview.WebviewViewModel 
          return (T) new WebviewViewModel(singletonCImpl.readUserAuthenticationData());

          case 37: // com.welbelio.zabano.presentation.wordDetail.WordDetailViewModel 
          // GetWordDetailById and GetDictionary share the cached FlashCardRepository, while
          // GetTextPronunciation brings its own GrammarRepositoryImpl.
          return (T) new WordDetailViewModel(viewModelCImpl.getWordDetailById(), viewModelCImpl.getTextPronunciation(), viewModelCImpl.getDictionary(), singletonCImpl.readUserAuthenticationData());

          case 38: // com.welbelio.zabano.presentation.word_learning.WordLearningViewModel 
          return (T) new WordLearningViewModel(viewModelCImpl.getWordCategories());

          case 39: // com.welbelio.zabano.presentation.learning_patterns.WriteAndCompareViewModel 
          return (T) new WriteAndCompareViewModel(singletonCImpl.bindLearningRepositoryProvider.get(), singletonCImpl.provideContextProvider.get());

          // Reached only if an id outside 0 to 39 was passed to the constructor; the
          // AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component. Its only work is field injection into FCMService, and the Service
   * passed in is not stored.
   */
  private static final class ServiceCImpl extends ZabanoApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Builds a new use-case wrapper for each injection, around the cached AuthRepository.
     */
    private SendPushTokenToServer sendPushTokenToServer() {
      return new SendPushTokenToServer(singletonCImpl.bindAuthRepositoryProvider.get());
    }

    @Override
    public void injectFCMService(FCMService fcmService) {
      // Delegates to the private helper, which returns the instance, while this method's contract
      // returns void.
      injectFCMService2(fcmService);
    }

    private FCMService injectFCMService2(FCMService instance) {
      // Sets the service's SendPushTokenToServer field. It must run before the service uses that
      // field, since nothing else here assigns it.
      FCMService_MembersInjector.injectSendPushTokenToServer(instance, sendPushTokenToServer());
      return instance;
    }
  }

  /**
   * Root component that owns all application-wide instances. Each DoubleCheck-wrapped provider
   * here creates its object on the first get and returns that same object for the component's
   * lifetime.
   */
  private static final class SingletonCImpl extends ZabanoApplication_HiltComponents.SingletonC {
    /**
     * Kept so providers can get the Application and Context on demand; set once in the
     * constructor.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * The Impl-typed providers are not cached; only the bind provider wrapping each one is. Code
     * that must share one repository has to go through the bind field.
     */
    private Provider<LearningRepositoryImpl> learningRepositoryImplProvider;

    private Provider<LocalUserMangerImpl> localUserMangerImplProvider;

    private Provider<Context> provideContextProvider;

    private Provider<NetworkChecker> provideNetworkCheckerProvider;

    private Provider<NetworkInterceptor> provideNetworkInterceptorProvider;

    /**
     * One client for the whole app. All three API service interfaces are built from it, so they
     * share the same interceptors and OkHttp connection pool.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<ApiService> provideApiServiceProvider;

    private Provider<ApiServiceWithAuth> provideApiServiceWithAuthProvider;

    private Provider<LocalUserManger> bindLocalUserMangerProvider;

    private Provider<LearningRepository> bindLearningRepositoryProvider;

    private Provider<AuthRepositoryImpl> authRepositoryImplProvider;

    private Provider<AuthRepository> bindAuthRepositoryProvider;

    private Provider<CatalogRepositoryImpl> catalogRepositoryImplProvider;

    private Provider<CatalogRepository> bindCatalogRepositoryProvider;

    private Provider<LearningPlanRepositoryImpl> learningPlanRepositoryImplProvider;

    private Provider<LearningPlanRepository> bindLearningPlanRepositoryProvider;

    private Provider<WordLearningRepositoryImpl> wordLearningRepositoryImplProvider;

    private Provider<WordLearningRepository> bindWordLearningRepositoryProvider;

    private Provider<ApiServiceWithoutJson> provideApiServiceWithoutJsonProvider;

    private Provider<FlashCardRepositoryImpl> flashCardRepositoryImplProvider;

    private Provider<FlashCardRepository> bindFlashCardRepositoryProvider;

    private Provider<GrammarRepositoryImpl> grammarRepositoryImplProvider;

    private Provider<GrammarRepository> bindGrammarRepositoryProvider;

    private Provider<UserPreferencesRepositoryImpl> userPreferencesRepositoryImplProvider;

    private Provider<UserPreferencesRepository> bindUserPreferencesRepositoryProvider;

    private Provider<PaymentRepositoryImpl> paymentRepositoryImplProvider;

    private Provider<PaymentRepository> bindPaymentRepositoryProvider;

    private Provider<PlacementRepositoryImpl> placementRepositoryImplProvider;

    private Provider<PlacementRepository> bindPlacementRepositoryProvider;

    /**
     * Stores the module before initialize; the providers created there read it only later, when
     * get runs.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // Runs before the constructor returns, so no caller can see this component with unassigned
      // provider fields.
      initialize(applicationContextModuleParam);
    }

    /**
     * Not cached: each call wraps the cached LocalUserManger in a new ReadUserAuthenticationData.
     */
    private ReadUserAuthenticationData readUserAuthenticationData() {
      return new ReadUserAuthenticationData(bindLocalUserMangerProvider.get());
    }

    private RemoveUserAuthenticationData removeUserAuthenticationData() {
      return new RemoveUserAuthenticationData(bindLocalUserMangerProvider.get());
    }

    /**
     * Called by the OkHttpClient case, which runs once behind DoubleCheck, so one AuthInterceptor
     * ends up in the client. It holds a reader and a remover of authentication data, both wrapping
     * the cached LocalUserManger.
     */
    private AuthInterceptor authInterceptor() {
      return new AuthInterceptor(readUserAuthenticationData(), removeUserAuthenticationData());
    }

    /**
     * Builds a new, uncached CatalogRepositoryImpl on each call; the cached one lives behind
     * bindCatalogRepositoryProvider, built by case 9.
     */
    private CatalogRepositoryImpl catalogRepositoryImpl() {
      return new CatalogRepositoryImpl(provideApiServiceWithAuthProvider.get(), provideContextProvider.get());
    }

    /**
     * Builds a new AuthRepositoryImpl on each call, separate from the one cached behind
     * bindAuthRepositoryProvider, built by case 7.
     */
    private AuthRepositoryImpl authRepositoryImpl() {
      return new AuthRepositoryImpl(provideApiServiceProvider.get(), provideApiServiceWithAuthProvider.get(), provideContextProvider.get());
    }

    /**
     * Creates every provider without calling get, so no object exists yet. The first get on
     * bindLearningRepositoryProvider runs case 0, which needs ApiServiceWithAuth (case 1), which
     * needs OkHttpClient (case 2). That client needs authInterceptor, which pulls
     * LocalUserMangerImpl (case 3), and NetworkInterceptor (case 4), which needs NetworkChecker
     * (case 5).
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.localUserMangerImplProvider = new SwitchingProvider<>(singletonCImpl, 3);
      // Binds the interface to its implementation with caching on this interface-typed provider,
      // so LocalUserMangerImpl is created once through it. The raw cast lets
      // Provider<LocalUserMangerImpl> be wrapped as Provider<LocalUserManger>.
      this.bindLocalUserMangerProvider = DoubleCheck.provider((Provider) localUserMangerImplProvider);
      this.provideNetworkCheckerProvider = DoubleCheck.provider(new SwitchingProvider<NetworkChecker>(singletonCImpl, 5));
      this.provideNetworkInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<NetworkInterceptor>(singletonCImpl, 4));
      // DoubleCheck keeps the client a single instance, and its locking keeps it single even when
      // two threads ask at the same moment.
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 2));
      this.provideApiServiceWithAuthProvider = DoubleCheck.provider(new SwitchingProvider<ApiServiceWithAuth>(singletonCImpl, 1));
      // Assigned after the providers it depends on, though that order is not required: the
      // id-based provider reads singletonCImpl fields only at get time.
      this.learningRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 0);
      this.bindLearningRepositoryProvider = DoubleCheck.provider((Provider) learningRepositoryImplProvider);
      this.provideContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(singletonCImpl, 6));
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 8));
      this.authRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 7);
      this.bindAuthRepositoryProvider = DoubleCheck.provider((Provider) authRepositoryImplProvider);
      this.catalogRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 9);
      this.bindCatalogRepositoryProvider = DoubleCheck.provider((Provider) catalogRepositoryImplProvider);
      this.learningPlanRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 10);
      this.bindLearningPlanRepositoryProvider = DoubleCheck.provider((Provider) learningPlanRepositoryImplProvider);
      this.wordLearningRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 11);
      this.bindWordLearningRepositoryProvider = DoubleCheck.provider((Provider) wordLearningRepositoryImplProvider);
      // ApiServiceWithoutJson is built from the same single OkHttpClient (case 12), so it carries
      // the same auth and network interceptors.
      this.provideApiServiceWithoutJsonProvider = DoubleCheck.provider(new SwitchingProvider<ApiServiceWithoutJson>(singletonCImpl, 12));
      this.flashCardRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 13);
      this.bindFlashCardRepositoryProvider = DoubleCheck.provider((Provider) flashCardRepositoryImplProvider);
      this.grammarRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 14);
      this.bindGrammarRepositoryProvider = DoubleCheck.provider((Provider) grammarRepositoryImplProvider);
      this.userPreferencesRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 15);
      this.bindUserPreferencesRepositoryProvider = DoubleCheck.provider((Provider) userPreferencesRepositoryImplProvider);
      this.paymentRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 16);
      this.bindPaymentRepositoryProvider = DoubleCheck.provider((Provider) paymentRepositoryImplProvider);
      this.placementRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 17);
      this.bindPlacementRepositoryProvider = DoubleCheck.provider((Provider) placementRepositoryImplProvider);
    }

    /**
     * The body is empty, so ZabanoApplication receives no injected fields from this component.
     */
    @Override
    public void injectZabanoApplication(ZabanoApplication zabanoApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so no override of the fragment getContext behaviour is contributed
      // and Hilt keeps its default.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call makes a new retained-component builder, and each component built from it has its
      // own cached lifecycle.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // New builder on each call; each service that uses it gets its own ServiceCImpl.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Uses the same id-dispatch scheme as the ViewModel-level provider, with ids 0 through 17 for
     * singleton bindings. It caches nothing itself; caching comes from the DoubleCheck wrappers in
     * initialize.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.welbelio.zabano.data.repository.LearningRepositoryImpl 
          // Reads ApiServiceWithAuth through its cached provider, so every repository shares one
          // service instance.
          return (T) new LearningRepositoryImpl(singletonCImpl.provideApiServiceWithAuthProvider.get());

          case 1: // com.welbelio.zabano.data.remote.ApiServiceWithAuth 
          return (T) AppModule_ProvideApiServiceWithAuthFactory.provideApiServiceWithAuth(singletonCImpl.provideOkHttpClientProvider.get());

          case 2: // okhttp3.OkHttpClient 
          // Calls authInterceptor() directly. Since this case runs once behind DoubleCheck, the
          // client gets exactly one AuthInterceptor.
          return (T) AppModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.authInterceptor(), singletonCImpl.provideNetworkInterceptorProvider.get());

          case 3: // com.welbelio.zabano.data.manger.LocalUserMangerImpl 
          // Takes the Application, not a plain Context, from applicationContextModule.
          return (T) new LocalUserMangerImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 4: // com.welbelio.zabano.data.remote.interceptors.NetworkInterceptor 
          return (T) AppModule_ProvideNetworkInterceptorFactory.provideNetworkInterceptor(singletonCImpl.provideNetworkCheckerProvider.get());

          case 5: // com.welbelio.zabano.data.remote.interceptors.NetworkChecker 
          // Uses the application Context straight from the module, not the cached value from case
          // 6.
          return (T) AppModule_ProvideNetworkCheckerFactory.provideNetworkChecker(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // android.content.Context 
          // Passes the module's application Context through AppModule's provideContext. The result
          // is cached and read by repositories and several ViewModels.
          return (T) AppModule_ProvideContextFactory.provideContext(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // com.welbelio.zabano.data.repository.AuthRepositoryImpl 
          // Needs both ApiService and ApiServiceWithAuth, and both come from the same
          // OkHttpClient.
          return (T) new AuthRepositoryImpl(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideApiServiceWithAuthProvider.get(), singletonCImpl.provideContextProvider.get());

          case 8: // com.welbelio.zabano.data.remote.ApiService 
          return (T) AppModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideOkHttpClientProvider.get());

          case 9: // com.welbelio.zabano.data.repository.CatalogRepositoryImpl 
          return (T) new CatalogRepositoryImpl(singletonCImpl.provideApiServiceWithAuthProvider.get(), singletonCImpl.provideContextProvider.get());

          case 10: // com.welbelio.zabano.data.repository.LearningPlanRepositoryImpl 
          return (T) new LearningPlanRepositoryImpl(singletonCImpl.provideApiServiceWithAuthProvider.get(), singletonCImpl.provideContextProvider.get());

          case 11: // com.welbelio.zabano.data.repository.WordLearningRepositoryImpl 
          return (T) new WordLearningRepositoryImpl(singletonCImpl.provideApiServiceWithAuthProvider.get(), singletonCImpl.provideContextProvider.get());

          case 12: // com.welbelio.zabano.data.remote.ApiServiceWithoutJson 
          return (T) AppModule_ProvideApiServiceWithoutJsonFactory.provideApiServiceWithoutJson(singletonCImpl.provideOkHttpClientProvider.get());

          case 13: // com.welbelio.zabano.data.repository.FlashCardRepositoryImpl 
          return (T) new FlashCardRepositoryImpl(singletonCImpl.provideApiServiceWithAuthProvider.get(), singletonCImpl.provideContextProvider.get());

          case 14: // com.welbelio.zabano.data.repository.GrammarRepositoryImpl 
          // Gets a ReadUserAuthenticationData built for this repository. Since this case runs once
          // behind DoubleCheck, the cached GrammarRepositoryImpl keeps that single reader.
          return (T) new GrammarRepositoryImpl(singletonCImpl.provideApiServiceWithAuthProvider.get(), singletonCImpl.provideApiServiceWithoutJsonProvider.get(), singletonCImpl.provideContextProvider.get(), singletonCImpl.readUserAuthenticationData());

          case 15: // com.welbelio.zabano.data.repository.UserPreferencesRepositoryImpl 
          return (T) new UserPreferencesRepositoryImpl(singletonCImpl.provideApiServiceWithAuthProvider.get());

          case 16: // com.welbelio.zabano.data.repository.PaymentRepositoryImpl 
          return (T) new PaymentRepositoryImpl(singletonCImpl.provideApiServiceWithAuthProvider.get(), singletonCImpl.provideContextProvider.get());

          case 17: // com.welbelio.zabano.data.repository.PlacementRepositoryImpl 
          return (T) new PlacementRepositoryImpl(singletonCImpl.provideApiServiceWithAuthProvider.get());

          // Any id outside 0 to 17 ends here with an AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that in Hilt's model outlives activity recreation. Its only state is one cached
   * ActivityRetainedLifecycle, and it is the parent of both activity and ViewModel components.
   */
  private static final class ActivityRetainedCImpl extends ZabanoApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // initialize runs in the constructor, so the lifecycle provider is ready before any child
      // builder is handed out.
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck keeps one lifecycle per retained component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same lifecycle object on every call for this retained component.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-binding dispatcher; id 0 is the only valid value.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any other id throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
