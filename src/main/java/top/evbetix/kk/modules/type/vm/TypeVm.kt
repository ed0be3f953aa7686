/*
 * A view model that adds nothing to BaseViewModel.
 */
package top.evbetix.kk.modules.type.vm

import top.evbetix.kk.lib.base.BaseViewModel

class TypeVm : BaseViewModel()
