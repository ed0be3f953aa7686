package login

import android.view.View
import androidx.fragment.app.FragmentActivity
import ui.loginregister.LoginRegisterDialog

/** A prompt to log in: its click opens the login dialog over the activity. */
class LoginPromptHandler(private val activity: FragmentActivity) {
    companion object {
        /**
         * The dialog attaches to the handler's activity, not to the clicked view's context.
         */
        @JvmStatic
        fun onLoginClick(handler: LoginPromptHandler, view: View) {
            LoginRegisterDialog.show(handler.activity)
        }
    }
}
