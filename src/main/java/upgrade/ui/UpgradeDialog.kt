/*
 * Offers an app update from a VersionModel, downloads the package and opens the system installer.
 * setupView binds the views and calls resetState, which shows either the forced single-button
 * layout (model.force == 1) or the confirm/cancel pair. upgrade shows the progress panel and
 * starts ApkDownloader, whose callback stores the OkHttpClient, updates progress, and then reveals
 * the install button or returns to resetState. onKey reads model.force and that stored client to
 * decide how Back behaves.
 */
package upgrade.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.dialog.ErrorClickListener
import app.dialog.RouteClickListener
import app.ui.base.BaseApp
import cc.i8k.www.R
import dialog.CenterDialogFragment
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils
import okhttp3.OkHttpClient
import top.evbetix.kk.model.upgrade.VersionModel
import util.ApkDownloader
import util.DownloadCallback
import util.FontHelper
import java.io.File
import kotlin.system.exitProcess

open class UpgradeDialog(
    val model: VersionModel,
    val hostActivity: FragmentActivity
) : CenterDialogFragment() {

    companion object {
        const val MODE_DEFAULT = 0
    }

    /**
     * Set by the download's start callback. While it is non-null, onKey treats a download as
     * active and uses it to cancel calls tagged "download".
     */
    private var client: OkHttpClient? = null

    lateinit var versionName: TextView
    lateinit var content: TextView
    lateinit var unFocusContainer: LinearLayout
    lateinit var cancelBt: LinearLayout
    lateinit var confirmBt: LinearLayout
    lateinit var processContainer: LinearLayout
    lateinit var progressPresent: TextView
    lateinit var upgradeProcess: ProgressBar
    lateinit var progressSize: TextView
    lateinit var forceBtContainer: LinearLayout
    lateinit var forceBt: LinearLayout
    lateinit var installBtContainer: LinearLayout
    lateinit var installBt: LinearLayout

    override fun getLayoutId(): Int {
        return R.layout.upgrade_dialog
    }

    /**
     * Every lookup uses !!, so the layout must contain each of these ids. The text fields are
     * filled before resetState chooses which containers show.
     */
    override fun setupView(activity: FragmentActivity, view: View) {
        versionName = view.findViewById<TextView>(R.id.version_name)!!
        content = view.findViewById<TextView>(R.id.content)!!
        unFocusContainer = view.findViewById<LinearLayout>(R.id.un_focus_container)!!
        cancelBt = view.findViewById<LinearLayout>(R.id.cancel_bt)!!
        confirmBt = view.findViewById<LinearLayout>(R.id.confirm_bt)!!
        forceBtContainer = view.findViewById<LinearLayout>(R.id.force_bt_container)!!
        forceBt = view.findViewById<LinearLayout>(R.id.force_bt)!!
        processContainer = view.findViewById<LinearLayout>(R.id.process_container)!!
        progressPresent = view.findViewById<TextView>(R.id.progress_present)!!
        upgradeProcess = view.findViewById<ProgressBar>(R.id.upgrade_process)!!
        progressSize = view.findViewById<TextView>(R.id.progress_size)!!
        installBtContainer = view.findViewById<LinearLayout>(R.id.install_bt_container)!!
        installBt = view.findViewById<LinearLayout>(R.id.install_bt)!!

        content.text = model.desc
        versionName.text = "v${model.code}"

        resetState()

    }

    /**
     * Zeroes the progress widgets and hides all four containers, then shows exactly one. onFailed
     * reuses it, so a failed download returns the user to the first choice.
     */
    fun resetState() {
        upgradeProcess.progress = 0
        progressPresent.text = "0%"
        progressSize.text = ""

        forceBtContainer.visibility = View.GONE
        unFocusContainer.visibility = View.GONE
        processContainer.visibility = View.GONE
        installBtContainer.visibility = View.GONE

        // A forced update gets one button and no cancel path. Any other force value gets the
        // confirm/cancel pair, with focus on confirm for key navigation.
        if (model.force == 1) {
            forceBtContainer.visibility = View.VISIBLE
            forceBt.requestFocus()
            forceBt.setOnClickListener(UpgradeClickListener(this, MODE_DEFAULT))
        } else {
            unFocusContainer.visibility = View.VISIBLE
            confirmBt.requestFocus()
            cancelBt.setOnClickListener(RouteClickListener(this, 6))
            confirmBt.setOnClickListener(ErrorClickListener(this, 8))
        }
    }

    private var lastBackPressTime: Long = -1L
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event!!.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK) {
            // Forced updates and active downloads need two presses; otherwise one press dismisses.
            // lastBackPressTime starts at -1, so the first press shows the toast. A second press
            // 1500 ms later gives 1500 / 1000 = 1, which is under 2, so it acts. At 2000 ms the
            // result is 2, which only restarts the window.
            if (model.force == 1 || client != null) {
                // A second back press within two seconds confirms the action
                if ((System.currentTimeMillis() - lastBackPressTime) / 1000 < 2) {
                    if (model.force == 1) {
                        // For a forced update, leaving ends the whole process rather than just
                        // closing the dialog.
                        exitProcess(0)
                    } else {
                        // Both running and queued calls are checked, so a request that has not
                        // started yet is stopped too.
                        client?.let {
                            it.dispatcher?.runningCalls()?.forEach { runningCall ->
                                if (runningCall.request().tag() == "download") runningCall.cancel()
                            }
                            it.dispatcher?.queuedCalls()?.forEach { queuedCall ->
                                if (queuedCall.request().tag() == "download") queuedCall.cancel()
                            }
                        }
                        dismiss()
                    }
                } else {
                    FontHelper.showToast(if (model.force == 1) "再按一次退出应用" else "再按一次取消更新")
                    lastBackPressTime = System.currentTimeMillis()
                }
            } else {
                dismiss()
            }
            return true
        }
        return false
    }

    /**
     * Back is handled in onKey instead, with its own two-press rule.
     */
    override fun isDialogCancelable(): Boolean {
        return false
    }

    /**
     * The dialog is 365 by 405 dp, converted to pixels by AutoSizeUtils.
     */
    override fun getDialogWidth(): Int {
        return AutoSizeUtils.dp2px(requireContext(), 365f)
    }

    override fun getDialogHeight(): Int {
        return AutoSizeUtils.dp2px(requireContext(), 405f)
    }

    /** The confirm button: the download starts. */
    fun onConfirm() {
        upgrade()
    }

    /**
     * Hides every button container so that only the progress panel shows. The download runs in
     * this fragment's lifecycleScope, and its callbacks write straight into the views bound in
     * setupView.
     */
    fun upgrade() {
        forceBtContainer.visibility = View.GONE
        unFocusContainer.visibility = View.GONE
        installBtContainer.visibility = View.GONE
        processContainer.visibility = View.VISIBLE
        lifecycleScope.launch {
            ApkDownloader.download(model.url, object : DownloadCallback() {
                override fun onStartCallback(client: OkHttpClient) {
                    this@UpgradeDialog.client = client
                }

                override fun onProgressCallback(progress: Int, total: Long) {
                    progressPresent.text = "$progress%"
                    upgradeProcess.progress = progress
                    progressSize.text = getSizeText(total)
                }

                // A forced update clicks install itself, so installation starts without user
                // input. An optional update only moves focus to the button.
                override fun onSuccess(file: File) {
                    processContainer.visibility = View.GONE
                    installBtContainer.visibility = View.VISIBLE
                    installBt.setOnClickListener {
                        installApk()
                    }
                    if (model.force == 1) {
                        installBt.performClick()
                    } else {
                        installBt.requestFocus()
                    }
                }

                // Restores the initial buttons with progress zeroed, so the user can retry.
                override fun onFailed() {
                    resetState()
                }
            })
        }
    }

    /**
     * Targets upgrade.apk in the external files dir "apk". It falls back to
     * filesDir/apk/upgrade.apk when that parent folder can't be created or building the path
     * throws.
     */
    private fun installApk() {
        // 安装程序
        val apkPath: File = try {
            File(
                BaseApp.instance().getExternalFilesDir("apk"),
                "/upgrade.apk"
            ).let {
                if (!it.parentFile.exists() && !it.parentFile.mkdirs()) {
                    File(BaseApp.instance().filesDir, "/apk/upgrade.apk")
                } else {
                    it
                }
            }
        } catch (e: Exception) {
            File(BaseApp.instance().filesDir, "/apk/upgrade.apk")
        }
        val intentInstall = Intent(Intent.ACTION_VIEW)
        intentInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val contentUri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intentInstall.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            contentUri = FileProvider.getUriForFile(
                hostActivity, BaseApp.instance().packageName, apkPath
            )
        } else {
            contentUri = Uri.fromFile(apkPath)
        }
        intentInstall.setDataAndType(contentUri, "application/vnd.android.package-archive")
        hostActivity.startActivity(intentInstall)
    }

}
