// Stand-in for a renamed Media3 class: the surface the legacy player view draws into.
package unnamed;

public class RenderTarget {
}
