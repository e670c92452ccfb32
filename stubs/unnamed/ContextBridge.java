// Joins the renamed build's coroutine types to the real kotlin.coroutines / kotlinx.coroutines ones:
// contexts, elements, continuations, scopes and suspend blocks cross here in both directions, so the
// coroutines that Java code starts are run by kotlinx.coroutines.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ContextBridge {
    private static final Map<kotlin.coroutines.CoroutineContext.Key, ContextKey> KEYS = new ConcurrentHashMap<>();

    static {
        KEYS.put(kotlin.coroutines.ContinuationInterceptor.Key, ContextKeys.INTERCEPTOR);
        KEYS.put(kotlinx.coroutines.Job.Key, ContextKeys.JOB);
    }

    private ContextBridge() {
    }

    /** The Kotlin element an element stands for: the wrapped one for a bridge, else the element itself. */
    public static kotlin.coroutines.CoroutineContext.Element toKotlin(ContextElement2 element) {
        return element instanceof KotlinElement ? ((KotlinElement) element).real : element;
    }

    /** The Kotlin key under which a renamed key is kept in a Kotlin context. */
    public static kotlin.coroutines.CoroutineContext.Key toKotlinKey(ContextKey key) {
        if (key instanceof KeyAdapter) {
            return ((KeyAdapter) key).real;
        }
        for (Map.Entry<kotlin.coroutines.CoroutineContext.Key, ContextKey> entry : KEYS.entrySet()) {
            if (entry.getValue() == key) {
                return entry.getKey();
            }
        }
        return key;
    }

    public static ContextKey fromKotlinKey(kotlin.coroutines.CoroutineContext.Key key) {
        if (key instanceof ContextKey) {
            return (ContextKey) key;
        }
        // Caching the adapter gives each Kotlin key the same adapter on every call, so the
        // identity tests in KotlinElement.get and minusKey keep matching; computeIfAbsent keeps
        // that true when threads race.
        return KEYS.computeIfAbsent(key, KeyAdapter::new);
    }

    public static CoroutineContext fromKotlin(kotlin.coroutines.CoroutineContext context) {
        if (context instanceof CoroutineContext) {
            return (CoroutineContext) context;
        }
        if (context == kotlin.coroutines.EmptyCoroutineContext.INSTANCE) {
            return EmptyContext.INSTANCE;
        }
        if (context instanceof kotlin.coroutines.CoroutineContext.Element) {
            return wrap((kotlin.coroutines.CoroutineContext.Element) context);
        }
        return new KotlinContextView(context);
    }

    /** A renamed element for a Kotlin one; an interceptor comes back as a renamed interceptor. */
    public static ContextElement2 wrap(kotlin.coroutines.CoroutineContext.Element element) {
        if (element == null) {
            return null;
        }
        if (element instanceof ContextElement2) {
            return (ContextElement2) element;
        }
        if (element instanceof kotlin.coroutines.ContinuationInterceptor) {
            return new KotlinInterceptor((kotlin.coroutines.ContinuationInterceptor) element);
        }
        return new KotlinElement(element);
    }

    /** A renamed continuation for a Kotlin one. */
    public static Continuation fromKotlin(kotlin.coroutines.Continuation continuation) {
        if (continuation == null || continuation instanceof Continuation) {
            return (Continuation) continuation;
        }
        return new ForeignContinuation(continuation);
    }

    /** A renamed scope for a Kotlin one. */
    public static CoroutineScope fromKotlin(kotlinx.coroutines.CoroutineScope scope) {
        if (scope == null || scope instanceof CoroutineScope) {
            return (CoroutineScope) scope;
        }
        return new ScopeView(scope);
    }

    /**
     * The block as kotlinx.coroutines can start it. A Kotlin suspend lambda goes as it is; a Java one
     * (built on ContinuationParent) gets the renamed scope and continuation that its invoke casts to.
     */
    public static kotlin.jvm.functions.Function2 toKotlinBlock(Object block) {
        // A ContinuationParent, or a SuspendFunction2 that is no compiled Kotlin suspend lambda,
        // is wrapped so its invoke gets the renamed scope and continuation; any other block is
        // cast and passed on unchanged.
        if (block instanceof ContinuationParent || !(block instanceof kotlin.coroutines.jvm.internal.SuspendFunction) && block instanceof SuspendFunction2) {
            kotlin.jvm.functions.Function2 java = (kotlin.jvm.functions.Function2) block;
            return new JavaBlock(java);
        }
        return (kotlin.jvm.functions.Function2) block;
    }

    public static final class KeyAdapter implements ContextKey {
        public final kotlin.coroutines.CoroutineContext.Key real;

        KeyAdapter(kotlin.coroutines.CoroutineContext.Key real) {
            this.real = real;
        }
    }

    /** A Kotlin element seen as a renamed one. */
    public static class KotlinElement implements ContextElement2 {
        public final kotlin.coroutines.CoroutineContext.Element real;

        public KotlinElement(kotlin.coroutines.CoroutineContext.Element real) {
            this.real = real;
        }

        @Override
        public ContextKey getKey() {
            return fromKotlinKey(real.getKey());
        }

        @Override
        public ContextElement2 get(ContextKey key) {
            return getKey() == key ? this : null;
        }

        @Override
        public Object fold(Object initial, SuspendFunction2 operation) {
            return operation.invoke(initial, this);
        }

        @Override
        public CoroutineContext plus(CoroutineContext context) {
            return fromKotlin(real.plus(context));
        }

        @Override
        public CoroutineContext minusKey(ContextKey key) {
            // Kotlin's Element.minusKey gives EmptyCoroutineContext for its own key; this gives
            // the renamed EmptyContext instead, and any other key leaves the element as it is.
            return getKey() == key ? EmptyContext.INSTANCE : this;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof KotlinElement && real.equals(((KotlinElement) other).real);
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }

        @Override
        public String toString() {
            return real.toString();
        }
    }

    /** A Kotlin interceptor (a kotlinx dispatcher) seen as a renamed one. */
    public static class KotlinInterceptor extends KotlinElement implements Dispatcher {
        public KotlinInterceptor(kotlin.coroutines.ContinuationInterceptor real) {
            super(real);
        }

        public final kotlin.coroutines.ContinuationInterceptor interceptor() {
            return (kotlin.coroutines.ContinuationInterceptor) real;
        }

        @Override
        public ContextKey getKey() {
            // The real interceptor reports Kotlin's ContinuationInterceptor.Key; this reports the
            // renamed INTERCEPTOR key, which toKotlinKey maps back through the entry the static
            // block puts in KEYS.
            return ContextKeys.INTERCEPTOR;
        }

        @Override
        public kotlin.coroutines.Continuation interceptContinuation(kotlin.coroutines.Continuation continuation) {
            return interceptor().interceptContinuation(continuation);
        }

        @Override
        public void releaseInterceptedContinuation(kotlin.coroutines.Continuation continuation) {
            interceptor().releaseInterceptedContinuation(continuation);
        }
    }

    /** A Kotlin context seen as a renamed one; Kotlin callers reach the real context unchanged. */
    public static final class KotlinContextView implements ScopeContext {
        public final kotlin.coroutines.CoroutineContext real;

        public KotlinContextView(kotlin.coroutines.CoroutineContext real) {
            this.real = real;
        }

        @Override
        public ContextElement2 get(ContextKey key) {
            return wrap(real.get(toKotlinKey(key)));
        }

        @Override
        public Object fold(Object initial, SuspendFunction2 operation) {
            return real.fold(initial, (acc, element) -> operation.invoke(acc, wrap((kotlin.coroutines.CoroutineContext.Element) element)));
        }

        @Override
        public CoroutineContext plus(CoroutineContext context) {
            return fromKotlin(real.plus(context));
        }

        @Override
        public CoroutineContext minusKey(ContextKey key) {
            return fromKotlin(real.minusKey(toKotlinKey(key)));
        }

        @Override
        public <E extends kotlin.coroutines.CoroutineContext.Element> E get(kotlin.coroutines.CoroutineContext.Key<E> key) {
            return (E) real.get(key);
        }

        @Override
        public Object fold(Object initial, kotlin.jvm.functions.Function2 operation) {
            return real.fold(initial, operation);
        }

        @Override
        public kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext context) {
            return fromKotlin(real.plus(context));
        }

        @Override
        public kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key key) {
            return fromKotlin(real.minusKey(key));
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof KotlinContextView ? real.equals(((KotlinContextView) other).real) : real.equals(other);
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }

        @Override
        public String toString() {
            return real.toString();
        }
    }

    /** A Kotlin continuation seen as a renamed one. */
    public static final class ForeignContinuation implements Continuation, ContinuationHandle, ResumeCallback, ResumableTask {
        public final kotlin.coroutines.Continuation real;

        ForeignContinuation(kotlin.coroutines.Continuation real) {
            this.real = real;
        }

        @Override
        public CoroutineContext getContext() {
            return fromKotlin(real.getContext());
        }

        @Override
        public void resumeWith(Object result) {
            // A failure in the renamed form becomes Kotlin's failure value first, so the Kotlin
            // continuation throws its exception; any other result goes on as a success value.
            if (result instanceof ResultFailure) {
                result = kotlin.ResultKt.createFailure(((ResultFailure) result).exception);
            }
            real.resumeWith(result);
        }

        @Override
        public String toString() {
            return real.toString();
        }
    }

    /** A Kotlin scope seen as a renamed one. */
    public static final class ScopeView implements CoroutineScope {
        public final kotlinx.coroutines.CoroutineScope real;

        ScopeView(kotlinx.coroutines.CoroutineScope real) {
            this.real = real;
        }

        @Override
        public ScopeContext getCoroutineContext() {
            CoroutineContext context = fromKotlin(real.getCoroutineContext());
            // For an empty or one-element context, fromKotlin gives EmptyContext or a plain
            // element, neither of them a ScopeContext, so the result is wrapped in a view once
            // more.
            return context instanceof ScopeContext ? (ScopeContext) context : new KotlinContextView(context);
        }

        @Override
        public String toString() {
            return real.toString();
        }
    }

    /** A Java suspend block started by kotlinx.coroutines. */
    public static final class JavaBlock implements kotlin.jvm.functions.Function2 {
        public final kotlin.jvm.functions.Function2 block;

        JavaBlock(kotlin.jvm.functions.Function2 block) {
            this.block = block;
        }

        @Override
        public Object invoke(Object receiver, Object continuation) {
            Object scope = receiver instanceof kotlinx.coroutines.CoroutineScope ? fromKotlin((kotlinx.coroutines.CoroutineScope) receiver) : receiver;
            return block.invoke(scope, fromKotlin((kotlin.coroutines.Continuation) continuation));
        }
    }

    /** The delay source (kotlinx.coroutines' Delay) of a context, with handles of the renamed type. */
    public static final class DelayView {
        public final kotlinx.coroutines.Delay delay;

        public DelayView(kotlin.coroutines.CoroutineContext context) {
            this.delay = kotlinx.coroutines.DelayKt.getDelay(context);
        }

        /** Runs block after timeMillis unless the handle is disposed first. */
        public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, kotlin.coroutines.CoroutineContext context) {
            return DisposableHandle.of(delay.invokeOnTimeout(timeMillis, block, context));
        }
    }
}
