package coroutine

import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tasks.runAfterUpgradeDialog

/**
 * The block that FragmentJobs.launchInScope starts in the activity's scope: the tasks that wait for
 * the upgrade dialog, as MainUpgradeDialog starts them when it closes. The completion is the
 * coroutine's own, given when launch starts the block.
 */
class ScopeLaunchBlock(private val activity: FragmentActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until runAfterUpgradeDialog returns, so the launched job ends when those tasks do.
     * The scope is not passed on.
     */
    override suspend fun invoke(scope: CoroutineScope) = runAfterUpgradeDialog(activity)
}
