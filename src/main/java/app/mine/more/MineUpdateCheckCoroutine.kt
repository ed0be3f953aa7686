/*
 * Shows a loading indicator, asks UpdateChecker whether a newer version exists, toasts the
 * matching message, then hides the indicator.
 */
package app.mine.more

import app.update.UpdateChecker
import util.FontHelper

// 启动协程检查更新
class MineUpdateCheckCoroutine(
    private val presenter: MineMoreListRowPresenter
) {

    suspend fun run() {
        FontHelper.showLoading(presenter.activity)
        val has = UpdateChecker.checkUpdate(presenter.activity)
        FontHelper.showToast(if (has) "发现新版本" else "您的软件已经是最新版本")
        FontHelper.hideLoading()
    }

}
