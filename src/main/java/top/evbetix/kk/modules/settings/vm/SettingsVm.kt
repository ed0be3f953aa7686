/*
 * A view model that adds nothing to BaseViewModel.
 */
package top.evbetix.kk.modules.settings.vm

import top.evbetix.kk.lib.base.BaseViewModel

class SettingsVm : BaseViewModel()
