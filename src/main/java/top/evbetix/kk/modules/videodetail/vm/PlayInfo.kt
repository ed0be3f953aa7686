package top.evbetix.kk.modules.videodetail.vm

import top.evbetix.kk.model.videodetailnormal.VideoDetailDataModel
import top.evbetix.kk.model.videodetailnormal.VodUrlWithPlayer

/**
 * What plays and what the choosers show: the detail, the playing player (line) and section
 * (episode), a line picked in a chooser but not played yet (pending, -1 when none), the position
 * to start from, the play URLs (parses) of the playing section, the rate and the section groups.
 */
class PlayInfo {
    /** The play URLs of the playing section, tried in order until one opens. */
    class ParseInfo {
        var urls: List<String> = emptyList()
        var index = 0

        /**
         * False on the last URL, and on an empty list, where size - 1 is -1.
         */
        val hasNextParse: Boolean
            get() = index < urls.size - 1

        /**
         * An index past the list, or an empty list, yields the default instead of throwing.
         */
        fun url() = urls.getOrElse(index) { "" }
    }

    private var detail = VideoDetailDataModel()
    private var lineIndex = 0
    private var episodeIndex = 0
    /**
     * -1 means no line is pending. Playing a section resets both pending indexes to -1.
     */
    private var pendingLineIndex = -1
    private var pendingEpisodeIndex = -1
    private var lastPosition = 0L
    private val parseInfo = ParseInfo()
    private var rateIndex = VideoDetailVm.NORMAL_RATE
    private var selectedSectionGroupIndex = 0
    /**
     * -1 means no group is focused. Every new play resets it to -1.
     */
    private var focusedSectionGroupIndex = -1

    fun detail() = detail

    fun getDetailData() = detail

    fun setDetail(detail: VideoDetailDataModel) {
        this.detail = detail
    }

    fun lineIndex() = lineIndex

    fun episodeIndex() = episodeIndex

    fun setPlaying(line: Int, episode: Int) {
        lineIndex = line
        episodeIndex = episode
    }

    fun setPendingLineIndex(index: Int) {
        pendingLineIndex = index
    }

    fun setPendingEpisodeIndex(index: Int) {
        pendingEpisodeIndex = index
    }

    fun urlList(): List<VodUrlWithPlayer> = detail.vod_url_with_player

    fun urlIndex() = lineIndex

    /**
     * Throws if lineIndex is outside the lines. An episode index that is out of range gives the
     * default instead.
     */
    fun episodeName() = urlList()[lineIndex].source.getOrNull(episodeIndex)?.name ?: ""

    /**
     * Only 1 marks a trial; any other value means the full video.
     */
    fun isTrial() = detail.permission_info.is_trial == 1

    fun trialDuration() = detail.permission_info.trial_duration

    fun lastPosition() = lastPosition

    fun setLastPosition(position: Long) {
        lastPosition = position
    }

    fun parseInfo() = parseInfo

    /** The line the choosers show: the pending one, else the playing one. */
    fun playerIndex() = if (pendingLineIndex >= 0) pendingLineIndex else lineIndex

    /** The section the choosers highlight; none (-1) on another line than the playing one. */
    fun sectionIndex() = when {
        playerIndex() != lineIndex -> -1
        pendingEpisodeIndex >= 0 -> pendingEpisodeIndex
        else -> episodeIndex
    }

    fun rateIndex() = rateIndex

    fun setRateIndex(index: Int) {
        rateIndex = index
    }

    fun selectedSectionGroupIndex() = selectedSectionGroupIndex

    fun focusedSectionGroupIndex() = focusedSectionGroupIndex

    fun setSectionGroupIndexes(selected: Int, focused: Int) {
        selectedSectionGroupIndex = selected
        focusedSectionGroupIndex = focused
    }
}
