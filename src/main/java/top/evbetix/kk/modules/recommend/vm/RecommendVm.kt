package top.evbetix.kk.modules.recommend.vm

import top.evbetix.kk.lib.base.BaseViewModel

class RecommendVm : BaseViewModel()
