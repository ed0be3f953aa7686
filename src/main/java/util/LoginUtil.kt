package util

import app.user.UserManager

/** The login state: logged in while a token is kept. */
object LoginUtil {
    /**
     * Logged out exactly when the token is empty; nothing else is checked.
     */
    @JvmStatic
    fun isLogin() = UserManager.instance.token.isNotEmpty()

    @JvmStatic
    fun userId() = UserManager.instance.userInfo.user_id
}
