// Stand-in for Media3 DASH's BaseUrl, as the renamed build calls it.
package unnamed;

public final class BaseUrl {
    public final String url;

    public BaseUrl(String url) {
        this.url = url;
    }
}
