// The running Android SDK level, or null where it cannot be read (off Android).
package unnamed;

public final class SdkInfo {
    public static final Integer SDK_INT = readSdkInt();

    private SdkInfo() {
    }

    private static Integer readSdkInt() {
        try {
            return android.os.Build.VERSION.SDK_INT;
        } catch (Throwable e) {
            return null;
        }
    }
}
