// Stand-in for Coil's ResourceMetadata: an image source read from an Android resource, with that resource's density.
package unnamed;

public final class ResourceTypefaceInfo {
    public final String packageName;
    public final int resId;
    public final int density;

    public ResourceTypefaceInfo(String packageName, int resId, int density) {
        this.packageName = packageName;
        this.resId = resId;
        this.density = density;
    }
}
