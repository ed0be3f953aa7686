package crypto;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Ref;

/** The callback of the encrypt call; it hands the answer over as the result one does. */
final class EncryptLatchCallback extends ResultLatchCallback {
    /**
     * Kind 0 marks this as a body call, which the encrypt call is.
     */
    EncryptLatchCallback(Ref.ObjectRef<String> resultRef, CountDownLatch latch) {
        super(resultRef, latch, 0);
    }
}
