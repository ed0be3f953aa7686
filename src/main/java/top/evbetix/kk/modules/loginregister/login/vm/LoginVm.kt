package top.evbetix.kk.modules.loginregister.login.vm

import top.evbetix.kk.lib.base.BaseViewModel

class LoginVm : BaseViewModel()
