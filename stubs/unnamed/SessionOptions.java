// Stand-in for Coil's ImageResult as a transition receives it.
package unnamed;

public interface SessionOptions {
}
