/*
 * Gives home activities an inject step that casts the generated component to MainInjector and
 * passes this activity to it as a MainActivity.
 */
package top.evbetix.kk.modules.main;

import androidx.databinding.ViewDataBinding;

import hilt.BaseHiltActivity;

import top.evbetix.kk.lib.base.BaseViewModel;

/** The home screen's base: injects it through MainInjector. */
public abstract class MainBaseActivity<VM extends BaseViewModel, DB extends ViewDataBinding>
    extends BaseHiltActivity<VM, DB> {

    @Override
    protected void inject() {
        ((MainInjector) this.generatedComponent()).injectMainActivity((MainActivity) this);
    }
}
