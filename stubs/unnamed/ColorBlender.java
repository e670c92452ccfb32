// Stand-in for the colour blending helper CarouselDebugDecoration reads; DEFAULT is the blend
// fraction's default, none.
package unnamed;

public final class ColorBlender {
    public static final int DEFAULT = 0;
}
