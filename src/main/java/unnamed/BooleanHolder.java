/*
 * A mutable, serializable boolean box whose text form is just "true" or "false".
 */
package unnamed;

import java.io.Serializable;

public final class BooleanHolder implements Serializable {
    public boolean flag;

    public BooleanHolder() {
    }

    @Override
    public final String toString() {
        return String.valueOf(this.flag);
    }

    public BooleanHolder(int i) {
    }
}
