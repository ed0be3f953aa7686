package top.evbetix.kk.modules.mine.vm

import androidx.lifecycle.viewModelScope
import app.user.UserRepository
import kotlinx.coroutines.launch
import top.evbetix.kk.lib.base.BaseViewModel
import util.LoginUtil

/** The mine page: the kept login's user info is fetched again when the page opens. */
class MineVm : BaseViewModel() {

    fun refreshUserInfo() {
        // Nothing is fetched while logged out. The fetch is cancelled along with the view model.
        if (!LoginUtil.isLogin()) return
        viewModelScope.launch { UserRepository.fetchUserInfo() }
    }
}
