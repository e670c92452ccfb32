// Stand-in for OkHttp's PublicSuffixDatabase as the shrunk build reads it: e is its wildcard label, "*".
package okhttp3.internal.publicsuffix;

public final class PublicSuffixDatabase {
    public static final byte[] e = {'*'};

    private PublicSuffixDatabase() {
    }
}
