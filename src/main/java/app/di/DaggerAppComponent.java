/*
 * Builds the app's dependency graph as a chain of nested components. Builder makes the
 * application-wide object, getActivityRetainedComponentBuilder makes a retained component, its
 * activityBuilder makes an activity component, and fragmentComponentBuilder makes a fragment
 * component. ViewModelCBuilder makes a view model component under a retained one. Each child keeps
 * references to its parents rather than copies, so every activity injector gets the one AppManager
 * behind settingsProvider. View models are looked up by class name: getFactoryHolder lists the
 * names, and viewModelProviders maps the same names to providers that build each view model by a
 * numeric id.
 */
package app.di;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import builders.ActivityBuilder;
import builders.FragmentBuilder;
import builders.RetainedBuilder;
import builders.ViewModelBuilder;
import dagger.internal.Preconditions;
import components.BaseActivityComponent;
import components.BaseFragmentComponent;
import components.BaseRetainedComponent;
import components.BaseViewModelComponent;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import history.HistoryFragment;
import home.MainFragment;
import util.AppManager;
import player.VideoPlayerFragment;
import player.VideoSelectFragment;
import player.VideoSelectListFragment;
import javax.inject.Provider;
import dagger.internal.SetBuilder;
import dagger.internal.MapBuilder;
import dagger.internal.DoubleCheck;
import search.SearchClickHandler;
import searchui.SearchFragment;
import settingsui.SettingsFragment;
import follow.FollowClickHandler;
import video.VideoFragment;
import viewmodelfactory.FactoryHolderCreator;
import viewmodelfactory.ViewModelFactories;
import watchhistory.WatchHistoryFragment;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import top.evbetix.kk.app.MainApplication;
import top.evbetix.kk.modules.advert.AdvertImgActivity;
import top.evbetix.kk.modules.advert.vm.AdvertImgVm;
import top.evbetix.kk.modules.historycollection.HistoryCollectionActivity;
import top.evbetix.kk.modules.historycollection.collection.vm.CollectionVm;
import top.evbetix.kk.modules.historycollection.history.vm.HistoryVm;
import top.evbetix.kk.modules.historycollection.vm.HistoryCollectionVm;
import top.evbetix.kk.modules.loginregister.login.vm.LoginVm;
import top.evbetix.kk.modules.loginregister.reg.vm.RegVm;
import top.evbetix.kk.modules.main.MainActivity;
import top.evbetix.kk.modules.main.vm.MainVm;
import top.evbetix.kk.modules.mine.vm.MineVm;
import top.evbetix.kk.modules.recommend.vm.RecommendVm;
import top.evbetix.kk.modules.search.SearchActivity;
import top.evbetix.kk.modules.search.main.vm.SearchViewModel;
import top.evbetix.kk.modules.settings.SettingsActivity;
import top.evbetix.kk.modules.settings.vm.SettingsVm;
import top.evbetix.kk.modules.splash.SplashActivity;
import top.evbetix.kk.modules.splash.vm.SplashVm;
import top.evbetix.kk.modules.start.StartAdvertActivity;
import top.evbetix.kk.modules.start.vm.StartAdvertVm;
import top.evbetix.kk.modules.type.vm.TypeVm;
import top.evbetix.kk.modules.videodetail.VideoDetailActivity;
import top.evbetix.kk.modules.videodetail.full.vm.PlayerFullBottomPlayerVm;
import top.evbetix.kk.modules.videodetail.full.vm.PlayerFullBottomRateVm;
import top.evbetix.kk.modules.videodetail.full.vm.PlayerFullBottomSectionVm;
import top.evbetix.kk.modules.videodetail.vm.VideoDetailVm;
import top.evbetix.kk.modules.webview.WebViewActivity;
import top.evbetix.kk.modules.webview.vm.WebViewVm;

/** Component wiring the application's activities, fragments and view models. */
@SuppressWarnings({
  "unchecked",
  "rawtypes",
})
public final class DaggerAppComponent extends ApplicationComponent {
  // Kept so getFactoryHolder can pull the Application out of it each time a factory holder is
  // built.
  private final ApplicationContextModule applicationModule;

  // Alias of this that is handed to the nested builders and providers so they can reach
  // settingsProvider and applicationModule.
  private final DaggerAppComponent self = this;

  // Set once in initialize; every inject method for an activity reads it, so it must be assigned
  // before any activity is injected.
  private Provider<AppManager> settingsProvider;

