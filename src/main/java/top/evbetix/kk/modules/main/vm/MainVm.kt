/*
 * Holds the home screen's nav list, loaded from the server on first read and reloaded on demand,
 * together with the selected nav index and a navigator reference that is dropped when the model is
 * cleared.
 */
package top.evbetix.kk.modules.main.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.FontResources
import app.http.HttpUtils
import kotlinx.coroutines.launch
import listener.UriChangeListener
import top.evbetix.kk.lib.base.BaseViewModel
import top.evbetix.kk.model.main.model.NavModel

/** Home screen: the nav list from the server, the selected nav, and the pages' navigator. */
class MainVm : BaseViewModel() {
    var selectedNav = 0
    var navigator: UriChangeListener? = null
    private val navs = MutableLiveData<List<NavModel>>()

    /**
     * The first read starts a load; a failed load leaves the value null, so a later read tries
     * again.
     */
    fun getNavs(): LiveData<List<NavModel>> {
        if (navs.value == null) {
            refresh()
        }
        return navs
    }

    fun bindNavigator(navigator: UriChangeListener) {
        this.navigator = navigator
    }

    fun refresh() {
        uiChange.showLoadingEvent.value = null
        viewModelScope.launch {
            val rs = HttpUtils.requestHttpNoCallback { FontResources.getTvApi().navList() }
            val data = rs.data
            if (rs.isSuccess && data != null) {
                uiChange.showContentEvent.value = null
                navs.value = data
            } else {
                uiChange.showErrorRefreshEvent.value = null
            }
        }
    }

    /**
     * Drops the navigator so a cleared model keeps no reference to it.
     */
    override fun onCleared() {
        navigator = null
    }
}
