// Stand-in for the renamed URL encoder that MultiFunction hands a parsed address to.
package unnamed;

import java.net.URI;

public final class UrlHandler {
    private UrlHandler() {
    }

    public static String encode(URI address) {
        return address.toASCIIString();
    }
}
