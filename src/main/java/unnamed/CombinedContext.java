/*
 * An immutable coroutine context built as a linked chain: each node holds one element, and left
 * holds the rest of the context. The last left is a plain element, not a combined node. Lookup
 * walks the chain from the head toward the left end. Removing a key rebuilds only the nodes above
 * the removed element, and adding merges by folding the other context into this one. Equality
 * ignores element order: it compares chain sizes and then checks that each element of this chain
 * is found in the other.
 */
package unnamed;

import java.io.Serializable;

public final class CombinedContext implements CoroutineContext, Serializable {
    public final ContextElement2 element;
    public final CoroutineContext left;

    public CombinedContext(ContextElement2 element, CoroutineContext left) {
        // Both parts must be non-null; getClass throws NullPointerException before any field is
        // set.
        left.getClass();
        element.getClass();
        this.left = left;
        this.element = element;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        key.getClass();
        // When the head element answers the key, dropping the head leaves exactly the left
        // context.
        ContextElement2 found = this.element.get(key);
        CoroutineContext left = this.left;
        if (found != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        // If nothing was removed on the left, this same instance is returned. If the left became
        // empty, only the head element remains; otherwise a new node is built over the smaller
        // left.
        return newLeft == left ? this : newLeft == EmptyContext.INSTANCE ? this.element : new CombinedContext(this.element, newLeft);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CombinedContext) {
                CombinedContext that = (CombinedContext) obj;
                CombinedContext cursor3 = that;
                // Both counts start at 2 because a single node already holds two elements: its
                // head and a plain element on the left.
                int size = 2;
                int size2 = 2;
                while (true) {
                    CoroutineContext left = cursor3.left;
                    if (left instanceof CombinedContext) {
                        cursor3 = (CombinedContext) left;
                    } else {
                        cursor3 = null;
                    }
                    if (cursor3 == null) {
                        break;
                    }
                    size2++;
                }
                CombinedContext cursor4 = this;
                while (true) {
                    CoroutineContext left = cursor4.left;
                    CombinedContext cursor;
                    if (left instanceof CombinedContext) {
                        cursor = (CombinedContext) left;
                    } else {
                        cursor = null;
                    }
                    if (cursor == null) {
                        break;
                    }
                    size++;
                    cursor4 = cursor;
                }
                // Equal chains have the same length and every element of this one is found in the other
                if (size2 == size) {
                    boolean containsAll;
                    CombinedContext cursor5 = this;
                    while (true) {
                        ContextElement2 contextElement2 = cursor5.element;
                        // Each head element must be exactly what the other context returns for
                        // that element's key.
                        if (!ObjectsUtil.areEqual(that.get(contextElement2.getKey()), contextElement2)) {
                            containsAll = false;
                            break;
                        }
                        CoroutineContext left = cursor5.left;
                        if (!(left instanceof CombinedContext)) {
                            // The chain ends in a plain element, which is checked the same way and
                            // decides the result.
                            left.getClass();
                            ContextElement2 lastElement = (ContextElement2) left;
                            containsAll = ObjectsUtil.areEqual(that.get(lastElement.getKey()), lastElement);
                            break;
                        }
                        cursor5 = (CombinedContext) left;
                    }
                    return containsAll;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The recursion sums every element's hash, so the same elements in any order hash alike,
        // which matches the order-free equals.
        return this.element.hashCode() + this.left.hashCode();
    }

    @Override
    public final Object fold(Object initial, SuspendFunction2 operation) {
        // The left part is folded first, so the operation sees elements from the far left end up
        // to this node's head.
        return operation.invoke(this.left.fold(initial, operation), this.element);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        context.getClass();
        // An empty argument leaves this unchanged; otherwise the argument's elements are folded
        // into this context, starting with this as the accumulator and using fold operation 1.
        return context == EmptyContext.INSTANCE ? this : (CoroutineContext) context.fold(this, new ContextFoldOperation(1));
    }

    @Override
    public final String toString() {
        // The inner text is built by folding from an empty string with fold operation 0, then
        // wrapped in brackets.
        return "[" + ((String) fold("", new ContextFoldOperation(0))) + "]";
    }

    @Override
    public final ContextElement2 get(ContextKey key) {
        CombinedContext cursor = this;
        key.getClass();
        // The loop walks the chain without recursion; the final left, which is not a combined
        // node, answers the key itself.
        while (true) {
            ContextElement2 found = cursor.element.get(key);
            if (found != null) {
                return found;
            }
            CoroutineContext left = cursor.left;
            if (!(left instanceof CombinedContext)) {
                return left.get(key);
            }
            cursor = (CombinedContext) left;
        }
    }
}
