/*
 * The constructor registers a listener that calls inject on the first context-available event.
 * generatedComponent builds the component manager on first use and returns its component.
 * ViewModels come from the Hilt factory, which wraps the default one.
 */
package hilt;

import app.ui.base.BaseActivity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import top.evbetix.kk.lib.base.BaseViewModel;

/**
 * Hilt-style activity base, as BaseHiltFragment is for fragments: injects the activity once its
 * context is available and builds its ViewModels through the Hilt factory.
 */
public abstract class BaseHiltActivity<VM extends BaseViewModel, DB extends ViewDataBinding>
    extends BaseActivity<VM, DB>
    implements GeneratedComponentManager<Object> {

    /**
     * This field is volatile so that the double-checked creation in generatedComponent hands a
     * fully built manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    protected BaseHiltActivity() {
        this.addOnContextAvailableListener(context -> {
            // The flag stops inject from running a second time if the listener fires again.
            if (!this.injected) {
                this.injected = true;
                inject();
            }
        });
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

    /** Injects the activity through its injector on generatedComponent(). */
    protected abstract void inject();

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models go through Hilt's factory first, which
        // falls back to the default one.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
