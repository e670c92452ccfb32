/*
 * A weak reference to a TagOwner whose tag stays strongly reachable through this reference after
 * the owner is collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakTagRef extends WeakReference {
    public final Object tag;

    public WeakTagRef(TagOwner owner, Object tag) {
        super(owner);
        this.tag = tag;
    }
}
