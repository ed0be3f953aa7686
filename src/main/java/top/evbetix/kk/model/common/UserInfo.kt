/*
 * The user profile without the session token; every field has a default, so it can be built with
 * no arguments.
 */
package top.evbetix.kk.model.common

data class UserInfo(
    val user_id: Int = 0,
    val user_name: String = "",
    val user_nick_name: String = "",
    val user_email: String = "",
    val user_portrait_origin: String = "",
    val user_portrait: String = "",
    val user_points: Int = 0,
    val user_end_time: Long = 0,
    val user_type: Int = 0,
    val invite_code: String = ""
)
