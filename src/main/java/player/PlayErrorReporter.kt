package player

import top.evbetix.kk.modules.videodetail.vm.PlayInfo
import top.evbetix.kk.modules.videodetail.vm.VideoDetailVm

/** Tells what failed to play in a dialog: the video, its player and section, and the URL tried. */
object PlayErrorReporter {
    /**
     * This only posts the message to vm.errorReport; the observer of that value shows the dialog.
     */
    @JvmStatic
    fun showDialog(vm: VideoDetailVm, playInfo: PlayInfo) {
        vm.errorReport.value =
            "${playInfo.detail().vod_info.vod_name} ${vm.videoDetail.title} ${playInfo.episodeName()} 无法播放：${playInfo.parseInfo().url()}"
    }
}
