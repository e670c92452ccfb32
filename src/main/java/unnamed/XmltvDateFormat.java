/*
 * Exposes XmltvParser's formatter under a second name; both fields refer to the same object.
 */
package unnamed;

import java.time.format.DateTimeFormatter;

public final class XmltvDateFormat {
    /** XMLTV's "yyyyMMddHHmmss +zzzz" timestamps. */
    public static final DateTimeFormatter FORMATTER = XmltvParser.xmltvDateFormat;

    private XmltvDateFormat() {
    }
}
