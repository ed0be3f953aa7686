package top.evbetix.kk.modules.loginregister.reg

import androidx.lifecycle.ViewModelProvider
import app.databinding.RegisterBinding
import app.ui.base.BaseFragment
import app.ui.base.PageConfig
import cc.i8k.www.R
import top.evbetix.kk.modules.loginregister.reg.vm.RegVm

/** The register page of the login dialog: account, password, active code, submit. */
class RegFragment : BaseFragment<RegVm, RegisterBinding>() {

    override fun getPageConfig() = PageConfig(R.layout.register_fragment)

    // The view model comes from the host activity's factory, which reaches the app's component.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /**
     * Account, password and active code are all trimmed before registering. Empty values are still
     * passed on to the view model as they are.
     */
    override fun initData() {
        bind.submitButton.setOnClickListener {
            val account = bind.accountInput.text.toString().trim()
            val password = bind.passwordInput.text.toString().trim()
            viewModel.register(account, password, bind.activeCodeInput.text.toString().trim())
        }
    }
}
