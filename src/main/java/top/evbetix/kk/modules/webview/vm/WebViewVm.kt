/*
 * A view model that adds nothing to BaseViewModel for the web page.
 */
package top.evbetix.kk.modules.webview.vm

import top.evbetix.kk.lib.base.BaseViewModel

class WebViewVm : BaseViewModel()
