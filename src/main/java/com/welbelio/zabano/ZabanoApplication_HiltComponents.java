/*
 * Wires the application's Dagger component tree for Hilt: SingletonC is the root, and each nested
 * subcomponent covers a shorter-lived Android scope. SingletonC parents ActivityRetainedC and
 * ServiceC, ActivityRetainedC parents ActivityC and ViewModelC, ActivityC parents FragmentC and
 * ViewC, and FragmentC parents ViewWithFragmentC. Each parent learns of a child through one small
 * @Module, installed in the parent, whose subcomponents attribute names the child and whose @Binds
 * method exposes the child's Builder under the Hilt builder interface. Component managers reach
 * those builders through the entry-point interfaces that each component implements, so a child can
 * only be built once its parent exists. App-wide bindings come from AppModule, MangerModule and
 * RepositoryModule, and each listed ViewModel contributes a KeyModule to ActivityRetainedC and a
 * BindsModule to ViewModelC.
 */
package com.welbelio.zabano;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.welbelio.zabano.di.AppModule;
import com.welbelio.zabano.di.MangerModule;
import com.welbelio.zabano.di.RepositoryModule;
import com.welbelio.zabano.di.VideoPlayerModule;
import com.welbelio.zabano.presentation.Player.PlayerViewModel_HiltModules;
import com.welbelio.zabano.presentation.Player.QuizViewModel_HiltModules;
import com.welbelio.zabano.presentation.bookmark.BookmarkViewModel_HiltModules;
import com.welbelio.zabano.presentation.catalog.CatalogViewModel_HiltModules;
import com.welbelio.zabano.presentation.catalog.webview.WebviewViewModel_HiltModules;
import com.welbelio.zabano.presentation.common.FireBaseRequestAccess.FirebaseViewModel_HiltModules;
import com.welbelio.zabano.presentation.content_learning.ContentLearningViewModel_HiltModules;
import com.welbelio.zabano.presentation.dictionary.DictionaryViewModel_HiltModules;
import com.welbelio.zabano.presentation.flashcard_review.FlashcardReviewViewModel_HiltModules;
import com.welbelio.zabano.presentation.grammar.GrammarViewModel_HiltModules;
import com.welbelio.zabano.presentation.home.HomeViewModel_HiltModules;
import com.welbelio.zabano.presentation.learning_activities.LearningActivitiesViewModel_HiltModules;
import com.welbelio.zabano.presentation.learning_patterns.AssessmentViewModel_HiltModules;
import com.welbelio.zabano.presentation.learning_patterns.GrammarExercisesViewModel_HiltModules;
import com.welbelio.zabano.presentation.learning_patterns.LearningPatternsViewModel_HiltModules;
import com.welbelio.zabano.presentation.learning_patterns.RepeatAndCompareViewModel_HiltModules;
import com.welbelio.zabano.presentation.learning_patterns.RoleplayViewModel_HiltModules;
import com.welbelio.zabano.presentation.learning_patterns.VideoPlayerViewModel_HiltModules;
import com.welbelio.zabano.presentation.learning_patterns.VocabularyViewModel_HiltModules;
import com.welbelio.zabano.presentation.learning_patterns.WriteAndCompareViewModel_HiltModules;
import com.welbelio.zabano.presentation.learning_plan.Chat.ChatViewModel_HiltModules;
import com.welbelio.zabano.presentation.learning_plan.LearningPlanViewModel_HiltModules;
import com.welbelio.zabano.presentation.learning_units.LearningUnitsViewModel_HiltModules;
import com.welbelio.zabano.presentation.login.LoginViewModel_HiltModules;
import com.welbelio.zabano.presentation.mainActivity.MainActivity_GeneratedInjector;
import com.welbelio.zabano.presentation.mainActivity.MainViewModel_HiltModules;
import com.welbelio.zabano.presentation.mainActivity.VersionCheckViewModel_HiltModules;
import com.welbelio.zabano.presentation.movie_detail.MovieDetailViewModel_HiltModules;
import com.welbelio.zabano.presentation.onboarding.OnBoardingViewModel_HiltModules;
import com.welbelio.zabano.presentation.payment.PaymentViewModel_HiltModules;
import com.welbelio.zabano.presentation.placement.PlacementViewModel_HiltModules;
import com.welbelio.zabano.presentation.profile.ProfileViewModel_HiltModules;
import com.welbelio.zabano.presentation.review_practice.ReviewPracticeViewModel_HiltModules;
import com.welbelio.zabano.presentation.searchs.SearchViewModel_HiltModules;
import com.welbelio.zabano.presentation.userPreferences.UserPreferencesViewModel_HiltModules;
import com.welbelio.zabano.presentation.wordDetail.WordDetailViewModel_HiltModules;
import com.welbelio.zabano.presentation.word_learning.WordLearningViewModel_HiltModules;
import com.welbelio.zabano.presentation.word_learning.category_lesson.CategoryLessonViewModel_HiltModules;
import com.welbelio.zabano.presentation.word_learning.category_lessons.CategoryLessonsViewModel_HiltModules;
import com.welbelio.zabano.services.FCMService_GeneratedInjector;
import com.welbelio.zabano.ui.home.Home2ViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * A collection of {@link dagger.hilt.internal.GeneratedComponent} types used by {@link ZabanoApplication}.
 */
