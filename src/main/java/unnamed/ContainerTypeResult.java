/*
 * Each constructor fills both fields from one side, converting with StreamType.of or
 * toContainerType. Equality, hashing and toString use only kind, so two results with the same kind
 * are equal whatever their containerType fields hold.
 */
package unnamed;

/** A stream kind found by sniffing a response or reading its content type. */
public final class ContainerTypeResult {
    public final StreamType kind;
    public final ContainerType containerType;

    public ContainerTypeResult(ContainerType containerType) {
        this.containerType = containerType;
        this.kind = StreamType.of(containerType);
    }

    public ContainerTypeResult(StreamType kind) {
        this.kind = kind;
        this.containerType = kind.toContainerType();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ContainerTypeResult && ((ContainerTypeResult) obj).kind == kind;
    }

    @Override
    public int hashCode() {
        return kind.hashCode();
    }

    @Override
    public String toString() {
        return "ContainerTypeResult(kind=" + kind + ")";
    }
}
