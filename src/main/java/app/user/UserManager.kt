/*
 * Keeps one shared user info and token in memory, reachable through instance. The info is replaced
 * by parsing JSON with Gson; the token is set directly.
 */
package app.user

import com.google.gson.Gson
import top.evbetix.kk.model.common.UserInfo

/** The logged-in user's info and token. */
class UserManager {
    var userInfo = UserInfo()
        private set
    var token = ""
        private set

    fun saveUserInfo(json: String) {
        userInfo = Gson().fromJson(json, UserInfo::class.java)
    }

    fun saveToken(token: String) {
        this.token = token
    }

    companion object {
        @JvmStatic
        val instance = UserManager()

        /**
         * The property and this function return the same single instance.
         */
        @JvmStatic
        fun instance() = instance
    }
}
