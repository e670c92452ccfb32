/*
 * Base for a node attached to a JobHandle. unlink removes this node from its job, isValid always
 * returns true, and snapshot returns null. The job field must be set before unlink, getJob or
 * toString is called; otherwise getJob reports an uninitialized job and throws.
 */
package unnamed;

public abstract class JobSupport extends BaseElement implements Validatable, Snapshotable {

    public JobHandle job;

    public abstract boolean isActive();

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final void unlink() {
        getJob().removeNode(this);
    }

    public final JobHandle getJob() {
        JobHandle job = this.job;
        if (job == null) {
            ObjectsUtil.throwUninitialized("job");
            throw null;
        }
        return job;
    }

    public abstract void cancelInternal(Throwable cause);

    @Override
    public final AlwaysTrueNode snapshot() {
        return null;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + '@' + AppUtils.toIdentityHexString(this) + "[job@" + AppUtils.toIdentityHexString(getJob()) + ']';
    }
}
