/*
 * Adds Hilt injection to the app's base fragment. The component manager is created lazily. The
 * Hilt context wrapper is built on first attach or the first getContext call, and both onAttach
 * overloads then run inject, which injects only once. The same wrapper backs layout inflation and
 * getContext, and view models come from Hilt's fragment factory.
 */
package hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import app.fragment.compat.FragmentContextFixFlag;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import top.evbetix.kk.lib.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Fragment基类
 */

public abstract class BaseHiltFragment<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends BaseFragment<VM, DB>
        implements GeneratedComponentManager<Object> {
    /**
     * volatile together with componentLock lets generatedComponent build the manager exactly once
     * even under concurrent first calls.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    private boolean contextInjected;
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private void ensureComponent() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This flag, read from the unwrapped context, later decides whether getContext may
            // build the wrapper while the fragment is detached.
            contextInjected = FragmentContextFixFlag.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a fragment that already has a wrapper is attached to a different activity,
        // because the wrapper would still point at the old one.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponent();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        inject();
    }

    protected void inject() {
        // Repeat calls do nothing because both onAttach overloads call inject. The flag is set
        // before injecting, and the cast below requires this fragment to be a RecommendFragment.
        if (!injected) {
            injected = true;
            // 注入 Fragment 依赖
            ((RecommendFragmentInjector) generatedComponent()).injectRecommendFragment((RecommendFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Rebuilds the inflater on the Hilt context wrapper, so views inflated through it see the
        // wrapped context.
        return inflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the fix flag is set. Otherwise it builds the wrapper
        // if needed and returns it in place of the raw context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponent();
        return componentContext;
    }
}
