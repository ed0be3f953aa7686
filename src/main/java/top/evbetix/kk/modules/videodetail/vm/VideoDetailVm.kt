package top.evbetix.kk.modules.videodetail.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.FontResources
import app.http.HttpUtils
import app.ui.base.BaseApp
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.source.UrlSource
import history.HistoryHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import top.evbetix.kk.lib.base.BaseViewModel
import top.evbetix.kk.model.videodetail.LastHistoryInfoModel
import top.evbetix.kk.model.videodetailnormal.CollectInfo
import top.evbetix.kk.model.videodetailnormal.SectionGroup
import top.evbetix.kk.model.videodetailnormal.SectionSource
import top.evbetix.kk.model.videodetailnormal.VideoRateModel
import top.evbetix.kk.model.videodetailnormal.VideoRecommendDataModel
import top.evbetix.kk.model.videodetailnormal.VodUrlWithPlayer

/**
 * Video detail: loads the detail and recommendations, holds the player and what it plays (PlayInfo),
 * and takes the choosers' picks (player, section group, section, rate).
 */
class VideoDetailVm : BaseViewModel() {
    /** What the right actions show: the video, the playing player's name and the collect flag. */
    class VideoDetail {
        var vodId = 0
        var title = ""
        var collectInfo = CollectInfo()
    }

    val videoDetail = VideoDetail()
    private val playInfo = PlayInfo()
    private var player: AliPlayer? = null
    private var resume: LastHistoryInfoModel? = null
    private var playJob: Job? = null

