package coroutine;

import androidx.fragment.app.q_2;

import jobs.CoroutineJob;

import suspension.CoroutineMarkers;

import support.SupportUtils;

import units.UnitValue;

/**
 * 依赖Fragment门面获取协程scope
 */
public final class FragmentJobs {

    /**
     * Starts the block in the lifecycle scope of the given fragment, so it is cancelled when that
     * lifecycle ends.
     */
    public static final Object launchInScope(q_2 $this$launchInScope) {
        CoroutineJob job = kotlinx.coroutines.a_2.f(SupportUtils.lifecycleScope($this$launchInScope),
                null, 0, new ScopeLaunchBlock(
                $this$launchInScope, null),
                3, null);
        // Passes the suspended marker through unchanged; any other job result is reported to the
        // caller as Unit.
        return job == CoroutineMarkers.COROUTINE_SUSPENDED ? job : UnitValue.INSTANCE;

    }
}
