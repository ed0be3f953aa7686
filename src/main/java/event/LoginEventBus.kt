/*
 * Broadcasts login and logout as two shared flows that any collector can read, and also as one
 * merged flow of LoginState values.
 */
package event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/** The login and logout events. */
object LoginEventBus {
    /**
     * With no replay and one extra buffer slot, tryEmit never suspends; an event sent while nobody
     * collects is lost, and late collectors never see past events.
     */
    private val login = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val logout = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    @JvmStatic
    fun emitLoginSuccess() {
        login.tryEmit(Unit)
    }

    @JvmStatic
    fun emitLogout() {
        logout.tryEmit(Unit)
    }

    @JvmStatic
    fun loginFlow(): SharedFlow<Unit> = login

    @JvmStatic
    fun logoutFlow(): SharedFlow<Unit> = logout

    /** Both events as one flow of states. */
    @JvmStatic
    fun getLoginStateFlow(): Flow<LoginState> =
        merge(login.map { LoginState.LOGIN }, logout.map { LoginState.LOGOUT })
}

enum class LoginState { LOGIN, LOGOUT }