    /**
     * The index is the rate's position, so NORMAL_RATE (2) is 1.0x. The labels read "0.5x",
     * "0.75x" and so on up to "2.0x".
     */
    val rates = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f).mapIndexed { i, rate -> VideoRateModel("${rate}x", i, rate) }

    /** The detail has loaded (again): the screen builds or refreshes its rows. */
    val detailLoaded = MutableLiveData<Int>()
    val recommends = MutableLiveData<List<VideoRecommendDataModel>>()

    /** A source is about to be prepared: the player column starts over. */
    val preparing = MutableLiveData<Int>()

    /** The playing player changed; the value is its index. */
    val titleChanged = MutableLiveData<Int>()
    private val lineIndexLiveData = MutableLiveData<Int>()
    private val episodeIndexLiveData = MutableLiveData<Int>()

    /** A chooser's highlight moved (rate, focused or selected group): the choosers rebind. */
    val selectionChanged = MutableLiveData<Int>()

    /** A section group was picked: the section lists move to this section. */
    val sectionScroll = MutableLiveData<Int>()

    /** What failed to play, for the error report's dialog. */
    val errorReport = MutableLiveData<String>()

    fun player() = player

    fun setPlayer(player: AliPlayer?) {
        this.player = player
    }

    fun playInfo() = playInfo

    fun state() = playInfo

    fun getDetailState() = playInfo

    /** The line whose sections the choosers show. */
    fun lineIndexLiveData() = lineIndexLiveData

    /** The playing section. */
    fun episodeIndexLiveData() = episodeIndexLiveData

    /**
     * Loads the detail and the place to resume (the user's history from the server, else the local
     * one). Loaded again (after a login), the play permission and collect flag are renewed and the
     * playing section starts again where it was.
     */
    fun load(id: Int) {
        // resume is set only after a first successful load, so a later call is treated as a
        // reload.
        val again = resume != null
        if (!again) {
            // A reload keeps the current screen and shows no loading cover.
            uiChange.showLoadingEvent.value = null
        }
        viewModelScope.launch {
            val rs = HttpUtils.requestHttpNoCallback { FontResources.getTvApi().videoDetail(id) }
            val detail = rs.data
            // An empty line list counts as a failure, because play indexes into it.
            if (!rs.isSuccess || detail == null || detail.vod_url_with_player.isEmpty()) {
                if (!again) {
                    // A failed reload leaves the page as it was and shows no error.
                    uiChange.showErrorRefreshEvent.value = null
                }
                return@launch
            }
            playInfo.setDetail(detail)
            videoDetail.vodId = id
            videoDetail.collectInfo = detail.collect_info
            if (again) {
                detailLoaded.value = id
                // A reload replays the same line and section from lastPosition, without asking the
                // history again.
                play(playInfo.lineIndex(), playInfo.episodeIndex(), playInfo.lastPosition())
                return@launch
            }
            resume = HistoryHelper.initLastHistoryInfo(detail.vod_url_with_player, detail.history, id)
            // Only one player is created per view model, and onCleared releases it.
            if (player == null) {
                player = AliPlayerFactory.createAliPlayer(BaseApp.appContext())
            }
            uiChange.showContentEvent.value = null
            detailLoaded.value = id
            // Recommendations load after the content shows; a failed request gives an empty list.
            val recommend = HttpUtils.requestHttpNoCallback { FontResources.getTvApi().videoRecommend(id) }
            recommends.value = recommend.data ?: emptyList()
        }
    }

    /** Starts the place to resume, once the player column is there to hear the player. */
    fun startPlaying() {
        // Before the first load succeeds, resume is null and nothing plays.
        val last = resume ?: return
        play(last.playerIndex, last.sectionIndex, last.watchTime)
    }

    private fun play(line: Int, episode: Int, position: Long) {
        val lines = playInfo.urlList()
        // Clamps a stale history index. load rejects an empty line list, so this range is never
        // empty.
        val playLine = line.coerceIn(0, lines.size - 1)
        // For example, episode 7 on a line with 5 sections plays section 4. A line with no
        // sections clamps to 0 instead of throwing.
        val playEpisode = episode.coerceIn(0, (lines[playLine].source.size - 1).coerceAtLeast(0))
        playInfo.setPlaying(playLine, playEpisode)
        // Playing consumes any pending pick, so the choosers return to the playing line.
        playInfo.setPendingLineIndex(-1)
        playInfo.setPendingEpisodeIndex(-1)
        playInfo.setLastPosition(position)
        // For example, episode 23 selects group 2, and the focused group is cleared.
        playInfo.setSectionGroupIndexes(playEpisode / SECTION_GROUP_SIZE, -1)
        videoDetail.title = lines[playLine].name
        titleChanged.value = playLine
        lineIndexLiveData.value = playLine
        episodeIndexLiveData.value = playEpisode
        retry()
    }

    /** Asks for the playing section's play URLs again and prepares the first. */
    fun retry() {
        // Cancels the earlier request, so its late answer cannot prepare a section that is no
        // longer playing.
        playJob?.cancel()
        preparing.value = playInfo.lineIndex()
        playJob = viewModelScope.launch {
            val line = playInfo.urlList()[playInfo.lineIndex()]
            val rs = HttpUtils.requestHttpNoCallback {
                FontResources.getTvApi().playUrl(
                    mapOf(
                        "vod_id" to videoDetail.vodId.toString(),
                        "player_code" to line.code,
                        "index" to playInfo.episodeIndex().toString()
                    )
                )
            }
            // A request cancelled while in flight stops here instead of overwriting the URLs of
            // the newer section.
            ensureActive()
            // A failed request leaves an empty list, so prepare gets the default URL.
            playInfo.parseInfo().urls = rs.data ?: emptyList()
            // Each new list is tried from its first URL.
            playInfo.parseInfo().index = 0
            prepare()
        }
    }

    /** Prepares the next play URL of the section, after the one before it could not be opened. */
    fun playNextParse() {
        // Past the last URL, url() gives the default instead of throwing. This does not cancel
        // playJob.
        playInfo.parseInfo().index++
        preparing.value = playInfo.lineIndex()
        prepare()
    }

    private fun prepare() {
        // The source must be set before prepare. The speed is set on each new source, so the
        // chosen rate carries over.
        player?.setDataSource(UrlSource().apply { uri = playInfo.parseInfo().url() })
        player?.setSpeed(rates[playInfo.rateIndex()].rate)
        player?.prepare()
    }

    /** The next section of the playing player follows; after the last one nothing does. */
    fun onPlayCompleted() {
        val next = playInfo.episodeIndex() + 1
        // On the last section nothing is played, and the player stays where it ended.
        if (next < playInfo.urlList()[playInfo.lineIndex()].source.size) {
            // The next section starts from the beginning, not from any saved position.
            play(playInfo.lineIndex(), next, 0)
        }
    }

    /** The choosers show this player's sections; they play when one is picked. */
    fun selectPlayer(player: VodUrlWithPlayer) {
        // Picking the playing line again clears the pending pick instead of storing it.
        playInfo.setPendingLineIndex(if (player.index == playInfo.lineIndex()) -1 else player.index)
        playInfo.setSectionGroupIndexes(
            if (player.index == playInfo.lineIndex()) playInfo.episodeIndex() / SECTION_GROUP_SIZE else 0,
            -1
        )
        lineIndexLiveData.value = player.index
    }

    /** Plays the section on the player the choosers show. */
    fun selectSource(section: SectionSource) {
        // Picking the section that is already playing does not restart it.
        if (playInfo.playerIndex() == playInfo.lineIndex() && section.index == playInfo.episodeIndex()) {
            return
        }
        // This starts from 0. play clears the pending line, so the line the choosers show becomes
        // the playing line.
        play(playInfo.playerIndex(), section.index, 0)
    }

    /** The group of a focused section is highlighted. */
    fun focusSource(section: SectionSource) {
        // For example, section index 27 is in group 2.
        val group = section.index / SECTION_GROUP_SIZE
        if (group != playInfo.focusedSectionGroupIndex()) {
            playInfo.setSectionGroupIndexes(playInfo.selectedSectionGroupIndex(), group)
            // postValue delivers later on the main thread; several quick posts reach observers as
            // the last value only.
            selectionChanged.postValue(group)
        }
    }

    fun selectSectionGroup(group: SectionGroup) {
        // If the group is both selected and focused already, nothing changes and nothing is
        // posted.
        if (group.index == playInfo.selectedSectionGroupIndex() && group.index == playInfo.focusedSectionGroupIndex()) {
            return
        }
        playInfo.setSectionGroupIndexes(group.index, group.index)
        // Groups come from chunked, so their sources are never empty and first() cannot throw
        // here.
        sectionScroll.value = group.sources.first().index
        selectionChanged.postValue(group.index)
    }

    fun selectRate(rate: VideoRateModel) {
        playInfo.setRateIndex(rate.index)
        // The new speed applies to the current source now, and prepare applies it again to later
        // ones.
        player?.setSpeed(rate.rate)
        selectionChanged.postValue(rate.index)
    }

    /** The section groups of the player the choosers show. */
    fun sectionGroups(): List<SectionGroup> =
        playInfo.urlList()[playInfo.playerIndex()].source.chunked(SECTION_GROUP_SIZE).mapIndexed { i, sources ->
            SectionGroup("${sources.first().index + 1}-${sources.last().index + 1}", i, sources)
        }

    /** The sections of the player the choosers show. */
    fun sections(): List<SectionSource> = playInfo.urlList()[playInfo.playerIndex()].source

    override fun onCleared() {
        // The player is released and then cleared, so player() returns null after the view model
        // is gone.
        player?.release()
        player = null
    }

    companion object {
        /**
         * This is the index of 1.0x in rates.
         */
        const val NORMAL_RATE = 2
        /**
         * For example, sections 0-9 form group 0 and sections 10-19 form group 1, labelled
         * "11-20".
         */
        const val SECTION_GROUP_SIZE = 10
    }
}
