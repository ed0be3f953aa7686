package top.evbetix.kk.modules.loginregister.login

import androidx.lifecycle.ViewModelProvider
import app.databinding.LoginBinding
import app.ui.base.BaseFragment
import app.ui.base.PageConfig
import cc.i8k.www.R
import top.evbetix.kk.modules.loginregister.login.vm.LoginVm

/** The login page of the login dialog: account, password, submit. */
class LoginFragment : BaseFragment<LoginVm, LoginBinding>() {

    override fun getPageConfig() = PageConfig(R.layout.login_fragment)

    // The view model comes from the host activity's factory, which reaches the app's component.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun initData() {
        bind.submitButton.setOnClickListener {
            // Both fields are trimmed before the login, so surrounding spaces never reach the
            // server. An empty field is still sent as it is.
            val account = bind.accountField.text.toString().trim()
            val password = bind.passwordField.text.toString().trim()
            viewModel.login(account, password)
        }
    }
}
