// Stand-in for OkHttp's ConscryptPlatform version check (Conscrypt 2.1.0 or later).
package unnamed;

import org.conscrypt.Conscrypt;

public final class PlatformChecker {
    private PlatformChecker() {
    }

    public static boolean isSupported() {
        // Unlike OkHttp, this stub never checks Conscrypt.isAvailable(), only the version.
        return atLeastVersion(2, 1, 0);
    }

    public static boolean atLeastVersion(int major, int minor, int patch) {
        Conscrypt.Version version = Conscrypt.version();
        if (version == null) {
            return false;
        }
        if (version.major() != major) {
            return version.major() > major;
        }
        if (version.minor() != minor) {
            return version.minor() > minor;
        }
        return version.patch() >= patch;
    }
}
