// Stand-in for the root path of Okio's ResourceFileSystem.
package unnamed;

public final class ResourceRoots {
    public static final FilePath ROOT = PathUtil.toPath("/");

    private ResourceRoots() {
    }
}
