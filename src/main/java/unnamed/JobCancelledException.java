/*
 * Subtype of CancellationException that adds no fields or constructors.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancelledException extends CancellationException {
}
