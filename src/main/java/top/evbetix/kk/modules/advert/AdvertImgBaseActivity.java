/*
 * Wires Hilt injection into the advert image activity through an ActivityComponentManager. The
 * constructor registers a context-available listener that calls injectIfNecessary, which builds
 * the component on first use and injects the activity once. View models come from Hilt's activity
 * factory wrapping the default one.
 */
package top.evbetix.kk.modules.advert;

import app.ui.base.BaseActivity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import top.evbetix.kk.lib.base.BaseViewModel;

public abstract class AdvertImgBaseActivity<VM extends BaseViewModel, DB extends ViewDataBinding>
    extends BaseActivity<VM, DB>
    implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked creation in generatedComponent hands a fully built manager to
     * other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    AdvertImgBaseActivity() {
        this.addOnContextAvailableListener(new AdvertImgInjectCallback(this));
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
        // The flag is set before injecting, so a repeated context callback never injects twice.
        if (!this.injected) {
            this.injected = true;
            ((AdvertImgInjector) this.generatedComponent()).injectAdvertImgActivity((AdvertImgActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
