package top.evbetix.kk.model.common

/** The login answer: the user and the session token. */
data class LoginModel(
    val user_id: Int,
    val user_name: String,
    val user_nick_name: String,
    val user_email: String,
    val user_portrait_origin: String,
    val user_portrait: String,
    val user_points: Int,
    val user_end_time: Long,
    val user_type: Int,
    val invite_code: String,
    val token: String
)
