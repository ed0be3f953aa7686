/*
 * Loads the page named by the intent's "url" extra into the layout's web view; start builds and
 * launches that intent.
 */
package top.evbetix.kk.modules.webview

import android.content.Context
import android.content.Intent
import app.databinding.WebViewBinding
import app.ui.base.PageConfig
import cc.i8k.www.R
import hilt.BaseHiltActivity
import top.evbetix.kk.modules.webview.vm.WebViewVm

/** Shows the page of the "url" extra. */
class WebViewActivity : BaseHiltActivity<WebViewVm, WebViewBinding>() {

    /**
     * The generated component has to implement WebViewInjector, or this cast throws.
     */
    override fun inject() {
        (generatedComponent() as WebViewInjector).injectWebViewActivity(this)
    }

    override fun getPageConfig() = PageConfig(R.layout.web_view_activity)

    override fun initData() {
        // Without the extra, the method returns and no page is loaded.
        binding.webView.loadUrl(intent.getStringExtra("url") ?: return)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, url: String?) {
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("url", url))
        }
    }
}
