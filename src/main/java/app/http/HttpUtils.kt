package app.http

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import top.evbetix.kk.model.common.BaseResponse

object HttpUtils {
    val instance get() = this

    suspend fun <T> requestHttpNoCallback(
        block: suspend CoroutineScope.() -> BaseResponse<T>
    ): BaseResponse<T> {
        // Any Throwable from the block but cancellation, which goes on to the cancelled caller, is
        // caught and becomes a response with code -1 and the message, or "" when it has none.
        return try {
            withContext(Dispatchers.IO) {
                block.invoke(this)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            BaseResponse<T>(-1, e.message ?: "", data = null)
        }
    }
}
