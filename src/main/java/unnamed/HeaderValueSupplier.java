/*
 * Lazily computes one value from an HTTP response, picked by kind: kind 0 yields DebugLog's
 * description of all headers, and any other kind parses the Content-Type header into a MediaType.
 */
package unnamed;

import java.util.regex.Pattern;

public final class HeaderValueSupplier implements Function0 {
    public final int kind;
    public final Response response;

    public HeaderValueSupplier(Response response, int kind) {
        this.kind = kind;
        this.response = response;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        MediaType parse;
        int kind = this.kind;
        Response response = this.response;
        switch (kind) {
            case 0:
                HeaderKey headerKey = HeaderKey.DEFAULT;
                return DebugLog.describeHeaders(response.headers);
            default:
                String contentType = response.headers.get("Content-Type");
                // A response without Content-Type gives null rather than an error.
                if (contentType == null) {
                    parse = null;
                    break;
                } else {
                    Pattern pattern = MediaType.TYPE_SUBTYPE;
                    try {
                        parse = DebugLog.parseMediaType(contentType);
                        break;
                    } catch (IllegalArgumentException unused) {
                        parse = null;
                    }
                }
        }
        return parse;
    }
}
