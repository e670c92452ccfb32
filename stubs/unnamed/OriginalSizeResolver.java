// Stand-in for Coil's RealSizeResolver(Size.ORIGINAL).
package unnamed;

public final class OriginalSizeResolver implements SizeResolver {
    @Override
    public Object resolve(ResumeFrame continuation) {
        return Format.ORIGINAL;
    }
}
