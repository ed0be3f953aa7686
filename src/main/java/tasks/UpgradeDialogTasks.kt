package tasks

import androidx.fragment.app.FragmentActivity
import app.di.FontResources
import app.http.HttpUtils
import app.notice.NoticeDialogFragment

/** What waits for the upgrade dialog to close: the server's notice is shown then. */
suspend fun runAfterUpgradeDialog(activity: FragmentActivity) {
    val rs = HttpUtils.requestHttpNoCallback { FontResources.getTvApi().noticeList() }
    // Only the first notice is shown. A null or empty list shows nothing.
    val notice = rs.data?.firstOrNull() ?: return
    // The class name serves as the fragment tag, so the dialog can be found again in the fragment
    // manager.
    NoticeDialogFragment(notice, activity).show(activity.supportFragmentManager, NoticeDialogFragment::class.java.name)
}
