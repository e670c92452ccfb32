// Stand-in for OkHttp's RealCall as its CallReference (WeakTagRef) holds it weakly.
package unnamed;

public interface TagOwner {
}
