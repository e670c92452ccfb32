// Stand-in for Media3's SimpleDecoder as its output buffers call it: takes a released buffer
// (a ReleasableRef) back.
package unnamed;

public interface ReferenceOwner {
    void releaseRef(Object ref);
}
