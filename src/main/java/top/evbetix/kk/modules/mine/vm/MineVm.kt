package top.evbetix.kk.modules.mine.vm

import top.evbetix.kk.lib.base.BaseViewModel

class MineVm : BaseViewModel()
