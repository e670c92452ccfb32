// Stand-in for Media3's DataReader (androidx.media3.common), under the second name the renamed build gives it; ReadableInput is the same interface.
package unnamed;

public interface MediaReader extends ReadableInput {
}
