// Stand-in for Media3's MediaCodecInfo, as the renamed build calls it: one decoder and what it is.
package unnamed;

public final class CodecDescriptor {
    public final String name;
    public final String mimeType;
    public final boolean hardwareAccelerated;
    public final boolean softwareOnly;
    public final boolean vendor;

    public CodecDescriptor(String name, String mimeType, boolean hardwareAccelerated, boolean softwareOnly, boolean vendor) {
        this.name = name;
        this.mimeType = mimeType;
        this.hardwareAccelerated = hardwareAccelerated;
        this.softwareOnly = softwareOnly;
        this.vendor = vendor;
    }
}
