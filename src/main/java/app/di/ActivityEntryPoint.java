package app.di;

import components.BaseActivityComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponent;

import viewmodelfactory.ViewModelFactories;

/** Entry point implemented by the activity component. */
public abstract class ActivityEntryPoint implements BaseActivityComponent, ViewModelFactories.ActivityFactoryEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, top.evbetix.kk.modules.advert.AdvertImgInjector, top.evbetix.kk.modules.historycollection.HistoryCollectionInjector, top.evbetix.kk.modules.main.MainInjector, top.evbetix.kk.modules.search.SearchInjector, top.evbetix.kk.modules.settings.SettingsInjector, top.evbetix.kk.modules.splash.SplashInjector, top.evbetix.kk.modules.start.StartInjector, top.evbetix.kk.modules.videodetail.VideoDetailInjector, top.evbetix.kk.modules.webview.WebViewInjector {
}
