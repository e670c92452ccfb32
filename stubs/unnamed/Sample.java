// Stand-in for the sample a renamed build's SampleSource can hold (EmptyValue holds none); no member
// of it is called.
package unnamed;

public interface Sample {
}
