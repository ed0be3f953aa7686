/*
 * Returns Nothing, so callers can use it wherever an expression is expected, as with throw.
 */
package app.network

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

/**
 * 挂起当前协程，经 Dispatchers.Default 调度后以传入的 exception 恢复，
 *   即在恢复时抛出该异常
 */
suspend fun suspendAndThrow(exception: Exception): Nothing {
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            // intercepted() resumes through the caller's own dispatcher, so the exception is
            // thrown there rather than on Default.
            continuation.intercepted().resumeWithException(exception)
        })
        COROUTINE_SUSPENDED
    }
}
