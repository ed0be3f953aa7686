package top.evbetix.kk.modules.historycollection.history.vm

import top.evbetix.kk.lib.base.BaseViewModel

class HistoryVm : BaseViewModel()
