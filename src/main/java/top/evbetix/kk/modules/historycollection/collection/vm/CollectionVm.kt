/*
 * load publishes the favourites list. When logged out it sets an empty list at once; otherwise it
 * fetches page 1 in viewModelScope and then posts a content or error event.
 */
package top.evbetix.kk.modules.historycollection.collection.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.FontResources
import app.http.HttpUtils
import kotlinx.coroutines.launch
import top.evbetix.kk.lib.base.BaseViewModel
import top.evbetix.kk.model.collection.CollectionModel
import util.LoginUtil

/** The favourites page: the logged-in user's favourites from the server; none when logged out. */
class CollectionVm : BaseViewModel() {
    val collectionList = MutableLiveData<List<CollectionModel>>()

    fun load() {
        // When logged out, the request is skipped and no uiChange event is sent.
        if (!LoginUtil.isLogin()) {
            collectionList.value = emptyList()
            return
        }
        viewModelScope.launch {
            val response = HttpUtils.instance.requestHttpNoCallback {
                // Only the first page is requested.
                FontResources.tvApi.listCollection(mapOf("pg" to "1"))
            }
            if (response.isSuccess) {
                // A success with no data still shows an empty list.
                collectionList.value = response.data ?: emptyList()
                uiChange.showContentEvent.value = null
            } else {
                uiChange.showErrorEvent.value = null
            }
        }
    }
}
