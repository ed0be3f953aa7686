package app.user

import app.di.FontResources
import app.http.HttpUtils
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import event.LoginEventBus
import top.evbetix.kk.model.common.UserInfo
import util.LoginUtil

/** The user's info from the server, kept in the user store and under MMKV "last_user_info". */
object UserRepository {

    /**
     * Stores the user only on success. A failure with a code other than 0 keeps the stored user
     * and token.
     */
    suspend fun fetchUserInfo() {
        val rs = HttpUtils.requestHttpNoCallback { FontResources.getTvApi().userInfo() }
        val data = rs.data
        if (rs.isSuccess && data != null) {
            // Both stores get the same JSON string, so they hold equal copies of the user.
            val userInfoString = Gson().toJson(data)
            UserManager.instance().saveUserInfo(userInfoString)
            MMKV.defaultMMKV().putString("last_user_info", userInfoString)
        } else if (rs.code == 0) {
            // The server knows no user by the kept token (none kept, or the session is over):
            // the kept login is cleared, and a login that was still kept ends with a logout event.
            val wasLogin = LoginUtil.isLogin()
            UserManager.instance().saveToken("")
            UserManager.instance().saveUserInfo(Gson().toJson(UserInfo()))
            // The chain drops both keys, so the next start finds neither a token nor a user.
            MMKV.defaultMMKV().remove("last_login_token").remove("last_user_info")
            if (wasLogin) {
                LoginEventBus.emitLogout()
            }
        }
    }
}
