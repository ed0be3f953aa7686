package upgrade.ui

import android.view.View

/** The upgrade button of a forced upgrade: it starts the download (the one mode, MODE_DEFAULT). */
class UpgradeClickListener(private val dialog: UpgradeDialog, mode: Int) : View.OnClickListener {
    /**
     * Every click goes straight to the dialog's onConfirm; this listener keeps no state of its
     * own.
     */
    override fun onClick(v: View) {
        dialog.onConfirm()
    }
}
