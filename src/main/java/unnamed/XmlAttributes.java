/*
 * Two fixed patterns and a lookup used while reading XMLTV with SAX. getValue works whether or not
 * the parser reports local names, so one attribute name matches both prefixed and unprefixed
 * forms.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Attribute lookup and the DOCTYPE rule used while reading XMLTV.
 */
public final class XmlAttributes {
    /** Splits a qualified name into an optional prefix and the local part. */
    public static final Regex PATTERN = new Regex("^(?:([^:]+):)?(.+)$");
    /** The only DOCTYPE accepted: the plain "tv" declaration, optionally naming an external DTD. */
    public static final Regex allowedDoctypePattern =
            new Regex("<!DOCTYPE\\s+tv(\\s+(SYSTEM|PUBLIC)(\\s+\"[^\"<>\\[\\]]*\")+)?\\s*>", 0);

    private XmlAttributes() {
    }

    /**
     * The value of the attribute whose local name, or qualified name without its prefix, is name;
     * null when there is none.
     */
    public static String getValue(Attributes attributes, String name) {
        // Returns the first match in attribute order, so a later attribute with the same local
        // name is never seen.
        for (int i = 0; i < attributes.getLength(); i++) {
            String localName = attributes.getLocalName(i);
            if (localName == null || localName.isEmpty()) {
                // A parser without namespace support leaves the local name empty; the qualified
                // name is then cut after its first colon, so "xml:lang" is compared as "lang".
                localName = attributes.getQName(i);
                int colon = localName == null ? -1 : localName.indexOf(':');
                if (colon >= 0) {
                    localName = localName.substring(colon + 1);
                }
            }
            if (name.equals(localName)) {
                return attributes.getValue(i);
            }
        }
        return null;
    }
}
