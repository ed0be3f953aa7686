package crypto;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Ref;

/** The callback of the decrypt and base URL calls; it hands the answer over as the result one does. */
final class ValueLatchCallback extends ResultLatchCallback {
    /**
     * The caller supplies the kind, 0 or 1, as listed in ResultLatchCallback.
     */
    ValueLatchCallback(Ref.ObjectRef<String> resultRef, CountDownLatch latch, int kind) {
        super(resultRef, latch, kind);
    }
}
