package top.evbetix.kk.modules.search.main.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.FontResources
import app.http.HttpUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import top.evbetix.kk.lib.base.BaseViewModel
import top.evbetix.kk.model.hothistory.SearchHistoryAndHotModel
import top.evbetix.kk.model.searchcontent.SearchContentVideoDataModel
import util.FontHelper

/**
 * Search screen: the hot keywords and the search history, and the results of the input, a page at
 * a time.
 */
class SearchViewModel : BaseViewModel() {
    private val keyboardFocused = MutableLiveData<Boolean>()
    private val inputFocused = MutableLiveData<Boolean>()
    private val presetSearch = MutableLiveData<Boolean>()
    private val gridScrolled = MutableLiveData<Boolean>()

    val hotHistory = MutableLiveData<SearchHistoryAndHotModel>()

    /** Each page of the current input as it loads (page number, videos); null once the input is cleared. */
    val results = MutableLiveData<Pair<Int, List<SearchContentVideoDataModel>>?>()
    private var keyword = ""
    private var page = 0
    private var hasMore = false
    private var job: Job? = null

    fun keyboardFocused() = keyboardFocused

    fun inputFocused() = inputFocused

    fun presetSearch() = presetSearch

    fun gridScrolled() = gridScrolled

    /** The history kept by SearchContentClickHandler, and the hot keywords from the server. */
    fun loadHotHistory() {
        viewModelScope.launch {
            val rs = HttpUtils.requestHttpNoCallback { FontResources.getTvApi().searchHot() }
            // History is read after the hot request ends. A missing key reads as an empty list.
            val listStr = MMKV.defaultMMKV().getString("search_history", "[]")
            val history: List<String> = Gson().fromJson(listStr, object : TypeToken<List<String>>() {}.type)
            // rs.data is null when the hot request fails, and the history still shows.
            hotHistory.value = SearchHistoryAndHotModel(history, rs.data)
        }
    }

    /** A new input: its first page replaces the results; a preset keyword searches the same way. */
    fun search(keyword: String, preset: Boolean) {
        this.keyword = keyword
        // Page 0 makes load ask for page 1, which the screen takes as a fresh result list.
        page = 0
        load()
    }

    /** The next page of the input, when the last one was full. */
    fun loadMore() {
        // Only one load runs at a time, so repeated reaches of the bottom ask for a page once.
        if (hasMore && job?.isActive != true) {
            load()
        }
    }

    fun clearSearch() {
        keyword = ""
        hasMore = false
        results.value = null
    }

    private fun load() {
        val pg = page + 1
        val kw = keyword
        job = viewModelScope.launch {
            val rs = HttpUtils.requestHttpNoCallback { FontResources.getTvApi().search(kw, pg, PAGE_SIZE) }
            val data = rs.data
            // The answer to an input that has changed since is dropped.
            if (kw != keyword) return@launch
            if (!rs.isSuccess || data == null) {
                FontHelper.showToast(rs.msg)
                return@launch
            }
            // Page and hasMore move only on success, so a failed page is asked for again on the
            // next loadMore.
            page = pg
            // A short page ends paging: 8 of 8 may have more after it, while 5 of 8 has none.
            hasMore = data.size == PAGE_SIZE
            results.value = Pair(pg, data)
        }
    }

    companion object {
        const val PAGE_SIZE = 8
    }
}
