package top.evbetix.kk.modules.videodetail;

import app.ui.base.BaseActivity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import top.evbetix.kk.lib.base.BaseViewModel;

/**
 * Hilt-style base that injects the video detail screen and builds its ViewModels through the Hilt
 * factory.
 */
public abstract class VideoDetailBaseActivity<VM extends BaseViewModel, DB extends ViewDataBinding>
    extends BaseActivity<VM, DB>
    implements GeneratedComponentManager<Object> {

    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    VideoDetailBaseActivity() {
        this.addOnContextAvailableListener(context -> injectIfNecessary());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    protected void injectIfNecessary() {
        if (!this.injected) {
            this.injected = true;
            ((VideoDetailInjector) this.generatedComponent()).injectVideoDetailActivity((VideoDetailActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
