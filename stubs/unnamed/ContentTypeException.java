// Stand-in for Media3's HttpDataSource.InvalidContentTypeException, as the renamed build calls it:
// the server answered with a content type that is no media (an HTML or JSON page), kept with its body.
package unnamed;

public class ContentTypeException extends DataSourceException {
    public final String contentType;
    public final String body;

    public ContentTypeException(String contentType, String body) {
        super("Invalid content type: " + contentType, 2003);
        this.contentType = contentType;
        this.body = body;
    }
}
