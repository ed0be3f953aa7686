package app.mine.user

import kotlinx.coroutines.flow.FlowCollector

/** On a logout: reloads what is left without a login (LogoutInfoLoader), then shows the card logged out. */
class LogoutInfoCollector(
    private val presenter: MineUserInfoPresenter,
    private val holder: MineUserInfoPresenter.UserInfoViewHolder
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // Reloads first, so the card binds only after the logged-out data is in place.
        LogoutInfoLoader.load()
        presenter.bindLoginState(holder)
    }
}
