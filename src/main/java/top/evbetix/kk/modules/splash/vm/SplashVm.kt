/*
 * A view model that adds nothing to BaseViewModel.
 */
package top.evbetix.kk.modules.splash.vm

import top.evbetix.kk.lib.base.BaseViewModel

class SplashVm : BaseViewModel()
