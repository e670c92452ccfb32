// Stand-in for the URI helpers of Media3 RTSP's RtspMessageUtil: the credentials of an RTSP URI are
// taken out of the URI that requests name, and kept apart for authentication.
package unnamed;

import android.net.Uri;

public final class UriParsing {
    private UriParsing() {
    }

    /** The URI without its user info; one without user info is returned as it is. */
    public static Uri normalize(Uri uri) {
        String userInfo = uri.getUserInfo();
        if (userInfo == null) {
            return uri;
        }
        String authority = uri.getAuthority().replace(userInfo + "@", "");
        return uri.buildUpon().encodedAuthority(authority).build();
    }

    /** "user:password" gives both; no user info, or none with a ':', gives null. */
    public static UriInfo parseInfo(Uri uri) {
        String userInfo = uri.getUserInfo();
        if (userInfo == null || !userInfo.contains(":")) {
            return null;
        }
        int colon = userInfo.indexOf(':');
        return new UriInfo(userInfo.substring(0, colon), userInfo.substring(colon + 1));
    }
}
