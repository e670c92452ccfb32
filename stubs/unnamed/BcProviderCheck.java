// Stand-in for OkHttp's BouncyCastlePlatform.isSupported: whether the Bouncy Castle JSSE classes load.
package unnamed;

public final class BcProviderCheck {
    public static final boolean available;

    static {
        boolean found;
        try {
            Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, BcProviderCheck.class.getClassLoader());
            found = true;
        } catch (ClassNotFoundException | LinkageError e) {
            found = false;
        }
        available = found;
    }

    private BcProviderCheck() {
    }
}
