// One item handed to a MessageSink: a named value.
package unnamed;

public final class Payload {
    public final String name;
    public final Object value;

    public Payload(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
