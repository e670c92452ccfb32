// Stand-in for Media3's HttpDataSource.InvalidContentTypeException under the name the renamed
// initialization chunk declares it.
package unnamed;

public class StreamReadException extends ContentTypeException {
    public StreamReadException(String contentType, String body) {
        super(contentType, body);
    }
}
