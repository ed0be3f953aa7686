/*
 * A view model that adds nothing to BaseViewModel.
 */
package top.evbetix.kk.modules.start.vm

import top.evbetix.kk.lib.base.BaseViewModel

class StartAdvertVm : BaseViewModel()
