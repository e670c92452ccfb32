/*
 * Feeds an XMLTV document built around the current time straight into XmltvParser. It checks that
 * the channel's window holds the programme running now and the one after it, and leaves out one
 * that has already ended.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

/** An XMLTV guide read by the parser gives each channel its current and next programme. */
public class EpgLoadTest {
    /**
     * Formats whole-second local time followed by a numeric offset, the form the start and stop
     * attributes use.
     */
    private static final DateTimeFormatter XMLTV = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z");

    private static String at(ZonedDateTime time) {
        return time.format(XMLTV);
    }

    @Test
    public void currentAndNextProgrammeComeFromTheGuide() throws Exception {
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC).withNano(0);
        // The document carries a DOCTYPE that names an external DTD, so the parser must accept
        // input that includes one.
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE tv SYSTEM \"xmltv.dtd\">\n<tv>"
                + "<channel id=\"news\"><display-name>News</display-name></channel>"
                + "<programme channel=\"news\" start=\"" + at(now.minusHours(2)) + "\" stop=\"" + at(now.minusHours(1)) + "\"><title>Earlier</title></programme>"
                + "<programme channel=\"news\" start=\"" + at(now.minusMinutes(30)) + "\" stop=\"" + at(now.plusMinutes(30)) + "\"><title>On Now</title></programme>"
                + "<programme channel=\"news\" start=\"" + at(now.plusMinutes(30)) + "\" stop=\"" + at(now.plusMinutes(90)) + "\"><title>Up Next</title></programme>"
                + "</tv>";

        // The parser instance is passed as the first argument of the static parseXmltv, followed
        // by the stream to read.
        EpgGuide guide = XmltvParser.parseXmltv(new XmltvParser(),
                new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));

        // Earlier ended an hour ago and must not become current; On Now runs from 30 minutes ago
        // until 30 minutes ahead.
        ProgrammeWindow window = ((ChannelPrograms) guide.programmes.get("news")).window;
        assertEquals("On Now", window.current.title);
        assertEquals("Up Next", window.next.title);
    }
}
