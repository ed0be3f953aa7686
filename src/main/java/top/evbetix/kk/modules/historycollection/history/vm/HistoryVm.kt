/*
 * load fetches page 1 through HistoryHelper and publishes it, or posts an error event; remove
 * deletes one row and then drops it from the shown list.
 */
package top.evbetix.kk.modules.historycollection.history.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import history.HistoryHelper
import kotlinx.coroutines.launch
import top.evbetix.kk.lib.base.BaseViewModel
import top.evbetix.kk.model.history.HistoryEntity

/** The watch history page: its rows from HistoryHelper, and their removal. */
class HistoryVm : BaseViewModel() {
    val historyList = MutableLiveData<List<HistoryEntity>>()

    fun load() {
        viewModelScope.launch {
            val response = HistoryHelper.list(1)
            if (response.isSuccess) {
                historyList.value = response.data ?: emptyList()
                uiChange.showContentEvent.value = null
            } else {
                uiChange.showErrorEvent.value = null
            }
        }
    }

    fun remove(item: HistoryEntity) {
        viewModelScope.launch {
            HistoryHelper.removeById(item.vod_id)
            // Filtering by vod_id keeps the other rows in order; with no list loaded yet, orEmpty
            // supplies an empty one.
            historyList.value = historyList.value.orEmpty().filter { it.vod_id != item.vod_id }
        }
    }
}
