/*
 * An EntityResolver that ignores both ids and never hands a lookup back to the parser.
 */
package unnamed;

import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/** Resolves every external entity, such as xmltv.dtd, to an empty document, so nothing is fetched. */
public final class NoOpEntityResolver implements EntityResolver {
    @Override
    public InputSource resolveEntity(String publicId, String systemId) {
        // Returning an InputSource rather than null stops the SAX parser from opening systemId
        // itself.
        return new InputSource(new StringReader(""));
    }
}
