package app.mine.user

import kotlinx.coroutines.flow.FlowCollector

/** On a login: loads what the login brings (LoginInfoLoader), then shows the card logged in. */
class LoginInfoCollector(
    private val presenter: MineUserInfoPresenter,
    private val holder: MineUserInfoPresenter.UserInfoViewHolder
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // Loads first, so the card binds with the new login's info in place.
        LoginInfoLoader.load()
        presenter.bindLoginState(holder)
    }
}
