package app.update

import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.FragmentActivity
import app.di.FontResources
import app.http.HttpUtils
import upgrade.ui.MainUpgradeDialog

/** Asks the server for its newest version and offers the upgrade when it is newer than the app. */
object UpdateChecker {

    /** True when there is a newer version; its upgrade dialog is then shown. */
    suspend fun checkUpdate(activity: FragmentActivity): Boolean {
        val rs = HttpUtils.requestHttpNoCallback { FontResources.getTvApi().version() }
        val model = rs.data
        // A failed request or empty data counts as no update.
        if (!rs.isSuccess || model == null) return false
        val info = activity.packageManager.getPackageInfo(activity.packageName, 0)
        // getLongVersionCode reads the full long code; a server version equal to or older than the
        // app's shows nothing.
        if (model.versionCode <= PackageInfoCompat.getLongVersionCode(info)) return false
        MainUpgradeDialog(model, activity).show(activity.supportFragmentManager, MainUpgradeDialog::class.java.name)
        return true
    }
}
