/*
 * Registers an account, then logs in straight away with the same credentials, keeping one loading
 * dialog open across both requests. A failed register or login response, or a login response
 * without data, shows a toast, closes the dialog and stops. On success the login data becomes a
 * UserInfo. It is saved to the user store and to MMKV as JSON, along with the token. Only then is
 * login success emitted on LoginEventBus.
 */
package top.evbetix.kk.modules.loginregister.reg.vm

import androidx.lifecycle.viewModelScope
import app.di.FontResources
import event.LoginEventBus
import font.showToast
import app.http.HttpUtils
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import security.PasswordEncoder
import top.evbetix.kk.lib.base.BaseViewModel
import top.evbetix.kk.model.common.UserInfo
import app.user.UserManager

class RegVm : BaseViewModel() {

    fun register(account: String, password: String, activeCode: String) {
        // Setting the event to null only fires the show signal. Each of the four exits below sets
        // dismissDialogEvent, so the dialog is closed on every path.
        uiChange.showDialogEvent.value = null
        viewModelScope.launch {
            val registerRs = HttpUtils.requestHttpNoCallback {
                FontResources.getTvApi().register(account, password, activeCode)
            }
            if (!registerRs.isSuccess) {
                showToast(registerRs.msg)
                uiChange.dismissDialogEvent.value = null
                return@launch
            }

            showToast("注册成功，正在自动登录")
            val loginRs = HttpUtils.requestHttpNoCallback {
                // The login request sends the password through PasswordEncoder.encode, while the
                // register call above passes it as given.
                FontResources.getTvApi().login(account, PasswordEncoder.encode(password))
            }
            if (!loginRs.isSuccess) {
                showToast(loginRs.msg)
                uiChange.dismissDialogEvent.value = null
                return@launch
            } else {
                val data = loginRs.data
                // A successful login without data shows a toast and closes the loading state.
                if (data == null) {
                    showToast("登录失败")
                    uiChange.dismissDialogEvent.value = null
                    return@launch
                }
                val userInfo = UserInfo(
                    data.user_id,
                    data.user_name,
                    data.user_nick_name,
                    data.user_email,
                    data.user_portrait_origin,
                    data.user_portrait,
                    data.user_points,
                    data.user_end_time,
                    data.user_type,
                    data.invite_code
                )
                val userInfoString = Gson().toJson(userInfo)

                // The same JSON string is written to UserManager and to MMKV under
                // "last_user_info". The token below goes to both stores in the same way, all
                // before emitLoginSuccess runs.
                UserManager.instance().saveUserInfo(userInfoString)
                MMKV.defaultMMKV().putString("last_user_info", userInfoString)

                val token = data.token
                UserManager.instance().saveToken(token)
                MMKV.defaultMMKV().putString("last_login_token", token)

                LoginEventBus.emitLoginSuccess()
                showToast("登录成功")
                uiChange.dismissDialogEvent.value = null
                return@launch
            }
        }
    }

}
