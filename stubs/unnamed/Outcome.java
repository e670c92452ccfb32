// Stand-in for a renamed outcome handed to a subscription's sink.
package unnamed;

public interface Outcome {
}
