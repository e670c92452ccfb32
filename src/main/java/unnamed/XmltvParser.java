/*
 * Parses an XMLTV document into an EPG guide. parseXmltv configures a SAX reader with external
 * entity features turned off, checks any DOCTYPE in the first bytes, and then streams the document
 * into XmltvHandler, which fills two maps keyed by channel id. Each channel's programmes are then
 * converted and narrowed to a window around the current time.
 */
package unnamed;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public final class XmltvParser {
    public static final DateTimeFormatter xmltvDateFormat;

    public static final Regex nameWithOffsetPattern;

    public static EpgGuide parseXmltv(XmltvParser parser, InputStream inputStream) throws IOException, ParserConfigurationException, SAXException {
        // Taken once before parsing, so every channel's window uses the same instant.
        ZonedDateTime now = ZonedDateTime.now();
        // LinkedHashMap keeps channels in the order the handler inserts them, and the output list
        // follows that order.
        LinkedHashMap parsedChannels = new LinkedHashMap<>();
        LinkedHashMap channelProgrammes = new LinkedHashMap<>();
        XmltvHandler handler = new XmltvHandler(parsedChannels, channelProgrammes);
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Each feature has its own try, so a parser that rejects one feature still gets the
        // others; failures are ignored.
        try {
            factory.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
        } catch (Throwable e) {}
        try {
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        } catch (Throwable e) {}
        try {
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (Throwable e) {}
        try {
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (Throwable e) {}
        XMLReader reader = factory.newSAXParser().getXMLReader();
        reader.setEntityResolver(new NoOpEntityResolver());
        reader.setContentHandler(handler);
        // The pushback capacity matches the 8192-byte head buffer, so the whole peeked prefix can
        // be pushed back.
        PushbackInputStream pushbackInputStream = new PushbackInputStream(new BufferedInputStream(inputStream), 8192);

        // Inspect the start of the document for a DOCTYPE declaration before parsing.
        byte[] head = new byte[8192];
        // A single read may return fewer than 8192 bytes, and only the bytes read are decoded and
        // scanned.
        int read = pushbackInputStream.read(head);
        if (read > 0) {
            RangeChecks.checkRangeIndexes(0, read, 8192);
            Charset charset = Charsets.UTF_8;
            String prefix = new String(head, 0, read, charset);
            // The search ignores case, so "<!doctype" is found too.
            int doctypeStart = StringsKt.indexOf(prefix, "<!DOCTYPE", 0, true);
            if (doctypeStart >= 0) {
                int doctypeEnd = StringsKt.indexOf(prefix, '>', doctypeStart, false);
                if (doctypeEnd < 0) {
                    Failures.fail("Unsupported XMLTV DOCTYPE declaration.");
                    return null;
                }
                String doctype = prefix.substring(doctypeStart, doctypeEnd + 1);
                // A '[' means an internal subset, which is rejected.
                if (StringsKt.contains(doctype, '[', false)) {
                    Failures.fail("Unsafe XMLTV DOCTYPE declarations are not supported.");
                    return null;
                }
                if (!XmlAttributes.allowedDoctypePattern.matches(StringsKt.trim(doctype).toString())) {
                    Failures.fail("Unsupported XMLTV DOCTYPE declaration.");
                    return null;
                }
            }
            // Pushing the bytes back lets the SAX parser read the document from its first byte.
            pushbackInputStream.unread(head, 0, read);
        }

        reader.parse(new InputSource(pushbackInputStream));
        ArrayList channels = new ArrayList<>(parsedChannels.size());

        for (Map.Entry entry : (Set<Map.Entry>) parsedChannels.entrySet()) {
            String channelId = (String) entry.getKey();
            Set names = (Set) entry.getValue();
            Iterable programmes = (List) channelProgrammes.get(channelId);
            // Channels without programmes get CollectionsKt.emptyList() in place of a list.
            if (programmes == null) {
                programmes = CollectionsKt.emptyList();
            }

            ArrayList entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(programmes, 10));
            for (ProgrammeRecord programme : (Iterable<ProgrammeRecord>) programmes) {
                entries.add(new GuideProgramme(programme.title, programme.start, programme.stop));
            }

            ProgrammeWindow window = CharAndProgrammeHelpers.findProgrammeWindow(entries, now);
            channels.add(new ChannelPrograms(channelId, names, window));
        }

        return ReadOnlyMapFactory.create(channels);
    }

    public XmltvParser() {
    }

    static {
        // Parses 14 digits of date and time followed by a space and a numeric offset such as
        // +0100.
        xmltvDateFormat = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z");
        // Splits a name ending in a signed four-digit offset: "News +0100" gives "News" and
        // "+0100".
        nameWithOffsetPattern = new Regex("^(.+?)\\s*([+-]\\d{4})$");
    }
}
