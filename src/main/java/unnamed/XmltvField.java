/*
 * Only two constants: DISPLAY_NAME has ordinal 0 and TITLE has ordinal 1.
 */
package unnamed;

/** The XMLTV element whose text is being collected. */
public enum XmltvField {
    DISPLAY_NAME,
    TITLE
}
