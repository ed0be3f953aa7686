/*
 * Logs in with an account and an encoded password. On success it keeps the returned user info and
 * token, both through UserManager and under fixed MMKV keys, then announces the login. A progress
 * dialog shows from the call until the answer is handled.
 */
package top.evbetix.kk.modules.loginregister.login.vm

import androidx.lifecycle.viewModelScope
import app.di.FontResources
import app.http.HttpUtils
import app.user.UserManager
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import event.LoginEventBus
import font.showToast
import kotlinx.coroutines.launch
import security.PasswordEncoder
import top.evbetix.kk.lib.base.BaseViewModel
import top.evbetix.kk.model.common.UserInfo

/** Logs in with the encoded password and keeps the session, as RegVm does after registering. */
class LoginVm : BaseViewModel() {

    fun login(account: String, password: String) {
        uiChange.showDialogEvent.value = null
        viewModelScope.launch {
            val loginRs = HttpUtils.requestHttpNoCallback {
                FontResources.getTvApi().login(account, PasswordEncoder.encode(password))
            }
            val data = loginRs.data
            // A failed call and a success with no data end the same way: the server's message
            // shows as a toast and the dialog closes.
            if (!loginRs.isSuccess || data == null) {
                showToast(loginRs.msg)
                uiChange.dismissDialogEvent.value = null
                return@launch
            }
            val userInfoString = Gson().toJson(
                UserInfo(
                    data.user_id, data.user_name, data.user_nick_name, data.user_email,
                    data.user_portrait_origin, data.user_portrait, data.user_points,
                    data.user_end_time, data.user_type, data.invite_code
                )
            )
            UserManager.instance().saveUserInfo(userInfoString)
            MMKV.defaultMMKV().putString("last_user_info", userInfoString)
            UserManager.instance().saveToken(data.token)
            MMKV.defaultMMKV().putString("last_login_token", data.token)

            // Emitted only after the user info and token are stored, so anything reacting to it
            // that reads the stored session finds the new one.
            LoginEventBus.emitLoginSuccess()
            showToast("登录成功")
            uiChange.dismissDialogEvent.value = null
        }
    }
}
