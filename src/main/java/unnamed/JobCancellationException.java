/*
 * A cancellation exception that carries the Job it belongs to and compares by value. Two instances
 * are equal when message, job and cause all match, with a null job treated as
 * JobDefaults.placeholder. No stack trace is captured, and toString appends the job.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    /**
     * Transient, so a deserialized copy has a null job; equals, hashCode and toString then
     * substitute JobDefaults.placeholder.
     */
    public final transient Job job;

    public JobCancellationException(String str, Throwable th, Job job) {
        super(str);
        this.job = job;
        // The cause is attached only when one is given, because initCause may succeed just once.
        if (th != null) {
            initCause(th);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof JobCancellationException)) {
                return false;
            }
            JobCancellationException jobCancellationException = (JobCancellationException) obj;
            if (!ObjectsUtil.areEqual(jobCancellationException.getMessage(), getMessage())) {
                return false;
            }
            // A null job on either side is swapped for the placeholder, so a null job and the
            // placeholder itself compare equal.
            Object otherJob = jobCancellationException.job == null ? JobDefaults.placeholder : jobCancellationException.job;
            Object ownJob = this.job == null ? JobDefaults.placeholder : this.job;
            if (!ObjectsUtil.areEqual(otherJob, ownJob) || !ObjectsUtil.areEqual(jobCancellationException.getCause(), getCause())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Leaves an empty trace instead of walking the stack, which keeps creating these
        // exceptions cheap.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final int hashCode() {
        String message = getMessage();
        Object job = this.job;
        if (job == null) {
            job = JobDefaults.placeholder;
        }
        // Computes (jobHash + messageHash * 31) * 31 + causeHash over the same three fields that
        // equals compares, so equal instances hash alike.
        int hashCode = ((job != null ? job.hashCode() : 0) + (message.hashCode() * 31)) * 31;
        Throwable cause = getCause();
        return hashCode + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Object job = this.job;
        return super.toString() + "; job=" + (job == null ? JobDefaults.placeholder : job);
    }
}
