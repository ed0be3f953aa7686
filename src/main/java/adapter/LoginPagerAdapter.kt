package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import top.evbetix.kk.modules.loginregister.login.LoginFragment
import top.evbetix.kk.modules.loginregister.reg.RegFragment
import ui.loginregister.LoginRegisterDialog

/** The login dialog's pages, in the order of its tabs: login, then register. */
class LoginPagerAdapter(fm: FragmentManager, dialog: LoginRegisterDialog) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = 2

    /**
     * Position 0 is the login page and 1 the register page, which must match the order of the
     * dialog's tabs.
     */
    override fun getItem(position: Int): Fragment = if (position == 0) LoginFragment() else RegFragment()
}