  // Private, and in this code only Builder.build calls it, which has already checked that the
  // module is non-null.
  private DaggerAppComponent(
      ApplicationContextModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;

    initialize(applicationModuleParam);

  }

  // Entry point for creating the component: call applicationModule, then build.
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationModuleParam) {
    // Wrapping in DoubleCheck keeps the first AppManager built and hands it back on each later
    // get().
    this.settingsProvider = DoubleCheck.provider(new SettingsProvider<AppManager>(self, 0));
  }

  @Override
  public void inject(MainApplication mainApplication) {

  }

  // An empty immutable set means no flag is bound; FragmentContextFixFlag treats that empty result
  // as true.
  @Override
  public Set<Boolean> getFlags() {
    return
        Collections.emptySet();
  }

  // Returns a new builder on each call, and each build from it makes a separate retained component
  // with its own lifecycle.
  @Override
  public RetainedBuilder getActivityRetainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder(self);
  }

  // Needs no input beyond the parent, so build can be called as soon as the builder exists.
  private static final class ActivityRetainedComponentBuilder implements RetainedBuilder {
    private final DaggerAppComponent appComponent;

    private ActivityRetainedComponentBuilder(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BaseRetainedComponent build() {
      return new ActivityRetainedComponentImpl(appComponent);
    }
  }

  // Middle scope between the application and each activity; activity and view model components
  // made under it share its lifecycle object.
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    private final DaggerAppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    /**
     * Raw type because ActivityRetainedProvider is generic in T; retainedLifecycle casts on the
     * way out.
     */
    private Provider lifecycleProvider;

    private ActivityRetainedComponentImpl(
        DaggerAppComponent appComponent) {
      this.appComponent = appComponent;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck memoizes the first lifecycle, so every retainedLifecycle call on this
      // component returns the same object.
      this.lifecycleProvider = DoubleCheck.provider(new ActivityRetainedProvider<>(appComponent, activityRetainedComponentImpl));
    }

    /**
     * Each call starts a fresh builder bound to this retained component; the caller must pass an
     * activity before build.
     */
    @Override
    public ActivityBuilder activityBuilder() {
      return new ActivityComponentBuilder(appComponent, activityRetainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle retainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    /**
     * Collects the activity for one activity component; activity stays null until activity() is
     * called.
     */
    private static final class ActivityComponentBuilder implements ActivityBuilder {
      private final DaggerAppComponent appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private Activity activity;

      private ActivityComponentBuilder(DaggerAppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.appComponent = appComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      }

      @Override
      public ActivityBuilder activity(Activity activityParam) {
        Objects.requireNonNull(activityParam);
        this.activity = activityParam;

        return this;
      }

      @Override
      public BaseActivityComponent build() {
        // Throws IllegalStateException if activity() was never called.
        Preconditions.checkBuilderRequirement(activity, Activity.class);

        return new ActivityComponentImpl(appComponent, activityRetainedComponentImpl, activity);
      }
    }

    /**
     * Activity-level component: gives activities their AppManager, builds the view model factory
     * holder, and starts fragment components.
     */
    private static final class ActivityComponentImpl extends ActivityEntryPoint {
      private final DaggerAppComponent appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ActivityComponentImpl activityComponentImpl = this;

      private ActivityComponentImpl(DaggerAppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
        this.appComponent = appComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      }

      /**
       * Builds a new holder on every call, and fragments reach it through FragmentComponentImpl as
       * well.
       */
      @Override
      public ViewModelFactories.FactoryHolder getFactoryHolder() {
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule);
        // Sized for the 19 names below; the set must list exactly the keys that viewModelProviders
        // puts in its map.
        SetBuilder<String> keys = SetBuilder.newSetBuilder(19);
        // Keys are fully qualified class names. Adding a view model means adding its name here and
        // in viewModelProviders, a provider field and initialize line with the next id (19), and a
        // matching switch case.
        keys.add("top.evbetix.kk.modules.advert.vm.AdvertImgVm");
        keys.add("top.evbetix.kk.modules.historycollection.collection.vm.CollectionVm");
        keys.add("top.evbetix.kk.modules.historycollection.vm.HistoryCollectionVm");
        keys.add("top.evbetix.kk.modules.historycollection.history.vm.HistoryVm");
        keys.add("top.evbetix.kk.modules.loginregister.login.vm.LoginVm");
        keys.add("top.evbetix.kk.modules.main.vm.MainVm");
        keys.add("top.evbetix.kk.modules.mine.vm.MineVm");
        keys.add("top.evbetix.kk.modules.videodetail.full.vm.PlayerFullBottomPlayerVm");
        keys.add("top.evbetix.kk.modules.videodetail.full.vm.PlayerFullBottomRateVm");
        keys.add("top.evbetix.kk.modules.videodetail.full.vm.PlayerFullBottomSectionVm");
        keys.add("top.evbetix.kk.modules.recommend.vm.RecommendVm");
        keys.add("top.evbetix.kk.modules.loginregister.reg.vm.RegVm");
        keys.add("top.evbetix.kk.modules.search.main.vm.SearchViewModel");
        keys.add("top.evbetix.kk.modules.settings.vm.SettingsVm");
        keys.add("top.evbetix.kk.modules.splash.vm.SplashVm");
        keys.add("top.evbetix.kk.modules.start.vm.StartAdvertVm");
        keys.add("top.evbetix.kk.modules.type.vm.TypeVm");
        keys.add("top.evbetix.kk.modules.videodetail.vm.VideoDetailVm");
        keys.add("top.evbetix.kk.modules.webview.vm.WebViewVm");
        // The ViewModelCBuilder is bound to this activity's retained component, so view model
        // components made later hang under the same retained scope as the activity.
        return FactoryHolderCreator.create(application, keys.build(),
            new ViewModelCBuilder(appComponent, activityRetainedComponentImpl));
      }

      @Override
      public void injectStartAdvertActivity(StartAdvertActivity startAdvertActivity) {
        // Every activity inject method assigns through the same memoized provider, so for example
        // MainActivity and SplashActivity end up with the identical AppManager object.
        startAdvertActivity.appManager = (AppManager) appComponent.settingsProvider.get();
      }

      @Override
      public void injectHistoryCollectionActivity(HistoryCollectionActivity historyCollectionActivity) {
        historyCollectionActivity.appManager = (AppManager) appComponent.settingsProvider.get();
      }

      @Override
      public void injectAdvertImgActivity(AdvertImgActivity advertImgActivity) {
        advertImgActivity.appManager = (AppManager) appComponent.settingsProvider.get();
      }

      @Override
      public void injectVideoDetailActivity(VideoDetailActivity videoDetailActivity) {
        videoDetailActivity.appManager = (AppManager) appComponent.settingsProvider.get();
      }

      @Override
      public void injectWebViewActivity(WebViewActivity webViewActivity) {
        webViewActivity.appManager = (AppManager) appComponent.settingsProvider.get();
      }

      @Override
      public void injectMainActivity(MainActivity mainActivity) {
        mainActivity.appManager = (AppManager) appComponent.settingsProvider.get();
      }

      @Override
      public void injectSplashActivity(SplashActivity splashActivity) {
        splashActivity.appManager = (AppManager) appComponent.settingsProvider.get();
      }

      @Override
      public void injectSearchActivity(SearchActivity searchActivity) {
        searchActivity.appManager = (AppManager) appComponent.settingsProvider.get();
      }

      @Override
      public void injectSettingsActivity(SettingsActivity settingsActivity) {
        settingsActivity.appManager = (AppManager) appComponent.settingsProvider.get();
      }

      /**
       * New builder per call, carrying all three parent levels so a fragment component can reach
       * any of them.
       */
      @Override
      public FragmentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder(appComponent, activityRetainedComponentImpl, activityComponentImpl);
      }

      /**
       * Collects the fragment for one fragment component; fragment stays null until fragment() is
       * called.
       */
      private static final class FragmentComponentBuilder implements FragmentBuilder {
        private final DaggerAppComponent appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        private Fragment fragment;

        private FragmentComponentBuilder(DaggerAppComponent appComponent,
            ActivityRetainedComponentImpl activityRetainedComponentImpl,
            ActivityComponentImpl activityComponentImpl) {
          this.appComponent = appComponent;
          this.activityRetainedComponentImpl = activityRetainedComponentImpl;
          this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public FragmentBuilder fragment(Fragment fragmentParam) {
          // Null is rejected at once with NullPointerException; build still checks that the setter
          // ran.
          Objects.requireNonNull(fragmentParam);
          this.fragment = fragmentParam;

          return this;
        }

        @Override
        public BaseFragmentComponent build() {
          // Throws IllegalStateException if fragment() was never called.
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);

          return new FragmentComponentImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, fragment);
        }
      }

      /**
       * Fragment-level component; of its parents it keeps only the activity component, which it
       * needs for getFactoryHolder.
       */
      private static final class FragmentComponentImpl extends FragmentEntryPoint {
        private final ActivityComponentImpl activityComponentImpl;

        private FragmentComponentImpl(DaggerAppComponent appComponent,
            ActivityRetainedComponentImpl activityRetainedComponentImpl,
            ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
          this.activityComponentImpl = activityComponentImpl;


        }

        @Override
        public ViewModelFactories.FactoryHolder getFactoryHolder() {
          // Delegates to the activity, so a fragment sees the same 19 keys and the same retained
          // scope as its host activity.
          return activityComponentImpl.getFactoryHolder();
        }

        @Override
        public void injectVideoSelectFragment(VideoSelectFragment videoSelectFragment) {
        }

        @Override
        public void injectVideoSelectListFragment(VideoSelectListFragment videoSelectListFragment) {
        }

        @Override
        public void injectSettingsFragment(SettingsFragment settingsFragment) {
        }

        @Override
        public void injectHistoryFragment(HistoryFragment historyFragment) {
        }

        @Override
        public void injectWatchHistoryFragment(WatchHistoryFragment watchHistoryFragment) {
        }

        @Override
        public void injectSearchClickHandler(SearchClickHandler searchClickHandler) {
        }

        @Override
        public void injectMainFragment(MainFragment mainFragment) {
        }

        @Override
        public void injectSearchFragment(SearchFragment searchFragment) {
        }

        @Override
        public void injectVideoFragment(VideoFragment videoFragment) {
        }

        @Override
        public void injectFollowClickHandler(FollowClickHandler followClickHandler) {
        }

        @Override
        public void injectVideoPlayerFragment(VideoPlayerFragment videoPlayerFragment) {
        }
      }
    }
  }

  // One per ViewModelCBuilder.build call; holds one provider per view model and exposes them keyed
  // by class name.
  private static final class ViewModelComponentImpl extends ViewModelComponent {
    private final DaggerAppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelComponentImpl viewModelComponentImpl = this;

    /**
     * Each of these fields is filled in initialize with a ViewModelProvider whose id picks the
     * class it builds.
     */
    private Provider<AdvertImgVm> advertImgVmProvider;

    private Provider<CollectionVm> collectionVmProvider;

    private Provider<HistoryCollectionVm> historyCollectionVmProvider;

    private Provider<HistoryVm> historyVmProvider;

    private Provider<LoginVm> loginVmProvider;

    private Provider<MainVm> mainVmProvider;

    private Provider<MineVm> mineVmProvider;

    private Provider<PlayerFullBottomPlayerVm> playerFullBottomPlayerVmProvider;

    private Provider<PlayerFullBottomRateVm> playerFullBottomRateVmProvider;

    private Provider<PlayerFullBottomSectionVm> playerFullBottomSectionVmProvider;

    private Provider<RecommendVm> recommendVmProvider;

    private Provider<RegVm> regVmProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SettingsVm> settingsVmProvider;

    private Provider<SplashVm> splashVmProvider;

    private Provider<StartAdvertVm> startAdvertVmProvider;

    private Provider<TypeVm> typeVmProvider;

    private Provider<VideoDetailVm> videoDetailVmProvider;

    private Provider<WebViewVm> webViewVmProvider;

    /**
     * Providers are created eagerly here, so viewModelProviders can be called right after
     * construction.
     */
    private ViewModelComponentImpl(DaggerAppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      initialize(savedStateHandleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // The ids 0 to 18 must line up with the switch in ViewModelProvider.get; for example id 5 is
      // given to mainVmProvider, and case 5 builds a MainVm.
      this.advertImgVmProvider = new ViewModelProvider<AdvertImgVm>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.collectionVmProvider = new ViewModelProvider<CollectionVm>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.historyCollectionVmProvider = new ViewModelProvider<HistoryCollectionVm>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.historyVmProvider = new ViewModelProvider<HistoryVm>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 3);
      this.loginVmProvider = new ViewModelProvider<LoginVm>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 4);
      this.mainVmProvider = new ViewModelProvider<MainVm>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 5);
      this.mineVmProvider = new ViewModelProvider<MineVm>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 6);
      this.playerFullBottomPlayerVmProvider = new ViewModelProvider<PlayerFullBottomPlayerVm>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 7);
      this.playerFullBottomRateVmProvider = new ViewModelProvider<PlayerFullBottomRateVm>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 8);
      this.playerFullBottomSectionVmProvider = new ViewModelProvider<PlayerFullBottomSectionVm>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 9);
      this.recommendVmProvider = new ViewModelProvider<RecommendVm>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 10);
      this.regVmProvider = new ViewModelProvider<RegVm>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 11);
      this.searchViewModelProvider = new ViewModelProvider<SearchViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 12);
      this.settingsVmProvider = new ViewModelProvider<SettingsVm>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 13);
      this.splashVmProvider = new ViewModelProvider<SplashVm>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 14);
      this.startAdvertVmProvider = new ViewModelProvider<StartAdvertVm>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 15);
      this.typeVmProvider = new ViewModelProvider<TypeVm>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 16);
      this.videoDetailVmProvider = new ViewModelProvider<VideoDetailVm>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 17);
      this.webViewVmProvider = new ViewModelProvider<WebViewVm>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 18);
    }

    /**
     * Builds a new 19-entry map on each call, pairing every key listed in getFactoryHolder with
     * its provider.
     */
    @Override
    public Map<String, Provider<ViewModel>> viewModelProviders() {
      MapBuilder builder = MapBuilder.newMapBuilder(19);
      // A lookup of "top.evbetix.kk.modules.main.vm.MainVm" returns mainVmProvider, whose get
      // reaches case 5 and returns a new MainVm.
      builder.put("top.evbetix.kk.modules.advert.vm.AdvertImgVm", advertImgVmProvider);
      builder.put("top.evbetix.kk.modules.historycollection.collection.vm.CollectionVm", collectionVmProvider);
      builder.put("top.evbetix.kk.modules.historycollection.vm.HistoryCollectionVm", historyCollectionVmProvider);
      builder.put("top.evbetix.kk.modules.historycollection.history.vm.HistoryVm", historyVmProvider);
      builder.put("top.evbetix.kk.modules.loginregister.login.vm.LoginVm", loginVmProvider);
      builder.put("top.evbetix.kk.modules.main.vm.MainVm", mainVmProvider);
      builder.put("top.evbetix.kk.modules.mine.vm.MineVm", mineVmProvider);
      builder.put("top.evbetix.kk.modules.videodetail.full.vm.PlayerFullBottomPlayerVm", playerFullBottomPlayerVmProvider);
      builder.put("top.evbetix.kk.modules.videodetail.full.vm.PlayerFullBottomRateVm", playerFullBottomRateVmProvider);
      builder.put("top.evbetix.kk.modules.videodetail.full.vm.PlayerFullBottomSectionVm", playerFullBottomSectionVmProvider);
      builder.put("top.evbetix.kk.modules.recommend.vm.RecommendVm", recommendVmProvider);
      builder.put("top.evbetix.kk.modules.loginregister.reg.vm.RegVm", regVmProvider);
      builder.put("top.evbetix.kk.modules.search.main.vm.SearchViewModel", searchViewModelProvider);
      builder.put("top.evbetix.kk.modules.settings.vm.SettingsVm", settingsVmProvider);
      builder.put("top.evbetix.kk.modules.splash.vm.SplashVm", splashVmProvider);
      builder.put("top.evbetix.kk.modules.start.vm.StartAdvertVm", startAdvertVmProvider);
      builder.put("top.evbetix.kk.modules.type.vm.TypeVm", typeVmProvider);
      builder.put("top.evbetix.kk.modules.videodetail.vm.VideoDetailVm", videoDetailVmProvider);
      builder.put("top.evbetix.kk.modules.webview.vm.WebViewVm", webViewVmProvider);
      return builder.build();
    }

    /**
     * A single provider class serves all 19 view models, with id choosing which constructor get
     * calls.
     */
    private static final class ViewModelProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelComponentImpl viewModelComponentImpl;

      /**
       * Fixed at construction and read only by get, so a wrong id shows up only when get is first
       * called.
       */
      private final int id;

      private ViewModelProvider(DaggerAppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.appComponent = appComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // These providers are not wrapped in DoubleCheck, so each get builds a fresh view model;
        // keeping one instance is left to whoever holds the result.
        switch (id) {
          case 0: // top.evbetix.kk.modules.advert.vm.AdvertImgVm
          return (T) new AdvertImgVm();

          case 1: // top.evbetix.kk.modules.historycollection.collection.vm.CollectionVm
          return (T) new CollectionVm();

          case 2: // top.evbetix.kk.modules.historycollection.vm.HistoryCollectionVm
          return (T) new HistoryCollectionVm();

          case 3: // top.evbetix.kk.modules.historycollection.history.vm.HistoryVm
          return (T) new HistoryVm();

          case 4: // top.evbetix.kk.modules.loginregister.login.vm.LoginVm
          return (T) new LoginVm();

          case 5: // top.evbetix.kk.modules.main.vm.MainVm
          return (T) new MainVm();

          case 6: // top.evbetix.kk.modules.mine.vm.MineVm
          return (T) new MineVm();

          case 7: // top.evbetix.kk.modules.videodetail.full.vm.PlayerFullBottomPlayerVm
          return (T) new PlayerFullBottomPlayerVm();

          case 8: // top.evbetix.kk.modules.videodetail.full.vm.PlayerFullBottomRateVm
          return (T) new PlayerFullBottomRateVm();

          case 9: // top.evbetix.kk.modules.videodetail.full.vm.PlayerFullBottomSectionVm
          return (T) new PlayerFullBottomSectionVm();

          case 10: // top.evbetix.kk.modules.recommend.vm.RecommendVm
          return (T) new RecommendVm();

          case 11: // top.evbetix.kk.modules.loginregister.reg.vm.RegVm
          return (T) new RegVm();

          case 12: // top.evbetix.kk.modules.search.main.vm.SearchViewModel
          return (T) new SearchViewModel();

          case 13: // top.evbetix.kk.modules.settings.vm.SettingsVm
          return (T) new SettingsVm();

          case 14: // top.evbetix.kk.modules.splash.vm.SplashVm
          return (T) new SplashVm();

          case 15: // top.evbetix.kk.modules.start.vm.StartAdvertVm
          return (T) new StartAdvertVm();

          case 16: // top.evbetix.kk.modules.type.vm.TypeVm
          return (T) new TypeVm();

          case 17: // top.evbetix.kk.modules.videodetail.vm.VideoDetailVm
          return (T) new VideoDetailVm();

          case 18: // top.evbetix.kk.modules.webview.vm.WebViewVm
          return (T) new WebViewVm();

          // Any id outside 0 to 18 fails here with an AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Feeds the retained component's DoubleCheck; that wrapper, not this class, makes the lifecycle
  // a single object per retained component.
  private static final class ActivityRetainedProvider<T> implements Provider<T> {
    private final DaggerAppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private ActivityRetainedProvider(DaggerAppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Unchecked cast because T is fixed only by the caller, which is lifecycleProvider, read
      // back as ActivityRetainedLifecycle.
      return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
  }

  // Collects the SavedStateHandle for one view model component; savedStateHandle stays null until
  // savedStateHandle() is called.
  private static final class ViewModelCBuilder implements ViewModelBuilder {
    private final DaggerAppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerAppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected here with NullPointerException; build also requires that the setter ran.
      Objects.requireNonNull(handle);
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public BaseViewModelComponent build() {
      // Throws IllegalStateException if savedStateHandle() was never called. Each build makes a
      // new component with its own 19 providers.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);

      return new ViewModelComponentImpl(appComponent, activityRetainedComponentImpl, savedStateHandle);
    }
  }

  // Source of the app-wide AppManager; it is reached only through the DoubleCheck set up in
  // initialize.
  private static final class SettingsProvider<T> implements Provider<T> {
    private final DaggerAppComponent appComponent;

    private final int id;

    private SettingsProvider(DaggerAppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Builds a new AppManager on each call; the single shared instance comes from the
      // DoubleCheck wrapping it.
      return (T) new AppManager();
    }
  }

  // Only way to create the component: call applicationModule, then build.
  public static final class Builder {
    private ApplicationContextModule applicationModule;

    private Builder() {
    }

    /**
     * Accepts null without complaint; build rejects a missing module.
     */
    public Builder applicationModule(ApplicationContextModule applicationModule) {
      this.applicationModule = applicationModule;
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException if applicationModule was never set or was set to null.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);

      return new DaggerAppComponent(applicationModule);
    }
  }
}
