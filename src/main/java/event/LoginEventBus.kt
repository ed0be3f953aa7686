package event

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The login and logout events. */
object LoginEventBus {
    private val login = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    @JvmStatic
    fun emitLoginSuccess() {
        login.tryEmit(Unit)
    }

    @JvmStatic
    fun loginFlow(): SharedFlow<Unit> = login
}
