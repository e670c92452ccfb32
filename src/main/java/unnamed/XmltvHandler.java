/*
 * SAX handler that fills two caller-supplied maps: channel id to its distinct display names, and
 * channel id to programme records with parsed start and stop times. startElement opens a channel
 * or programme context from attributes and arms capture of title or display-name text, characters
 * buffers text while armed, and endElement consumes it and commits or clears the context, so the
 * shared state relies on events arriving in document order.
 */
package unnamed;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.text.StringsKt;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class XmltvHandler extends DefaultHandler {
    /**
     * Channel id to LinkedHashSet of trimmed display names in first-seen order, filled in place.
     */
    public final LinkedHashMap channelNames;
    /**
     * Programme channel attribute to ArrayList of ProgrammeRecord; an id here need not appear in
     * channelNames.
     */
    public final LinkedHashMap programmesByChannel;
    /**
     * Open channel's id, null outside one or when the id was blank; gates display-name capture.
     */
    public String currentChannelId;
    /**
     * Programme under construction; null outside one or when its channel attribute was blank,
     * which makes it ignored.
     */
    public ProgrammeEntry currentProgramme;
    public XmltvField currentField;
    public StringBuilder textBuffer = new StringBuilder();

    public XmltvHandler(LinkedHashMap channelNames, LinkedHashMap programmesByChannel) {
        this.channelNames = channelNames;
        this.programmesByChannel = programmesByChannel;
    }

    @Override
    public final void characters(char[] chars, int start, int length) {
        chars.getClass();
        // SAX may split text across calls, so chunks are appended; text of nested elements inside
        // an armed field is kept too.
        if (this.currentField != null) {
            this.textBuffer.append(chars, start, length);
        }
    }

    @Override
    public final void endElement(String uri, String localName, String qName) {
        // read for the class's static initialization
        Regex regex = XmlAttributes.PATTERN;
        ProgrammeEntry programmeEntry = null;
        // prefer a non-blank local name, else the qualified name
        if (localName != null && StringsKt.isBlank(localName)) {
            localName = null;
        }
        if (localName != null) {
            qName = localName;
        } else if (qName == null) {
            qName = "";
        }
        switch (qName) {
            case "channel":
                // Ends the channel context; later display-name elements are ignored.
                this.currentChannelId = null;
                return;
            case "display-name":
                String channelId = this.currentChannelId;
                XmltvField displayNameField = XmltvField.DISPLAY_NAME;
                String displayName;
                // Text counts only if this field was armed; resetting field and buffer keeps later
                // text out of it.
                if (this.currentField == displayNameField) {
                    displayName = StringsKt.trim(this.textBuffer.toString()).toString();
                    this.currentField = null;
                    this.textBuffer = new StringBuilder();
                } else {
                    displayName = null;
                }
                // Blank or out-of-channel names are dropped; the set ignores duplicates, so " News
                // " and "News" store one entry.
                if (channelId != null && displayName != null && !StringsKt.isBlank(displayName)) {
                    LinkedHashMap names = this.channelNames;
                    Object nameSet = names.get(channelId);
                    if (nameSet == null) {
                        nameSet = new LinkedHashSet();
                        names.put(channelId, nameSet);
                    }
                    ((Collection) nameSet).add(displayName);
                    return;
                }
                return;
            case "title":
                XmltvField titleField = XmltvField.TITLE;
                String title = null;
                if (this.currentField == titleField) {
                    title = StringsKt.trim(this.textBuffer.toString()).toString();
                    this.currentField = null;
                    this.textBuffer = new StringBuilder();
                }
                if (this.currentProgramme != null) {
                    ProgrammeEntry previous = this.currentProgramme;
                    // Each closing title copies the entry with the new title, so the last title
                    // element wins.
                    programmeEntry = new ProgrammeEntry(previous.channelId, previous.start, previous.stop, title);
                }
                this.currentProgramme = programmeEntry;
                return;
            case "programme":
                ProgrammeEntry finished = this.currentProgramme;
                // Cleared first so a rejected programme cannot leak into the next.
                this.currentProgramme = null;
                String finishedTitle = null;
                if (finished != null) {
                    finishedTitle = finished.title;
                }
                // Committed only with a non-blank title and both start and stop; otherwise dropped
                // silently.
                if (finishedTitle != null && !StringsKt.isBlank(finishedTitle) && finished != null) {
                    String startText = finished.start;
                    if (startText != null) {
                        // read for the class's static initialization
                        DateTimeFormatter formatter = XmltvDateFormat.FORMATTER;
                        ZonedDateTime startTime = PlaylistUtils.parseZonedDateTime(startText);
                        String stopText = finished.stop;
                        if (stopText != null) {
                            ZonedDateTime stopTime = PlaylistUtils.parseZonedDateTime(stopText);
                            String programmeChannel = finished.channelId;
                            LinkedHashMap programmes = this.programmesByChannel;
                            // The list is created only after both times are parsed, so dropped
                            // programmes add no empty list.
                            Object programmeList = programmes.get(programmeChannel);
                            if (programmeList == null) {
                                programmeList = new ArrayList();
                                programmes.put(programmeChannel, programmeList);
                            }
                            String recordTitle = finished.title;
                            if (recordTitle == null) {
                                recordTitle = "";
                            }
                            ((Collection) programmeList).add(new ProgrammeRecord(recordTitle, startTime, stopTime));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) {
        attributes.getClass();
        // read for the class's static initialization
        Regex regex = XmlAttributes.PATTERN;
        ProgrammeEntry programmeEntry = null;
        String channelId = null;
        // prefer a non-blank local name, else the qualified name
        if (localName != null && StringsKt.isBlank(localName)) {
            localName = null;
        }
        if (localName != null) {
            qName = localName;
        } else if (qName == null) {
            qName = "";
        }
        // Dispatches on the name's hash, then confirms with equals, so a colliding name falls
        // through without effect.
        switch (qName.hashCode()) {
            case -968778980:
                if (qName.equals("programme")) {
                    String channel = XmlAttributes.getValue(attributes, "channel");
                    // A missing or blank channel leaves no current programme; blank start or stop
                    // become null and drop it later.
                    if (channel == null || StringsKt.isBlank(channel)) {
                        channel = null;
                    }
                    if (channel != null) {
                        String start = XmlAttributes.getValue(attributes, "start");
                        if (start == null || StringsKt.isBlank(start)) {
                            start = null;
                        }
                        String stop = XmlAttributes.getValue(attributes, "stop");
                        if (stop == null || StringsKt.isBlank(stop)) {
                            stop = null;
                        }
                        programmeEntry = new ProgrammeEntry(channel, start, stop, null);
                    }
                    this.currentProgramme = programmeEntry;
                    return;
                }
                return;
            case 110371416:
                // Title is captured only inside an accepted programme; arming discards earlier
                // buffered text.
                if (qName.equals("title") && this.currentProgramme != null) {
                    this.currentField = XmltvField.TITLE;
                    this.textBuffer = new StringBuilder();
                    return;
                }
                return;
            case 738950403:
                if (qName.equals("channel")) {
                    String id = XmlAttributes.getValue(attributes, "id");
                    if (id != null && !StringsKt.isBlank(id)) {
                        channelId = id;
                    }
                    this.currentChannelId = channelId;
                    if (channelId != null) {
                        LinkedHashMap names = this.channelNames;
                        // An empty set is registered so channels without display names still
                        // appear; a repeated channel keeps its set.
                        if (names.get(channelId) == null) {
                            names.put(channelId, new LinkedHashSet());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1568910518:
                if (qName.equals("display-name") && this.currentChannelId != null) {
                    this.currentField = XmltvField.DISPLAY_NAME;
                    this.textBuffer = new StringBuilder();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
