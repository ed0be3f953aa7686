package app.history

import event.LoginEventBus
import event.LoginState
import history.HistoryFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The history's store follows the login (local database logged out, the API logged in): its changes. */
object HistoryDataSource {
    /**
     * Each login or logout emits here, so the page reloads whenever the store switches.
     */
    fun flow(): Flow<LoginState> = LoginEventBus.getLoginStateFlow()
}

/** Reloads the history page from the store in use after each change. */
class HistoryInitCollector(private val fragment: HistoryFragment) : FlowCollector<LoginState> {
    override suspend fun emit(value: LoginState) = fragment.onRetry()
}
