package top.evbetix.kk.modules.videodetail.vm

import top.evbetix.kk.lib.base.BaseViewModel

class VideoDetailVm : BaseViewModel()
