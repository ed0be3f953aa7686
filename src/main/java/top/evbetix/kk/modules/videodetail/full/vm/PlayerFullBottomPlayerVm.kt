/*
 * A view model with no members beyond those of BaseViewModel.
 */
package top.evbetix.kk.modules.videodetail.full.vm

import top.evbetix.kk.lib.base.BaseViewModel

class PlayerFullBottomPlayerVm : BaseViewModel()
