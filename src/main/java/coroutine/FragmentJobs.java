/*
 * Starts ScopeLaunchBlock as a coroutine in the activity's lifecycle scope with the default start
 * mode, so the job is cancelled when the activity is destroyed. The caller gets Unit unless the
 * job is the suspension marker.
 */
package coroutine;

import androidx.fragment.app.FragmentActivity;

import kotlinx.coroutines.Job;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;

/**
 * 依赖Fragment门面获取协程scope
 */
public final class FragmentJobs {

    public static final Object launchInScope(FragmentActivity $this$launchInScope) {
        Job job = kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope($this$launchInScope),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScopeLaunchBlock(
                $this$launchInScope, null));
        return job == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? job : Unit.INSTANCE;

    }
}
