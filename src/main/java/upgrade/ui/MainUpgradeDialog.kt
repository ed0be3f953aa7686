/*
 * Subclass of UpgradeDialog that, once the dialog is dismissed, runs the follow-up task
 * runAfterUpgradeDialog.
 */
package upgrade.ui

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tasks.runAfterUpgradeDialog
import top.evbetix.kk.model.upgrade.VersionModel

class MainUpgradeDialog(
    model: VersionModel,
    activity: FragmentActivity
) : UpgradeDialog(model, activity) {

    companion object {
        const val MODE_DEFAULT = 0
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Launched in the host activity's scope, which lives on after this dismissed dialog
        // fragment.
        hostActivity.lifecycleScope.launch {
            runAfterUpgradeDialog(hostActivity)
        }
    }
}
