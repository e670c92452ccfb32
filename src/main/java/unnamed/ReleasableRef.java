/*
 * A reference that, when released, passes itself back to its owner's releaseRef.
 */
package unnamed;

public final class ReleasableRef extends OffsetWrapper {
    public final ReferenceOwner owner;

    public ReleasableRef(final ReferenceOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void release() {
        this.owner.releaseRef(this);
    }
}