public final class ZabanoApplication_HiltComponents {
  /**
   * The outer class only groups the nested component and module types, so the private constructor
   * keeps it from ever being instantiated.
   */
  private ZabanoApplication_HiltComponents() {
  }

  /**
   * A generated component for the scope of a {@link android.app.Service}.
   */
  @Subcomponent
  public static abstract class ServiceC implements FCMService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * A generated builder for builder. It will be instantiated by a {@link ServiceComponentManager} and set the {@link android.app.Service} on the component.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A generated component for the scope of a {@link android.app.Activity}.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ViewCBuilderModule.class,
          FragmentCBuilderModule.class
      }
  )
  public static abstract class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      GeneratedComponent {
    /**
     * A generated builder for builder. It will be instantiated by a {@link ActivityComponentManager} and set the {@link android.app.Activity} on the component.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A generated component for the scope of a {@link android.app.Activity} retained object.
   */
  @Subcomponent(
      modules = {
          AssessmentViewModel_HiltModules.KeyModule.class,
          BookmarkViewModel_HiltModules.KeyModule.class,
          CatalogViewModel_HiltModules.KeyModule.class,
          CategoryLessonViewModel_HiltModules.KeyModule.class,
          CategoryLessonsViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          ContentLearningViewModel_HiltModules.KeyModule.class,
          DictionaryViewModel_HiltModules.KeyModule.class,
          FirebaseViewModel_HiltModules.KeyModule.class,
          FlashcardReviewViewModel_HiltModules.KeyModule.class,
          GrammarExercisesViewModel_HiltModules.KeyModule.class,
          GrammarViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          Home2ViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LearningActivitiesViewModel_HiltModules.KeyModule.class,
          LearningPatternsViewModel_HiltModules.KeyModule.class,
          LearningPlanViewModel_HiltModules.KeyModule.class,
          LearningUnitsViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MovieDetailViewModel_HiltModules.KeyModule.class,
          OnBoardingViewModel_HiltModules.KeyModule.class,
          PaymentViewModel_HiltModules.KeyModule.class,
          PlacementViewModel_HiltModules.KeyModule.class,
          PlayerViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          QuizViewModel_HiltModules.KeyModule.class,
          RepeatAndCompareViewModel_HiltModules.KeyModule.class,
          ReviewPracticeViewModel_HiltModules.KeyModule.class,
          RoleplayViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          UserPreferencesViewModel_HiltModules.KeyModule.class,
          VersionCheckViewModel_HiltModules.KeyModule.class,
          VideoPlayerViewModel_HiltModules.KeyModule.class,
          VocabularyViewModel_HiltModules.KeyModule.class,
          WebviewViewModel_HiltModules.KeyModule.class,
          WordDetailViewModel_HiltModules.KeyModule.class,
          WordLearningViewModel_HiltModules.KeyModule.class,
          WriteAndCompareViewModel_HiltModules.KeyModule.class,
          ViewModelCBuilderModule.class,
          ActivityCBuilderModule.class
      }
  )
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * A generated builder for builder. It will be instantiated by a {@link ActivityRetainedComponentManager} and set the {@link android.app.Activity} retained object on the component.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A generated component for the scope of a {@link androidx.lifecycle.ViewModel}.
   */
  @Subcomponent(
      modules = {
          AssessmentViewModel_HiltModules.BindsModule.class,
          BookmarkViewModel_HiltModules.BindsModule.class,
          CatalogViewModel_HiltModules.BindsModule.class,
          CategoryLessonViewModel_HiltModules.BindsModule.class,
          CategoryLessonsViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          ContentLearningViewModel_HiltModules.BindsModule.class,
          DictionaryViewModel_HiltModules.BindsModule.class,
          FirebaseViewModel_HiltModules.BindsModule.class,
          FlashcardReviewViewModel_HiltModules.BindsModule.class,
          GrammarExercisesViewModel_HiltModules.BindsModule.class,
          GrammarViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          Home2ViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LearningActivitiesViewModel_HiltModules.BindsModule.class,
          LearningPatternsViewModel_HiltModules.BindsModule.class,
          LearningPlanViewModel_HiltModules.BindsModule.class,
          LearningUnitsViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MovieDetailViewModel_HiltModules.BindsModule.class,
          OnBoardingViewModel_HiltModules.BindsModule.class,
          PaymentViewModel_HiltModules.BindsModule.class,
          PlacementViewModel_HiltModules.BindsModule.class,
          PlayerViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          QuizViewModel_HiltModules.BindsModule.class,
          RepeatAndCompareViewModel_HiltModules.BindsModule.class,
          ReviewPracticeViewModel_HiltModules.BindsModule.class,
          RoleplayViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          UserPreferencesViewModel_HiltModules.BindsModule.class,
          VersionCheckViewModel_HiltModules.BindsModule.class,
          VideoPlayerViewModel_HiltModules.BindsModule.class,
          VocabularyViewModel_HiltModules.BindsModule.class,
          WebviewViewModel_HiltModules.BindsModule.class,
          WordDetailViewModel_HiltModules.BindsModule.class,
          WordLearningViewModel_HiltModules.BindsModule.class,
          WriteAndCompareViewModel_HiltModules.BindsModule.class,
          VideoPlayerModule.class
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * A generated builder for builder. It sets the {@link androidx.lifecycle.ViewModel} on the component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A generated component for the scope of a {@link android.view.View}.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * A generated builder for builder. It will be instantiated by a {@link ViewComponentManager} and set the {@link android.view.View} on the component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A generated component for the scope of a {@link androidx.fragment.app.Fragment}.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public static abstract class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * A generated builder for builder. It will be instantiated by a {@link FragmentComponentManager} and set the {@link androidx.fragment.app.Fragment} on the component.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A generated component for the scope of a managed {@link android.view.View View}-based {@link androidx.fragment.app.Fragment}.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * A generated builder for builder. It will be instantiated by a {@link ViewComponentManager} and set the {@link android.view.View} and the {@link androidx.fragment.app.Fragment} on the component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A generated component for the scope of a {@link ZabanoApplication}.
   */
  @Component(
      modules = {
          AppModule.class,
          MangerModule.class,
          RepositoryModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements ZabanoApplication_GeneratedInjector,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      GeneratedComponent {
  }

  /**
   * Installed in FragmentC, so each ViewWithFragmentC is a child of one fragment's component and
   * sees fragment bindings plus everything inherited from the activity, retained and singleton
   * levels. FragmentC implements ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
   * which is how ViewComponentManager gets the builder for a view that is tied to a fragment.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes ViewWithFragmentC.Builder as the Hilt ViewWithFragmentComponentBuilder type that the
     * entry point asks for. Without this binding, that entry point would have no binding in
     * FragmentC and the graph would not compile.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so every fragment component hangs off the component of its host
   * activity and can use activity-scoped bindings. FragmentComponentManager reaches the builder
   * through FragmentComponentManager.FragmentComponentBuilderEntryPoint, which ActivityC
   * implements. That means a fragment component can only be built after the activity's component
   * exists.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Maps FragmentC.Builder to the FragmentComponentBuilder interface that the fragment entry
     * point returns. That lets FragmentComponentManager work against the Hilt interface without
     * knowing this app's concrete component class.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed in ActivityC, so a view that is not bound to a fragment gets a ViewC parented
   * directly on the activity's component. ViewC lists no modules of its own, so such views see
   * only bindings inherited from ActivityC and its ancestors. ViewComponentManager fetches the
   * builder through ViewComponentManager.ViewComponentBuilderEntryPoint on ActivityC.
   */
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Binds ViewC.Builder to the Hilt ViewComponentBuilder type. This is the only route by which a
     * ViewC is created, since nothing else in the tree refers to it.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not ActivityC, so ViewModel components descend from the
   * retained component and cannot receive activity-scoped bindings that would be discarded when
   * the activity is recreated. ActivityC, as a child of ActivityRetainedC, inherits this builder
   * binding along with the KeyModules. The KeyModules record which ViewModel classes Hilt may
   * create before any ViewModelC exists, and the matching BindsModules in ViewModelC supply the
   * actual instances. VideoPlayerModule is listed only on ViewModelC, so its bindings exist at
   * ViewModel scope and are not visible to activities, fragments or services.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Binds ViewModelC.Builder as ViewModelComponentBuilder. The ViewModel factory uses it to open
     * a fresh ViewModelC per ViewModel and then looks up the instance through
     * HiltViewModelFactory.ViewModelFactoriesEntryPoint, which ViewModelC implements.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each activity's component is a child of the retained
   * component for that activity. ActivityRetainedC must therefore be built first.
   * ActivityComponentManager obtains the builder through
   * ActivityComponentManager.ActivityComponentBuilderEntryPoint, which ActivityRetainedC
   * implements. ActivityC then injects MainActivity through MainActivity_GeneratedInjector and
   * serves the ViewModel factories used by the activity.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Binds ActivityC.Builder as ActivityComponentBuilder, the type the activity entry point
     * returns. If this binding were missing, ActivityRetainedC could not satisfy that entry point.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes the retained component a direct child of the application
   * component. Every binding from AppModule, MangerModule and RepositoryModule is therefore
   * visible to retained, activity, ViewModel, fragment and view components below it. SingletonC
   * exposes the builder through the ActivityRetainedComponentManager builder entry point that it
   * implements.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Binds ActivityRetainedC.Builder as ActivityRetainedComponentBuilder.
     * ActivityRetainedComponentManager calls it once per retained activity scope, and that scope
     * outlives configuration-change recreations of the activity.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so services get a component parented on the application rather than
   * on any activity, and see only singleton-level bindings. ServiceC implements
   * FCMService_GeneratedInjector, which makes it the component that injects FCMService.
   * ServiceComponentManager reaches the builder through
   * ServiceComponentManager.ServiceComponentBuilderEntryPoint on SingletonC.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Binds ServiceC.Builder as ServiceComponentBuilder, the builder type that the service entry
     * point returns. Each service instance is injected from the ServiceC built with it.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
