package top.evbetix.kk.model.common

/** The server's answer; code 1 is success. */
data class BaseResponse<T>(
    val code: Int,
    val msg: String,
    val encrypt: Boolean = false,
    val cache: Boolean = false,
    val data: T?
) {
    /**
     * Any code other than 1 is a failure. Data may be null either way.
     */
    val isSuccess: Boolean
        get() = code == 1
}
