// Stand-in for Media3 RTSP's RtspAuthUserInfo: the user name and password given in an RTSP URI.
package unnamed;

public final class UriInfo {
    public final String username;
    public final String password;

    public UriInfo(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
