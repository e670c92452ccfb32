// Stand-in for a renamed mutable triple.
package unnamed;

public class StateTriple {
    public Object first;
    public Object second;
    public Object third;

    public StateTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
