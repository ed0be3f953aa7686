/*
 * Turns five string operations into blocking calls. Each public method launches a task in the
 * global scope on the main dispatcher and then waits on a one-count latch. The task gets a
 * RemoteChannel from MainApplication and calls it with a callback that holds the caller's shared
 * reference and latch. After the latch opens, the caller reads the string left in that reference,
 * which starts as "" and stays "" when no channel is available. Callers must run off the main
 * thread, because the task is dispatched to that thread while the caller blocks.
 */
package crypto;

import java.util.concurrent.CountDownLatch;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import remote.RemoteChannel;

import top.evbetix.kk.app.MainApplication;

/**
 * Has no instance state. Each call creates its own reference and latch, so concurrent calls never
 * see each other's results.
 */
public final class RsaHelper {

    // Each call hands the work to a channel on the main dispatcher and blocks until its callback releases the latch.
    public static final String decodeCustomSecret(String requestBody) {
        // A null argument throws here, before any task is launched or any latch is created.
        Intrinsics.checkNotNullParameter(requestBody, "requestBody");
        // The callback writes into this holder from another thread, and the caller reads it after
        // the latch opens. The "" set on the next line is what the caller gets when nothing is
        // written.
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        objectRef.element = "";
        // A count of one means a single countDown, from either the callback or the missing-channel
        // branch, releases the caller.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        CoroutineScope coroutineScope = GlobalScope.INSTANCE;
        // DEFAULT start schedules the task on the main dispatcher right away. The completion is
        // null because the task is a top-level launch.
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DecodeCustomSecretTask(requestBody, objectRef, countDownLatch, null));
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            // On interruption the trace is printed and the method goes on, returning whatever the
            // holder contains at that moment, which may still be "".
            e.printStackTrace();
        }
        // The holder is typed loosely here, so the cast recovers the String that the callback or
        // the initial assignment stored.
        return (String) objectRef.element;
    }

    /**
     * Same blocking pattern as decodeCustomSecret, but the task uses the decrypt channel and a
     * ValueLatchCallback.
     */
    public static final String decryptByPrivateKey(String encryptBody) {
        Intrinsics.checkNotNullParameter(encryptBody, "encryptBody");
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        objectRef.element = "";
        CountDownLatch countDownLatch = new CountDownLatch(1);
        CoroutineScope coroutineScope = GlobalScope.INSTANCE;
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DecryptByPrivateKeyTask(encryptBody, objectRef, countDownLatch, null));
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return (String) objectRef.element;
    }

    /**
     * Same blocking pattern, but the task uses the encrypt channel and an EncryptLatchCallback,
     * which takes no flag.
     */
    public static final String encryptByPrivateKey(String requestBody) {
        Intrinsics.checkNotNullParameter(requestBody, "requestBody");
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        objectRef.element = "";
        CountDownLatch countDownLatch = new CountDownLatch(1);
        CoroutineScope coroutineScope = GlobalScope.INSTANCE;
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new EncryptByPrivateKeyTask(requestBody, objectRef, countDownLatch, null));
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return (String) objectRef.element;
    }

    /**
     * Takes no input. The task sends a fixed string over the domain channel with a
     * ResultLatchCallback and flag 1.
     */
    public static final String initBackUpDomain() {
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        objectRef.element = "";
        CountDownLatch countDownLatch = new CountDownLatch(1);
        CoroutineScope coroutineScope = GlobalScope.INSTANCE;
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new InitBackUpDomainTask(objectRef, countDownLatch, null));
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return (String) objectRef.element;
    }

    /**
     * Uses the same channel and fixed string as initBackUpDomain. The task differs only in passing
     * a ValueLatchCallback instead.
     */
    public static final String initBaseUrl() {
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        objectRef.element = "";
        CountDownLatch countDownLatch = new CountDownLatch(1);
        CoroutineScope coroutineScope = GlobalScope.INSTANCE;
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new InitBaseUrlTask(objectRef, countDownLatch, null));
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return (String) objectRef.element;
    }

    /**
     * Coroutine body for decodeCustomSecret. Every copy made by invoke or create shares the
     * caller's reference and latch, so the callback writes to the place the waiting caller reads.
     */
    @DebugMetadata(c = "top.evbetix.kk.lib.helper.RsaHelper$decodeCustomSecret$1", f = "RsaHelper.kt", l = {}, m = "invokeSuspend")
    private static final class DecodeCustomSecretTask extends SuspendLambda implements Function2<Object, Object, Object> {
        private final String requestBody;
        private final Ref.ObjectRef<String> resultRef;
        private final CountDownLatch latch;

        DecodeCustomSecretTask(String requestBody, Ref.ObjectRef<String> resultRef, CountDownLatch latch, Continuation<? super DecodeCustomSecretTask> completion) {
            super(2, (Continuation) completion);
            this.requestBody = requestBody;
            this.resultRef = resultRef;
            this.latch = latch;
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            // Builds a fresh copy bound to the given continuation and runs its body once with
            // Unit. The scope argument is not used.
            DecodeCustomSecretTask task = new DecodeCustomSecretTask(requestBody, resultRef, latch, (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object value) {
            // Rethrows if the resumption value is a failure result; otherwise the body continues
            // with the channel call.
            ResultKt.throwOnFailure(value);
            RemoteChannel channel = MainApplication.getSecretChannel();
            // The channel comes from the application and may be null; in that case no call is made
            // and the latch is released, so the caller gets "".
            if (channel != null) {
                // Passes flag 0 here, while InitBackUpDomainTask passes 1 to the same callback
                // type. Whatever that flag changes is decided inside ResultLatchCallback.
                channel.call(requestBody, new ResultLatchCallback(resultRef, latch, 0));
            } else {
                latch.countDown();
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Copies the captured input, reference and latch into a new instance tied to the given
            // completion.
            return (Continuation<Unit>) (Continuation) new DecodeCustomSecretTask(requestBody, resultRef, latch, (Continuation) completion);
        }
    }

    /**
     * Coroutine body for decryptByPrivateKey, with the same structure as DecodeCustomSecretTask.
     */
    @DebugMetadata(c = "top.evbetix.kk.lib.helper.RsaHelper$decryptByPrivateKey$1", f = "RsaHelper.kt", l = {}, m = "invokeSuspend")
    private static final class DecryptByPrivateKeyTask extends SuspendLambda implements Function2<Object, Object, Object> {
        private final String encryptBody;
        private final Ref.ObjectRef<String> resultRef;
        private final CountDownLatch latch;

        DecryptByPrivateKeyTask(String encryptBody, Ref.ObjectRef<String> resultRef, CountDownLatch latch, Continuation<? super DecryptByPrivateKeyTask> completion) {
            super(2, (Continuation) completion);
            this.encryptBody = encryptBody;
            this.resultRef = resultRef;
            this.latch = latch;
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            DecryptByPrivateKeyTask task = new DecryptByPrivateKeyTask(encryptBody, resultRef, latch, (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object value) {
            ResultKt.throwOnFailure(value);
            // Reads the channel at run time instead of capturing it at launch, so it depends on
            // the state of MainApplication when the task runs on the main thread.
            RemoteChannel channel = MainApplication.getDecryptChannel();
            if (channel != null) {
                // The callback gets the shared reference and latch so the blocked caller can read
                // its output.
                channel.call(encryptBody, new ValueLatchCallback(resultRef, latch, 0));
            } else {
                // Releasing the latch without writing leaves "" as the result and keeps the caller
                // from waiting.
                latch.countDown();
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new DecryptByPrivateKeyTask(encryptBody, resultRef, latch, (Continuation) completion);
        }
    }

    /**
     * Coroutine body for encryptByPrivateKey, with the same structure as the other input-taking
     * tasks.
     */
    @DebugMetadata(c = "top.evbetix.kk.lib.helper.RsaHelper$encryptByPrivateKey$1", f = "RsaHelper.kt", l = {}, m = "invokeSuspend")
    private static final class EncryptByPrivateKeyTask extends SuspendLambda implements Function2<Object, Object, Object> {
        private final String requestBody;
        private final Ref.ObjectRef<String> resultRef;
        private final CountDownLatch latch;

        EncryptByPrivateKeyTask(String requestBody, Ref.ObjectRef<String> resultRef, CountDownLatch latch, Continuation<? super EncryptByPrivateKeyTask> completion) {
            super(2, (Continuation) completion);
            this.requestBody = requestBody;
            this.resultRef = resultRef;
            this.latch = latch;
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            EncryptByPrivateKeyTask task = new EncryptByPrivateKeyTask(requestBody, resultRef, latch, (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object value) {
            ResultKt.throwOnFailure(value);
            RemoteChannel channel = MainApplication.getEncryptChannel();
            if (channel != null) {
                // Unlike the other tasks, this callback is built without a flag argument.
                channel.call(requestBody, new EncryptLatchCallback(resultRef, latch));
            } else {
                // Without a channel the caller is released at once and receives "".
                latch.countDown();
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new EncryptByPrivateKeyTask(requestBody, resultRef, latch, (Continuation) completion);
        }
    }

    /**
     * Coroutine body for initBackUpDomain. It captures only the reference and latch, because the
     * argument it sends is fixed.
     */
    @DebugMetadata(c = "top.evbetix.kk.lib.helper.RsaHelper$initBackUpDomain$1", f = "RsaHelper.kt", l = {}, m = "invokeSuspend")
    private static final class InitBackUpDomainTask extends SuspendLambda implements Function2<Object, Object, Object> {
        private final Ref.ObjectRef<String> resultRef;
        private final CountDownLatch latch;

        InitBackUpDomainTask(Ref.ObjectRef<String> resultRef, CountDownLatch latch, Continuation<? super InitBackUpDomainTask> completion) {
            super(2, (Continuation) completion);
            this.resultRef = resultRef;
            this.latch = latch;
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            InitBackUpDomainTask task = new InitBackUpDomainTask(resultRef, latch, (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object value) {
            ResultKt.throwOnFailure(value);
            RemoteChannel channel = MainApplication.getDomainChannel();
            if (channel != null) {
                // Sends the same fixed string as InitBaseUrlTask over the same domain channel. The
                // two tasks differ only in callback type and flag.
                channel.call("6304771488ccdf4b7e0dda52", new ResultLatchCallback(resultRef, latch, 1));
            } else {
                latch.countDown();
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new InitBackUpDomainTask(resultRef, latch, (Continuation) completion);
        }
    }

    /**
     * Coroutine body for initBaseUrl, with the same structure as InitBackUpDomainTask.
     */
    @DebugMetadata(c = "top.evbetix.kk.lib.helper.RsaHelper$initBaseUrl$1", f = "RsaHelper.kt", l = {}, m = "invokeSuspend")
    private static final class InitBaseUrlTask extends SuspendLambda implements Function2<Object, Object, Object> {
        private final Ref.ObjectRef<String> resultRef;
        private final CountDownLatch latch;

        InitBaseUrlTask(Ref.ObjectRef<String> resultRef, CountDownLatch latch, Continuation<? super InitBaseUrlTask> completion) {
            super(2, (Continuation) completion);
            this.resultRef = resultRef;
            this.latch = latch;
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            InitBaseUrlTask task = new InitBaseUrlTask(resultRef, latch, (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object value) {
            ResultKt.throwOnFailure(value);
            RemoteChannel channel = MainApplication.getDomainChannel();
            if (channel != null) {
                // Matches the call in InitBackUpDomainTask except that it passes
                // ValueLatchCallback, so any difference between the two results comes from the
                // callback.
                channel.call("6304771488ccdf4b7e0dda52", new ValueLatchCallback(resultRef, latch, 1));
            } else {
                latch.countDown();
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new InitBaseUrlTask(resultRef, latch, (Continuation) completion);
        }
    }
}
