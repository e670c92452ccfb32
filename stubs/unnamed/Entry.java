// A node of a pooled doubly linked list (Pool keeps its first and last).
package unnamed;

public final class Entry {
    public Object value;
    public Entry previous;
    public Entry next;
}
