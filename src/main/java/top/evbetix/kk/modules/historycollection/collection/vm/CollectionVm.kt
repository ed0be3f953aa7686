package top.evbetix.kk.modules.historycollection.collection.vm

import top.evbetix.kk.lib.base.BaseViewModel

class CollectionVm : BaseViewModel()
