/*
 * Hand-written suspend-lambda frames drive the coroutine builders that Java code calls, checking
 * resumption after a delay, dispatcher switching, parent-to-child cancellation and timeouts. Each
 * frame keeps a label: invoke gets a fresh frame from create and runs invokeSuspend with label 0,
 * which starts one suspending call and returns COROUTINE_SUSPENDED if that call suspended. The
 * same frame is later resumed with the call's result and label 1. Frames handed to a builder have
 * a null completion, and create copies their fields into a new frame bound to the real
 * continuation.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/**
 * The rules the renamed build's coroutine frames (ContinuationBase and the suspend lambdas built on
 * it) rest on, run through the builders the Java code calls.
 */
public class CoroutineFrameTest {

    /** A suspend lambda in the renamed build's shape: delays, then runs an action and returns its value. */
    static final class DelayThenRun extends ContinuationImpl4 {
        final long delayMillis;
        final kotlin.jvm.functions.Function0 action;
        int label;

        DelayThenRun(long delayMillis, kotlin.jvm.functions.Function0 action, Continuation completion) {
            super(2, completion);
            this.delayMillis = delayMillis;
            this.action = action;
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            // Each invocation starts on a new frame with label 0; UnitValue.INSTANCE is passed as
            // the first result, which the label 0 branch ignores.
            return ((DelayThenRun) create((Continuation) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
        }

        @Override
        public Continuation create(Continuation completion, Object value) {
            return new DelayThenRun(delayMillis, action, completion);
        }

        @Override
        public Object invokeSuspend(Object result) {
            if (label == 0) {
                // The label is set before suspending, so the resumed call takes the second branch
                // instead of delaying again.
                label = 1;
                Object outcome = kotlinx.coroutines.DelayKt.delay(delayMillis, this);
                // delay can return without suspending, as with a zero delay; control then falls
                // through and the action runs in this same call.
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
            } else if (result instanceof kotlin.Result.Failure) {
                Throwable failure = ((kotlin.Result.Failure) result).exception;
                throw failure instanceof RuntimeException ? (RuntimeException) failure : new RuntimeException(failure);
            }
            // Reached both on an immediate return from delay and on a successful resume; the
            // action's value becomes the frame's result.
            return action.invoke();
        }
    }

    /** A suspend lambda that runs block in another context and then records the thread it came back on. */
    static final class SwitchAndReturn extends ContinuationImpl4 {
        final kotlin.coroutines.CoroutineContext context;
        final Object block;
        final AtomicReference<Thread> resumedOn;
        int label;

        SwitchAndReturn(kotlin.coroutines.CoroutineContext context, Object block, AtomicReference<Thread> resumedOn, Continuation completion) {
            super(2, completion);
            this.context = context;
            this.block = block;
            this.resumedOn = resumedOn;
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            return ((SwitchAndReturn) create((Continuation) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
        }

        @Override
        public Continuation create(Continuation completion, Object value) {
            return new SwitchAndReturn(context, block, resumedOn, completion);
        }

        @Override
        public Object invokeSuspend(Object result) {
            if (label == 0) {
                label = 1;
                // withContext runs block on the dispatcher of context; a suspended result means
                // this frame is resumed later with block's value.
                result = CoroutineBuildersKt.withContext(context, block, this);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
            // Records the thread this frame resumed on after coming back from context.
            resumedOn.set(Thread.currentThread());
            return result;
        }
    }

    @Test
    public void frameResumesAfterSuspension() {
        // The 30 ms delay suspends, so the value only arrives if runBlocking resumes the frame;
        // null is passed in place of a context.
        Object value = CoroutineBuildersKt.runBlocking(null, new DelayThenRun(30, () -> "resumed", null));
        assertEquals("resumed", value);
    }

    @Test
    public void blockRunsOnTheDispatcherOfItsContextAndTheCallerComesBackToItsOwn() {
        AtomicReference<Thread> blockThread = new AtomicReference<>();
        AtomicReference<Thread> resumedOn = new AtomicReference<>();
        Thread caller = Thread.currentThread();
        DelayThenRun block = new DelayThenRun(10, () -> {
            blockThread.set(Thread.currentThread());
            return "io";
        }, null);
        // ThreadPools.io is the context switched to; block delays 10 ms there and then records its
        // thread.
        Object value = CoroutineBuildersKt.runBlocking(null, new SwitchAndReturn(ThreadPools.io, block, resumedOn, null));
        assertEquals("io", value);
        // The name prefix is that of kotlinx's shared worker threads, which the test expects
        // ThreadPools.io to run on.
        assertTrue(blockThread.get().getName(), blockThread.get().getName().startsWith("DefaultDispatcher-worker"));
        assertNotEquals(caller, blockThread.get());
        // runBlocking's event loop runs on the calling thread, so the frame must resume there
        // after withContext.
        assertEquals(caller, resumedOn.get());
    }

    /** Launches a child frame in its own scope, then waits far longer than the test. */
    static final class ParentFrame extends ContinuationImpl4 {
        final ChildFrame child;
        final AtomicReference<CoroutineJob> childJob;
        Object scope;
        int label;

        ParentFrame(ChildFrame child, AtomicReference<CoroutineJob> childJob, Continuation completion) {
            super(2, completion);
            this.child = child;
            this.childJob = childJob;
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            return ((ParentFrame) create((Continuation) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
        }

        @Override
        public Continuation create(Continuation completion, Object value) {
            ParentFrame frame = new ParentFrame(child, childJob, completion);
            // Keeps the scope the builder passed in, because invokeSuspend needs it to launch the
            // child.
            frame.scope = value;
            return frame;
        }

        @Override
        public Object invokeSuspend(Object result) {
            if (label == 0) {
                label = 1;
                // Launching into this coroutine's own scope makes the child's job a child of this
                // one, which the cancellation test relies on; the job is published so the test can
                // inspect it.
                childJob.set(CoroutineBuildersKt.launch((CoroutineScope) scope, null, child, 3));
                // The long delay keeps the parent running until the test cancels it; its suspended
                // result is returned straight to the builder.
                return kotlinx.coroutines.DelayKt.delay(60_000, this);
            }
            return result;
        }
    }

    /** Reports when it starts waiting and when its wait ends in a cancellation. */
    static final class ChildFrame extends ContinuationImpl4 {
        final CountDownLatch started;
        final CountDownLatch cancelled;
        int label;

        ChildFrame(CountDownLatch started, CountDownLatch cancelled, Continuation completion) {
            super(2, completion);
            this.started = started;
            this.cancelled = cancelled;
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            return ((ChildFrame) create((Continuation) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
        }

        @Override
        public Continuation create(Continuation completion, Object value) {
            return new ChildFrame(started, cancelled, completion);
        }

        @Override
        public Object invokeSuspend(Object result) {
            if (label == 0) {
                label = 1;
                // Counted down before the wait, so the test knows the child is running before it
                // cancels the parent.
                started.countDown();
                try {
                    return kotlinx.coroutines.DelayKt.delay(60_000, this);
                } catch (java.util.concurrent.CancellationException e) {
                    // Cancelled before the wait began.
                    cancelled.countDown();
                    throw e;
                }
            }
            // Being resumed with a CancellationException failure means the 60 s wait was cut short
            // by cancellation.
            if (result instanceof kotlin.Result.Failure
                    && ((kotlin.Result.Failure) result).exception instanceof java.util.concurrent.CancellationException) {
                cancelled.countDown();
            }
            return result;
        }
    }

    /** Runs block under a timeout and returns what it returns. */
    static final class TimeoutFrame extends ContinuationImpl4 {
        final long timeoutMillis;
        final Object block;
        int label;

        TimeoutFrame(long timeoutMillis, Object block, Continuation completion) {
            super(2, completion);
            this.timeoutMillis = timeoutMillis;
            this.block = block;
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            return ((TimeoutFrame) create((Continuation) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
        }

        @Override
        public Continuation create(Continuation completion, Object value) {
            return new TimeoutFrame(timeoutMillis, block, completion);
        }

        @Override
        public Object invokeSuspend(Object result) {
            if (label == 0) {
                label = 1;
                // The block is passed through ContextBridge.toKotlinBlock before withTimeout
                // receives it; if the block runs past timeoutMillis, withTimeout cancels it and
                // fails with TimeoutCancellationException.
                result = kotlinx.coroutines.TimeoutKt.withTimeout(timeoutMillis, ContextBridge.toKotlinBlock(block), this);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
            // A failed resume, such as the timeout, is rethrown here so that it reaches the caller
            // of runBlocking.
            if (result instanceof kotlin.Result.Failure) {
                Throwable failure = ((kotlin.Result.Failure) result).exception;
                throw failure instanceof RuntimeException ? (RuntimeException) failure : new RuntimeException(failure);
            }
            return result;
        }
    }

    @Test
    public void cancellingAJobCancelsTheChildrenItLaunched() throws InterruptedException {
        // A scope on the default dispatcher, apart from the test thread, so launch returns at once
        // and the test waits on latches.
        CoroutineScope scope = CoroutineBuildersKt.scopeOf(kotlinx.coroutines.Dispatchers.getDefault());
        CountDownLatch childStarted = new CountDownLatch(1);
        CountDownLatch childCancelled = new CountDownLatch(1);
        AtomicReference<CoroutineJob> child = new AtomicReference<>();
        CoroutineJob parent = CoroutineBuildersKt.launch(scope, null, new ParentFrame(new ChildFrame(childStarted, childCancelled, null), child, null), 3);
        // The latches wait at most 5 s, so a broken cancellation path fails the test instead of
        // hanging it.
        assertTrue(childStarted.await(5, TimeUnit.SECONDS));
        // Only the parent is cancelled; the child must be cancelled through the job hierarchy.
        parent.cancel(null);
        assertTrue(childCancelled.await(5, TimeUnit.SECONDS));
        assertTrue(child.get().isCancelled());
    }

    @Test
    public void aBlockThatOutlivesItsTimeoutIsCancelled() {
        try {
            // A 50 ms timeout against a 60 s delay, so the timeout has to fire first.
            CoroutineBuildersKt.runBlocking(null, new TimeoutFrame(50, new DelayThenRun(60_000, () -> "late", null), null));
            fail("the block finished although it outlived its timeout");
        } catch (kotlinx.coroutines.TimeoutCancellationException expected) {
            // The message must state the limit, here 50 ms.
            assertTrue(expected.getMessage(), expected.getMessage().contains("50 ms"));
        }
    }
}
