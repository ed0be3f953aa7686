package crypto;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Ref;

import remote.RemoteChannel;

/**
 * Writes a channel's answer into the holder that RsaHelper's caller reads, then releases the
 * caller's latch. The kind tells the calls apart (0: a body, 1: the domain); the stand-in channel
 * answers both alike, so it is not kept.
 */
class ResultLatchCallback implements RemoteChannel.Callback {
    private final Ref.ObjectRef<String> resultRef;
    private final CountDownLatch latch;

    ResultLatchCallback(Ref.ObjectRef<String> resultRef, CountDownLatch latch, int kind) {
        this.resultRef = resultRef;
        this.latch = latch;
    }

    @Override
    public void onReply(String reply) {
        // The value is written before countDown, so a caller returning from await reads it already
        // set.
        resultRef.element = reply;
        latch.countDown();
    }
}
