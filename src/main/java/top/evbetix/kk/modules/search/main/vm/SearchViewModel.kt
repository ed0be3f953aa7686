package top.evbetix.kk.modules.search.main.vm

import top.evbetix.kk.lib.base.BaseViewModel

class SearchViewModel : BaseViewModel()
