/*
 * Turns playlist text into a list of channels, each holding one or more playable sources.
 * parsePlaylist first checks the start of the text for HTML or XML and returns no channels for
 * those. Otherwise it reads header attributes with parseHeader. If any line begins with #EXTINF,
 * it reads the text as M3U: directive lines build per-stream options, #EXTINF lines create a
 * pending channel, and the next URL line consumes both. With no #EXTINF line, it reads "name,url"
 * lines, where group markers set the group for the lines that follow. Every accepted URL goes
 * through createStream, then addChannel and appendSource, which share a channel list and three
 * lookup maps. Unsupported URL schemes are gathered into a set that is returned with the result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONException;

public final class M3uParser {
    /**
     * parseHeader tries these keys in list order, and the first one whose trimmed value is not
     * blank becomes the header value.
     */
    public static final List headerAttributeKeys = ListExt.listOf(new String[]{"", "", ""});
    /**
     * Tried in list order for each #EXTINF line; the first value that is not blank becomes the
     * channel's preview image. The value is kept untrimmed.
     */
    public static final List previewImageKeys = ListExt.listOf(new String[]{"tvg-cover", "tvg-poster", "tvg-preview", "cover", "poster",
            "preview"});

    /**
     * Merges a stream into the shared channel list or appends a new channel. indexByKey maps a
     * channel key to its position in channels, indicesByName maps a trimmed display name to every
     * position using that name, and idCounts counts how often each baseId has been issued. A
     * channel is found first by exact key and then by a name-and-group match on identifiers; the
     * match fills missing fields and gains the variant as a new source. With no match, a new
     * channel with a unique id is added at the end and indexed in both maps.
     */
    public static void addChannel(
            ArrayList channels, LinkedHashMap indexByKey, LinkedHashMap indicesByName, LinkedHashMap idCounts,
            String key, String baseId, String sourceId, String altName, String name, String groupTitle, String imageUrl, String previewImageUrl, ParsedStreamVariant variant
    ) {
        // A direct key hit skips the name search, so streams sharing a key always land on the same
        // channel.
        Integer index = (Integer) indexByKey.get(key);
        if (index == null) {
            // Look for a channel with the same name and group whose identifiers match
            Iterable candidates = (List) indicesByName.get(StringsKt.trim(name).toString());
            // When no index list exists for this trimmed name, EmptyItemList.INSTANCE is iterated
            // instead, so found ends up null and a new channel is created.
            Iterable indices = candidates == null ? EmptyItemList.INSTANCE : candidates;
            // Blank identifiers count as absent on both sides, so a blank value on one channel
            // cannot match a blank value on another.
            String wantedSourceId = MapUtils.nullIfBlank(sourceId);
            String wantedAltName = MapUtils.nullIfBlank(altName);
            Iterator iterator = indices.iterator();
            while (true) {
                Object found;
                if (iterator.hasNext()) {
                    found = iterator.next();
                    PlaylistChannel candidate = (PlaylistChannel) channels.get(((Number) found).intValue());
                    boolean matches;
                    // A candidate in a different group (per ObjectsUtil.equal) is never merged,
                    // even when the names and identifiers agree.
                    if (ObjectsUtil.equal(candidate.groupTitle, groupTitle)) {
                        String candidateSourceId = MapUtils.nullIfBlank(candidate.sourceId);
                        String candidateAltName = MapUtils.nullIfBlank(candidate.tvgName);
                        // When both sides have a source id, only the source ids decide; matching
                        // alt names are ignored, so different source ids keep the channels apart.
                        if (wantedSourceId != null && candidateSourceId != null) {
                            matches = wantedSourceId.equals(candidateSourceId);
                        } else if (wantedSourceId != null && candidateSourceId == null
                                ? wantedSourceId.equals(candidateAltName) || wantedAltName != null && wantedAltName.equals(candidateAltName)
                                : wantedSourceId == null && candidateSourceId != null
                                ? wantedAltName != null && (wantedAltName.equals(candidateSourceId) || wantedAltName.equals(candidateAltName))
                                : wantedAltName != null && wantedAltName.equals(candidateAltName)) {
                            // Reached when one side lacks a source id and the other side's source
                            // id equals an alt name, or when neither has one and the alt names are
                            // equal. For example, a wanted source id "abc" matches a candidate
                            // with no source id and alt name "abc".
                            matches = true;
                        } else {
                            matches = false;
                        }
                    } else {
                        matches = false;
                    }
                    // A non-matching candidate moves the scan on, so the earliest matching index
                    // in indicesByName order wins.
                    if (!matches) {
                        continue;
                    }
                } else {
                    // The list is exhausted with no match; a null index sends control to the
                    // new-channel branch below.
                    found = null;
                }
                index = (Integer) found;
                break;
            }
        }
        if (index != null) {
            // Stores the key against the matched channel so later lookups with the same key, such
            // as continuation URLs in parsePlaylist, hit it directly.
            indexByKey.put(key, index);
            PlaylistChannel existing = (PlaylistChannel) channels.get(index);
            int position = index;
            String existingSourceId = existing.sourceId;
            // Existing values win; the incoming values only fill fields that are null, not fields
            // that are merely blank.
            String mergedSourceId = existingSourceId == null ? sourceId : existingSourceId;
            String existingAltName = existing.tvgName;
            String mergedAltName = existingAltName == null ? altName : existingAltName;
            String existingImageUrl = existing.logoUrl;
            String mergedImageUrl = existingImageUrl == null ? imageUrl : existingImageUrl;
            String existingPreviewImageUrl = existing.previewImageUrl;
            // The channel is replaced by a copy carrying the merged source id, logo, preview image
            // and alt name.
            channels.set(position,
                    PlaylistChannel.copy$default(existing, null, mergedSourceId, null, mergedImageUrl, existingPreviewImageUrl == null ? previewImageUrl : existingPreviewImageUrl, null, null, null, null, null, null, null, null,
                    null, null, false, mergedAltName, 262045));
            // The stream is then added as another source, and appendSource drops it if an equal
            // source already exists.
            appendSource(channels, index, variant);
            return;
        }
        // The new channel's index is the current size, because it is appended at the end below.
        indexByKey.put(key, channels.size());
        int size = channels.size();
        String trimmedName = StringsKt.trim(name).toString();
        Object nameIndices = indicesByName.get(trimmedName);
        if (nameIndices == null) {
            nameIndices = new ArrayList<>();
            indicesByName.put(trimmedName, nameIndices);
        }
        ((List) nameIndices).add(Integer.valueOf(size));
        // A new channel's first source is numbered 1, which is used in its label when the stream
        // has no name.
        PlaylistVariant createSource = createSource(variant, 1);
        Integer previousCount = (Integer) idCounts.get(baseId);
        int count = (previousCount != null ? previousCount.intValue() : 0) + 1;
        idCounts.put(baseId, count);
        // The first use of a baseId keeps it unchanged; later uses get a count suffix. For
        // example, a third channel with baseId "News" gets the id "News#3".
        String id = count == 1 ? baseId : baseId + "#" + count;
        // The channel's top-level URL is its first source's URL, and that source is also its
        // initial source list.
        String url = createSource.url;
        List sources = CollectionsKt.listOf(createSource);
        channels.add(new PlaylistChannel(id, sourceId, name, url, groupTitle, imageUrl, previewImageUrl, null, null, null, null, null, null, null, null, sources, null, altName,
                229248));
    }

    /**
     * Adds a variant to the channel at index unless an equivalent one is already there, and stores
     * the result as a copy of the channel.
     */
    public static void appendSource(ArrayList channels, int index, ParsedStreamVariant variant) {
        PlaylistChannel playlistChannel = (PlaylistChannel) channels.get(index);
        // The number is the existing variant count plus one, used only for a default label. For
        // example, a channel with two variants labels an unnamed third variant with 3.
        PlaylistVariant createSource = createSource(variant, playlistChannel.resolveVariants().size() + 1);
        ArrayList variants = playlistChannel.resolveVariants();
        if (!variants.isEmpty()) {
            int size = variants.size();
            int position = 0;
            while (position < size) {
                Object element = variants.get(position);
                position++;
                PlaylistVariant existing = (PlaylistVariant) element;
                // Duplicates are judged by Bits.urlKey of both variants together with equal
                // subtitle lists; a match returns early and leaves the channel unchanged.
                if (Bits.urlKey(existing).equals(Bits.urlKey(createSource)) && ObjectsUtil.equal(existing.subtitles, createSource.subtitles)) {
                    return;
                }
            }
        }
        // The new variant goes at the end of the resolved variant list, so earlier sources keep
        // their order and labels.
        channels.set(index,
                PlaylistChannel.copy$default(playlistChannel, null, null, null, null, null, null, null, null, null, null, null, null, null,
                CollectionsKt.plus(playlistChannel.resolveVariants(), createSource), null, false, null, 491519));
    }

    /**
     * Builds the key that addChannel uses to merge streams. It is formed from group title, name
     * and a third part that is the source id when that is not blank, and otherwise the alt name.
     * For example, a sourceId of "  " is treated as absent, so the alt name is used. The three
     * parts are joined through ParserLambda(20).
     */
    public static String buildChannelId(String groupTitle, String name, String sourceId, String altName) {
        if (sourceId != null) {
            if (StringsKt.isBlank(sourceId)) {
                sourceId = null;
            }
            if (sourceId != null) {
                altName = sourceId;
            }
        }
        return CollectionsKt.joinToString(ListExt.listOf(new String[]{groupTitle, name, altName}), "", "", "", -1, "...", new ParserLambda(20));
    }

    /**
     * Finds the first line whose trimmed text starts, ignoring case, with the header prefix. It
     * parses that line's attributes into the header value and the playlist-wide catchup defaults.
     */
    public static PlaylistHeader parseHeader(String text) {
        Iterator lines = new LineIterator(text);
        String headerLine;
        do {
            boolean hasNext = lines.hasNext();
            if (!hasNext) {
                headerLine = null;
                break;
            }
            String line = (String) lines.next();
            headerLine = StringsKt.trim(line).toString();
        } while (!StringsKt.startsWith(headerLine, "", true));
        // Text with no header line yields a PlaylistHeader built with no arguments.
        if (headerLine == null) {
            return new PlaylistHeader();
        }
        // The first seven characters are dropped before the rest of the line is tokenized by
        // parseAttributes.
        AttributeMap attributes = parseAttributes(StringsKt.drop(headerLine, 7));
        // Walks headerAttributeKeys until a trimmed, non-blank value turns up; if none does,
        // headerValue stays null.
        Iterator keys = headerAttributeKeys.iterator();
        String headerValue;
        do {
            if (!keys.hasNext()) {
                headerValue = null;
                break;
            }
            String value = (String) attributes.get((String) keys.next());
            if (value == null || (headerValue = StringsKt.trim(value).toString()) == null || StringsKt.isBlank(headerValue)) {
                headerValue = null;
            }
        } while (headerValue == null);
        // The catchup source is stored untrimmed here; parsePlaylist trims it and treats a blank
        // value as no catchup.
        String catchupSource = (String) attributes.get("catchup-source");
        String catchupValue = (String) attributes.get("catchup");
        String catchupType;
        // The catchup type is trimmed, and a missing or blank value becomes null.
        if (catchupValue == null || (catchupType = StringsKt.trim(catchupValue).toString()) == null || StringsKt.isBlank(catchupType)) {
            catchupType = null;
        }
        String catchupDaysValue = (String) attributes.get("catchup-days");
        List list = CatchupTypes.DEFAULT_TYPES;
        String trimmedDays;
        Integer catchupDays;
        // Days are parsed as base-10 integers after trimming. For example, " 7 " gives 7, while
        // "0", "-2" and "abc" all give null.
        if (catchupDaysValue == null || (trimmedDays = StringsKt.trim(catchupDaysValue).toString()) == null || (catchupDays = IntParser.parseOrNull(10, trimmedDays)) == null
                || catchupDays.intValue() <= 0) {
            catchupDays = null;
        }
        String replaceValue = (String) attributes.get("catchup-replace");
        // The replace value is kept untrimmed, but a blank value becomes null.
        String catchupReplace = replaceValue != null && !StringsKt.isBlank(replaceValue) ? replaceValue : null;
        CatchupInfo catchupInfo = new CatchupInfo(catchupDays, catchupSource, catchupType, catchupReplace);
        return new PlaylistHeader(headerValue, catchupInfo);
    }

    /**
     * Tokenizes key=value pairs from an attribute string. Keys run until whitespace, '=' or ','
     * and are lowercased with Locale.US. A value in double quotes runs to the next quote with no
     * escaping; an unquoted value runs to the next whitespace. A key with no '=' after it is not
     * stored.
     */
    public static AttributeMap parseAttributes(String text) {
        AttributeMap attributes = new AttributeMap();
        int i = 0;
        while (i < text.length()) {
            // Skips whitespace before the next key.
            for (; i < text.length() && AppUtils2.isWhitespaceOrSpace(text.charAt(i)); i++) {}
            int end;
            for (end = i; end < text.length() && !AppUtils2.isWhitespaceOrSpace(text.charAt(end)) && text.charAt(end) != '=' && text.charAt(end) != ','; end++) {}
            // An empty key means the current character is '=' or ','. It is stepped over so the
            // loop always advances; for example, ",a=1" skips the comma and then reads a=1.
            if (end == i) {
                i = end + 1;
                continue;
            }
            String rawKey = text.substring(i, end);
            Locale locale = Locale.US;
            String key = StringFormat.toLowerCase(locale, rawKey, locale);
            // Whitespace is allowed between a key and its '='.
            for (; end < text.length() && AppUtils2.isWhitespaceOrSpace(text.charAt(end)); end++) {}
            // Only keys followed by '=' are stored, so a leading duration such as "-1" in an
            // #EXTINF line is skipped as a bare key.
            if (end < text.length() && text.charAt(end) == '=') {
                do {
                    end++;
                } while (end < text.length() && AppUtils2.isWhitespaceOrSpace(text.charAt(end)));
                String value;
                // A quoted value ends at the next double quote, and an unterminated quote runs to
                // the end of the text. For example, name="A B" gives A B.
                if (end < text.length() && text.charAt(end) == '"') {
                    end++;
                    for (i = end; i < text.length() && text.charAt(i) != '"'; i++) {}
                    value = text.substring(end, i);
                    if (i < text.length() && text.charAt(i) == '"') {
                        i++;
                    }
                } else {
                    // An unquoted value stops only at whitespace, so commas stay inside it. For
                    // example, "a=1,b=2" stores the single value "1,b=2" under a.
                    for (i = end; i < text.length() && !AppUtils2.isWhitespaceOrSpace(text.charAt(i)); i++) {}
                    value = text.substring(end, i);
                }
                attributes.put(key, value);
                continue;
            }
            // For a bare key, scanning resumes at the character after the key and its trailing
            // whitespace.
            i = end;
        }
        return attributes.build();
    }

    /**
     * Turns one URL line into a stream variant, or returns null. An optional "$name" suffix after
     * the last '$' becomes the variant name. The scheme is the text before the first "://",
     * lowercased with Locale.ROOT. Only schemes in MapUtils.supportedSchemes produce a variant;
     * any other scheme is added to unsupportedSchemes with "://" appended.
     */
    public static ParsedStreamVariant createStream(String line, ResolvedStreamOptions options, LinkedHashSet unsupportedSchemes, CatchupSource catchup) {
        String trimmed = StringsKt.trim(line).toString();
        int separator = StringsKt.lastIndexOf(trimmed, '$', trimmed.length() - 1, false);
        if (separator > 0 && separator < trimmed.length() - 1) {
            String url = StringsKt.trim(trimmed.substring(0, separator)).toString();
            separator++;
            String name = StringsKt.trim(trimmed.substring(separator)).toString();
            RegexPattern headerPattern = MapUtils.headerPattern;
            // No "://", or "://" at position 0, means no scheme.
            int schemeEnd = StringsKt.indexOf(url, "://", 0, false);
            String scheme;
            if (schemeEnd <= 0) {
                scheme = null;
            } else {
                scheme = url.substring(0, schemeEnd).toLowerCase(Locale.ROOT);
            }
            if ((scheme == null ? false : MapUtils.supportedSchemes.contains(scheme)) && !StringsKt.isBlank(name)) {
                // The variant takes headers, subtitles, manifest type, DRM, error and catchup from
                // the resolved options unchanged.
                return new ParsedStreamVariant(url, name, options.streamHeaders, options.subtitles, options.manifestType, options.drmConfiguration, options.configurationError, catchup);
            }
            int schemeEndAgain = StringsKt.indexOf(url, "://", 0, false);
            String schemeAgain;
            if (schemeEndAgain <= 0) {
                schemeAgain = null;
            } else {
                schemeAgain = url.substring(0, schemeEndAgain).toLowerCase(Locale.ROOT);
            }
            String unsupported;
            // Without "://", nothing is recorded and the method falls through to return null, so
            // such lines vanish silently.
            if (schemeAgain == null || MapUtils.supportedSchemes.contains(schemeAgain)) {
                unsupported = null;
            } else {
                unsupported = schemeAgain.concat("://");
            }
            if (unsupported != null) {
                unsupportedSchemes.add(unsupported);
                return null;
            }
        } else {
            RegexPattern headerPattern = MapUtils.headerPattern;
            int schemeEnd = StringsKt.indexOf(trimmed, "://", 0, false);
            String scheme;
            if (schemeEnd <= 0) {
                scheme = null;
            } else {
                scheme = trimmed.substring(0, schemeEnd).toLowerCase(Locale.ROOT);
            }
            if (scheme == null ? false : MapUtils.supportedSchemes.contains(scheme)) {
                // Without a "$name" suffix the name is null, so createSource later gives the
                // source a numbered label.
                return new ParsedStreamVariant(trimmed, null, options.streamHeaders, options.subtitles, options.manifestType, options.drmConfiguration, options.configurationError, catchup);
            }
            int schemeEndAgain = StringsKt.indexOf(trimmed, "://", 0, false);
            String schemeAgain;
            if (schemeEndAgain <= 0) {
                schemeAgain = null;
            } else {
                schemeAgain = trimmed.substring(0, schemeEndAgain).toLowerCase(Locale.ROOT);
            }
            String unsupported;
            if (schemeAgain == null || MapUtils.supportedSchemes.contains(schemeAgain)) {
                unsupported = null;
            } else {
                unsupported = schemeAgain.concat("://");
            }
            if (unsupported != null) {
                unsupportedSchemes.add(unsupported);
            }
        }
        // Reached for lines that have no recognizable scheme, or that name an unsupported scheme
        // without a "$" suffix.
        return null;
    }

    /**
     * Entry point: classifies the text, then parses it as M3U when any line starts with #EXTINF,
     * and as a "name,url" list otherwise. It returns the channels, the detected format, the
     * unsupported scheme prefixes and the header.
     */
    public static PlaylistResult parsePlaylist(String text) throws JSONException {
        RegexPattern headerPattern = MapUtils.headerPattern;
        // A leading byte order mark and then leading whitespace are removed before the format
        // checks, so neither hides an HTML or XML start.
        String start = StringsKt.trimStart(StringsKt.trimStart(text, '\ufeff')).toString();
        boolean startsWithDoctype = StringsKt.startsWith(start, "<!DOCTYPE html", true);
        PlaylistFormat playlistFormat = PlaylistFormat.PLAYLIST;
        PlaylistFormat format;
        // The checks ignore case. An HTML doctype or an html tag means HTML; an XML declaration or
        // the other prefix means XMLTV; anything else is a playlist.
        if (!startsWithDoctype && !StringsKt.startsWith(start, "<html", true)) {
            if (!StringsKt.startsWith(start, "<?xml", true) && !StringsKt.startsWith(start, "", true)) {
                format = playlistFormat;
            } else {
                format = PlaylistFormat.XMLTV;
            }
        } else {
            format = PlaylistFormat.HTML;
        }
        PlaylistHeader header;
        // Only playlists have their header parsed; other formats get a PlaylistHeader built with
        // no arguments.
        if (format == playlistFormat) {
            header = parseHeader(text);
        } else {
            header = new PlaylistHeader();
        }
        EmptyItemList emptyList = EmptyItemList.INSTANCE;
        // HTML and XMLTV input returns at once with empty channel and scheme collections, so
        // callers can still report the format.
        if (format != playlistFormat) {
            return new PlaylistResult(emptyList, format, EmptyItemSet.INSTANCE, header);
        }
        LinkedHashSet unsupportedSchemes = new LinkedHashSet<>();
        // Header catchup values act as defaults for #EXTINF entries that lack their own catchup
        // attributes.
        CatchupInfo defaultCatchup = header.catchup;
        LineIterator lines = new LineIterator(text);
        ArrayList channels;
        // Scans lines until one starts with #EXTINF. On finding one, the M3U branch parses the
        // whole text and breaks out; if the scan runs out, control leaves the inner branch and
        // reaches the "name,url" parser below.
        while (true) {
            boolean hasNext = lines.hasNext();
            Map emptyMap = EmptyItemMap.INSTANCE;
            if (hasNext) {
                // Any #EXTINF line makes this an M3U playlist; otherwise it is read as a "name,url" list
                if (StringsKt.startsWith(StringsKt.trimStart((String) lines.next()).toString(), "#EXTINF:", true)) {
                    // State shared with addChannel and appendSource for this parse: the channel
                    // list and its key, name and id-count indexes.
                    channels = new ArrayList<>();
                    LinkedHashMap idCounts = new LinkedHashMap<>();
                    LinkedHashMap indexByKey = new LinkedHashMap<>();
                    LinkedHashMap indicesByName = new LinkedHashMap<>();
                    // Collects the directives seen since the last #EXTINF or URL line. A fresh
                    // instance is made after each #EXTINF and each URL, so directives apply only
                    // to the next URL.
                    PendingStreamOptions options = new PendingStreamOptions();
                    // The text is read again from its start, through a mapping and a filter,
                    // rather than from where the #EXTINF scan stopped.
                    LazySequence rawLines = new LazySequence(4, text);
                    ParserLambda lineMapper = new ParserLambda(18);
                    MappedSequence mappedLines = new MappedSequence(rawLines, lineMapper);
                    ParserLambda lineFilter = new ParserLambda(19);
                    FilteredSequence filteredLines = new FilteredSequence(mappedLines, true, lineFilter);
                    FilteredSequenceIterator playlistLines = new FilteredSequenceIterator(filteredLines);
                    // Set by each #EXTINF and not reset by URL lines, so continuation URLs without
                    // their own #EXTINF reuse the last channel's headers.
                    Map channelHeaders = emptyMap;
                    // Holds the last #EXTINF entry until the next URL line consumes it.
                    PendingChannel pendingChannel = null;
                    // Key of the channel made by the most recent #EXTINF and its URL, used to
                    // attach continuation URLs. It is cleared by each new #EXTINF.
                    String lastChannelKey = null;
                    while (true) {
                        // Read before the line is handled, so the URL branch sees the common
                        // headers and subtitles gathered by earlier directives.
                        Map commonHeaders = options.commonHeaders;
                        List subtitles = options.subtitles;
                        if (!playlistLines.hasNext()) {
                            break;
                        }
                        String line = (String) playlistLines.next();
                        boolean isInfoLine = StringsKt.startsWith(line, "#EXTINF:", true);
                        String title = "";
                        if (isInfoLine) {
                            // Drops everything up to and including the first colon, leaving
                            // duration, attributes and title.
                            int colon = StringsKt.indexOf(line, ':', 0, false);
                            if (colon != -1) {
                                colon++;
                                line = line.substring(colon, line.length());
                            }
                            // Find the first comma outside quotes; the title follows it
                            int position = 0;
                            // commaIndex moves in step with position, and insideQuotes flips on
                            // every double quote, so commas inside quoted values are skipped. For
                            // example, -1 name="A, B",Title splits at the comma after the closing
                            // quote and gives the title "Title".
                            int commaIndex = 0;
                            int insideQuotes = 0;
                            while (true) {
                                if (position >= line.length()) {
                                    // No top-level comma means an empty title, and the whole
                                    // remainder is parsed as attributes.
                                    commaIndex = -1;
                                    break;
                                }
                                char charAt = line.charAt(position);
                                int nextIndex = commaIndex + 1;
                                if (charAt != '"') {
                                    if (charAt == ',' && insideQuotes == 0) {
                                        break;
                                    }
                                } else {
                                    insideQuotes ^= 1;
                                }
                                position++;
                                commaIndex = nextIndex;
                            }
                            if (commaIndex >= 0) {
                                title = StringsKt.trim(line.substring(commaIndex + 1)).toString();
                            }
                            if (commaIndex >= 0) {
                                // Only the text before the comma is tokenized, so the title never
                                // produces attributes.
                                line = line.substring(0, commaIndex);
                            }
                            AttributeMap attributes = parseAttributes(line);
                            // Blank identifier values become null here, so buildChannelId and
                            // addChannel see them as absent.
                            String sourceId = MapUtils.nullIfBlank((String) attributes.get(""));
                            String altName = MapUtils.nullIfBlank((String) attributes.get(""));
                            String groupTitle = MapUtils.nullIfBlank((String) attributes.get("group-title"));
                            // The logo URL is taken as is, with no blank check.
                            String imageUrl = (String) attributes.get("");
                            Iterator imageKeys = previewImageKeys.iterator();
                            String previewImageUrl;
                            do {
                                if (!imageKeys.hasNext()) {
                                    previewImageUrl = null;
                                    break;
                                }
                                previewImageUrl = (String) attributes.get((String) imageKeys.next());
                                if (previewImageUrl == null || StringsKt.isBlank(previewImageUrl)) {
                                    previewImageUrl = null;
                                }
                            } while (previewImageUrl == null);
                            // The http-header attribute is parsed by MapUtils.parseHeaders; when
                            // it is missing or unparsable, an empty map is used.
                            String headerValue = (String) attributes.get("http-header");
                            Map parsedHeaders;
                            if (headerValue != null) {
                                parsedHeaders = MapUtils.parseHeaders(headerValue);
                            } else {
                                parsedHeaders = null;
                            }
                            if (parsedHeaders == null) {
                                parsedHeaders = emptyMap;
                            }
                            AttributeMap headerOverrides = new AttributeMap();
                            // A trimmed, non-empty user agent from the attributes goes into a
                            // second map that is merged after the parsed http-header map.
                            String userAgentValue = (String) attributes.get("http-user-agent");
                            if (userAgentValue != null) {
                                String userAgent = StringsKt.trim(userAgentValue).toString();
                                if (userAgent != null) {
                                    if (userAgent.length() <= 0) {
                                        userAgent = null;
                                    }
                                    if (userAgent != null) {
                                        headerOverrides.put("User-Agent", userAgent);
                                    }
                                }
                            }
                            // Both spellings are accepted, and http-referer is checked first.
                            String refererValue = (String) attributes.get("http-referer");
                            if (refererValue == null) {
                                refererValue = (String) attributes.get("http-referrer");
                            }
                            if (refererValue != null) {
                                String referer = StringsKt.trim(refererValue).toString();
                                if (referer != null) {
                                    if (referer.length() <= 0) {
                                        referer = null;
                                    }
                                    if (referer != null) {
                                        headerOverrides.put("Referer", referer);
                                    }
                                }
                            }
                            channelHeaders = MapUtils.merge(parsedHeaders, headerOverrides.build());
                            // Channel attributes override the playlist header's catchup defaults
                            String catchupSource;
                            // The presence of the key decides whether the header default applies.
                            // An empty catchup-source attribute therefore turns off catchup even
                            // when the header sets a source.
                            if (attributes.containsKey("catchup-source")) {
                                catchupSource = (String) attributes.get("catchup-source");
                                if (catchupSource == null) {
                                    catchupSource = null;
                                } else if (StringsKt.trim(catchupSource).toString().length() <= 0) {
                                    catchupSource = null;
                                }
                            } else {
                                catchupSource = defaultCatchup.source;
                                if (catchupSource == null) {
                                    catchupSource = null;
                                } else if (StringsKt.trim(catchupSource).toString().length() <= 0) {
                                    catchupSource = null;
                                }
                            }
                            CatchupSource catchupConfig;
                            // With no usable source there is no catchup configuration, and the
                            // other catchup attributes are ignored.
                            if (catchupSource == null) {
                                catchupConfig = null;
                            } else {
                                String catchupType;
                                // The same rule holds for type, days and replace: a present key
                                // overrides the header default even when its value is blank, which
                                // makes the value null.
                                if (attributes.containsKey("catchup")) {
                                    String catchupValue = (String) attributes.get("catchup");
                                    if (catchupValue != null) {
                                        catchupType = StringsKt.trim(catchupValue).toString();
                                        if (catchupType == null || StringsKt.isBlank(catchupType)) {
                                            catchupType = null;
                                        }
                                    } else {
                                        catchupType = null;
                                    }
                                } else {
                                    catchupType = defaultCatchup.type;
                                }
                                Integer catchupDays;
                                if (attributes.containsKey("catchup-days")) {
                                    String daysValue = (String) attributes.get("catchup-days");
                                    List defaultTypes = CatchupTypes.DEFAULT_TYPES;
                                    if (daysValue != null) {
                                        String trimmedDays = StringsKt.trim(daysValue).toString();
                                        if (trimmedDays != null) {
                                            // Base-10 parse after trimming; "0", negative numbers
                                            // and non-numbers become null.
                                            catchupDays = IntParser.parseOrNull(10, trimmedDays);
                                            if (catchupDays == null || catchupDays.intValue() <= 0) {
                                                catchupDays = null;
                                            }
                                        } else {
                                            catchupDays = null;
                                        }
                                    } else {
                                        catchupDays = null;
                                    }
                                } else {
                                    catchupDays = defaultCatchup.days;
                                }
                                // The template type is derived from the source string alone, by
                                // CatchupTypes.resolve.
                                CatchupTemplateType catchupMode = CatchupTypes.resolve(catchupSource);
                                String catchupReplace;
                                if (attributes.containsKey("catchup-replace")) {
                                    catchupReplace = (String) attributes.get("catchup-replace");
                                    if (catchupReplace == null || StringsKt.isBlank(catchupReplace)) {
                                        catchupReplace = null;
                                    }
                                } else {
                                    catchupReplace = defaultCatchup.replace;
                                }
                                catchupConfig = new CatchupSource(catchupSource, catchupType, catchupDays, catchupMode, catchupReplace);
                            }
                            // Waits for the next URL line; a second #EXTINF before any URL
                            // replaces it, and the first entry is lost.
                            pendingChannel = new PendingChannel(sourceId, altName, title, groupTitle, imageUrl, previewImageUrl, channelHeaders, catchupConfig);
                            // Directives placed before an #EXTINF are discarded here, so they
                            // never reach that entry's URL.
                            options = new PendingStreamOptions();
                            // Cleared so that URL lines after this entry cannot attach to the
                            // previous channel.
                            lastChannelKey = null;
                        } else if (StringsKt.startsWith(line, "", true)) {
                            ValuePair option = MapUtils.splitPrefixedOption(line, "");
                            // The sub-file option name is compared case-sensitively.
                            if (StringsKt.equals(option != null ? (String) option.first : null, "sub-file", false)) {
                                String optionValue;
                                if (option != null) {
                                    optionValue = (String) option.second;
                                } else {
                                    optionValue = null;
                                }
                                String subtitleUrl;
                                if (optionValue != null) {
                                    subtitleUrl = StringsKt.trim(optionValue).toString();
                                } else {
                                    subtitleUrl = null;
                                }
                                if (subtitleUrl == null) {
                                    subtitleUrl = "";
                                }
                                SubtitleTrack track;
                                parseTrack: {
                                    // Only http and https subtitle URLs are accepted; anything
                                    // else gives no track.
                                    if (StringsKt.startsWith(subtitleUrl, "http://", true) || StringsKt.startsWith(subtitleUrl, "https://", true)) {
                                        String withoutQuery = StringsKt.substringBefore(subtitleUrl, '?', subtitleUrl);
                                        String path = StringsKt.substringBefore(withoutQuery, '#', withoutQuery);
                                        String mimeType;
                                        if (StringsKt.endsWith(path, "", true)) {
                                            mimeType = "application/x-subrip";
                                        } else {
                                            // A URL with neither accepted suffix is dropped.
                                            if (!StringsKt.endsWith(path, "", true)) {
                                                track = null;
                                                break parseTrack;
                                            }
                                            mimeType = "";
                                        }
                                        String fileName = StringsKt.substringAfterLast(path, '/', path);
                                        String trackName = !StringsKt.isBlank(fileName) ? fileName : null;
                                        track = new SubtitleTrack(subtitleUrl, trackName, null, mimeType, false, false);
                                    } else {
                                        track = null;
                                    }
                                }
                                if (track != null) {
                                    // The track is copied with its fifth flag set only when no
                                    // subtitle has been collected yet for this stream, so only the
                                    // first subtitle gets it.
                                    boolean isFirst = subtitles.isEmpty();
                                    String trackUrl = track.url;
                                    String trackName = track.label;
                                    String language = track.language;
                                    String mimeType = track.mimeType;
                                    boolean flag = track.isForced;
                                    options = PendingStreamOptions.copyWith$default(options, null, null, (ArrayList) CollectionsKt.plus(subtitles, new SubtitleTrack(trackUrl, trackName, language, mimeType, isFirst, flag)), null, null,
                                            null, null, 251);
                                }
                            } else {
                                // Eleven characters are dropped, and the rest is split at its
                                // first '=' into an option name and value.
                                String optionText = StringsKt.trim(StringsKt.drop(line, 11)).toString();
                                int equalsIndex = StringsKt.indexOf(optionText, '=', 0, false);
                                Map optionHeaders;
                                // An '=' at the start or end gives no headers, as does a blank
                                // value.
                                if (equalsIndex > 0 && equalsIndex != optionText.length() - 1) {
                                    String optionName = StringsKt.trim(optionText.substring(0, equalsIndex)).toString();
                                    equalsIndex++;
                                    String optionValue = StringsKt.trim(optionText.substring(equalsIndex)).toString();
                                    if (!StringsKt.isBlank(optionValue)) {
                                        // The option names are compared case-sensitively and
                                        // mapped to User-Agent, Referer and Origin; here only the
                                        // "http-referrer" spelling is recognized.
                                        if (StringsKt.equals(optionName, "http-user-agent", false)) {
                                            optionHeaders = Collections.singletonMap("User-Agent", optionValue);
                                        } else if (StringsKt.equals(optionName, "http-referrer", false)) {
                                            optionHeaders = Collections.singletonMap("Referer", optionValue);
                                        } else if (StringsKt.equals(optionName, "http-origin", false)) {
                                            optionHeaders = Collections.singletonMap("Origin", optionValue);
                                        } else {
                                            // Unrecognized options still call withStreamHeaders,
                                            // with an empty map.
                                            optionHeaders = emptyMap;
                                        }
                                    } else {
                                        optionHeaders = emptyMap;
                                    }
                                } else {
                                    optionHeaders = emptyMap;
                                }
                                options = options.withStreamHeaders(optionHeaders);
                            }
                        } else if (StringsKt.startsWith(line, "#KODIPROP:", true)) {
                            ValuePair property = MapUtils.splitPrefixedOption(line, "#KODIPROP:");
                            if (property != null) {
                                String propertyName = (String) property.first;
                                String propertyValue = (String) property.second;
                                Locale locale = Locale.US;
                                // Property names are lowercased with Locale.US; unknown properties
                                // fall to the default case and change nothing.
                                switch (StringFormat.toLowerCase(locale, propertyName, locale)) {
                                    case "inputstream.adaptive.license_type":
                                        {
                                            String licenseType = StringsKt.trim(propertyValue).toString();
                                            // A trimmed, empty license type is stored as null.
                                            options = PendingStreamOptions.copyWith$default(options, null, null, null, null, licenseType.length() > 0 ? licenseType : null, null,
                                                    null, 239);
                                            break;
                                        }
                                    case "inputstream.adaptive.license_key":
                                        {
                                            String licenseKey = StringsKt.trim(propertyValue).toString();
                                            options = PendingStreamOptions.copyWith$default(options, null, null, null, null, null, licenseKey.length() > 0 ? licenseKey : null,
                                                    null, 223);
                                            break;
                                        }
                                    case "inputstream.adaptive.common_headers":
                                        // Each common-headers property is merged into the headers
                                        // gathered so far, so several such lines build up one map.
                                        options = PendingStreamOptions.copyWith$default(options, null, MapUtils.merge(commonHeaders, MapUtils.parseHeaders(propertyValue)), null, null, null, null, null, 253);
                                        break;
                                    case "inputstream.adaptive.drm_legacy":
                                        {
                                            String legacyDrm = StringsKt.trim(propertyValue).toString();
                                            options = PendingStreamOptions.copyWith$default(options, null, null, null, null, null, null,
                                                    legacyDrm.length() > 0 ? legacyDrm : null, 191);
                                            break;
                                        }
                                    case "inputstream.adaptive.manifest_type":
                                        // The property value is passed as is to
                                        // withManifestTypeFromMimeType, which sets the manifest
                                        // type.
                                        options = options.withManifestTypeFromMimeType(propertyValue);
                                        break;
                                    case "inputstream.adaptive.stream_headers":
                                        options = options.withStreamHeaders(MapUtils.parseHeaders(propertyValue));
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else if (StringsKt.startsWith(line, "#EXTHTTP:", true)) {
                            RegexPattern exthttpPattern = MapUtils.headerPattern;
                            // Drops the nine-character prefix; a blank remainder gives an empty
                            // header map.
                            String json = StringsKt.trim(StringsKt.drop(line, 9)).toString();
                            Map jsonHeaders;
                            if (StringsKt.isBlank(json)) {
                                jsonHeaders = emptyMap;
                            } else {
                                RegexPattern pattern = MapUtils.headerPattern;
                                if (json.length() < 0) {
                                    throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: "
                                            + json.length());
                                }
                                // Headers are pulled out by repeated matches of
                                // MapUtils.headerPattern, taking group 1 as the name and group 2
                                // as the value, rather than by a JSON parser; a repeated name
                                // keeps its last value.
                                MatchSource matchSource = new MatchSource(pattern, 3, json);
                                MatchStep step = MatchStep.INSTANCE;
                                LazySequence matches = new LazySequence(matchSource);
                                jsonHeaders = new LinkedHashMap<>();
                                SequenceIterator matchIterator = new SequenceIterator(matches);
                                while (matchIterator.hasNext()) {
                                    MatchEntry match = (MatchEntry) matchIterator.next();
                                    jsonHeaders.put(((GroupValueList) match.groupValues()).get(1), ((GroupValueList) match.groupValues()).get(2));
                                }
                            }
                            options = options.withStreamHeaders(jsonHeaders);
                        } else if (StringsKt.startsWith(line, "format=", true)) {
                            // Everything after the first '=' is trimmed and used as the manifest
                            // type.
                            int equalsIndex = StringsKt.indexOf(line, '=', 0, false);
                            if (equalsIndex != -1) {
                                equalsIndex++;
                                line = line.substring(equalsIndex, line.length());
                            }
                            options = options.withManifestTypeFromMimeType(StringsKt.trim(line).toString());
                        } else if (!StringsKt.startsWith(line, "#", false)) {
                            // Common headers are merged first and the stream headers second.
                            Map streamHeaders = MapUtils.merge(commonHeaders, options.streamHeaders);
                            String drmType = options.drmType;
                            String drmLicense = options.drmLicense;
                            String legacyDrm = options.legacyDrm;
                            Map drmHeaders = options.commonHeaders;
                            List legacyParts;
                            // The legacy DRM value is used only when splitting it yields exactly
                            // two parts: a type and a license.
                            if (legacyDrm == null || (legacyParts = StringsKt.split(legacyDrm, new char[]{}, false, 2)).size() != 2) {
                                legacyParts = null;
                            }
                            // An explicit license type or key set by properties takes precedence
                            // over the matching legacy part.
                            if (drmType == null) {
                                if (legacyParts != null) {
                                    String part = (String) legacyParts.get(0);
                                    if (part != null) {
                                        drmType = StringsKt.trim(part).toString();
                                    } else {
                                        drmType = null;
                                    }
                                } else {
                                    drmType = null;
                                }
                            }
                            if (drmLicense == null) {
                                if (legacyParts != null) {
                                    String part = (String) legacyParts.get(1);
                                    if (part != null) {
                                        drmLicense = StringsKt.trim(part).toString();
                                    } else {
                                        drmLicense = null;
                                    }
                                } else {
                                    drmLicense = null;
                                }
                            }
                            DrmResult drmResult;
                            // With neither a type nor a license, the result carries no
                            // configuration and no error.
                            if (drmType != null && !StringsKt.isBlank(drmType) || drmLicense != null && !StringsKt.isBlank(drmLicense)) {
                                if (drmType != null && !StringsKt.isBlank(drmType)) {
                                    Locale locale = Locale.US;
                                    String lowerType = StringFormat.toLowerCase(locale, drmType, locale);
                                    // The scheme is found by case-insensitive substring tests in
                                    // this order. For example, "com.widevine.alpha" gives
                                    // WIDEVINE, and a type naming none of the three gives an
                                    // unsupported-scheme error.
                                    boolean isWidevine = StringsKt.contains(lowerType, "widevine", false);
                                    DrmType clearKey = DrmType.CLEARKEY;
                                    DrmType scheme;
                                    if (isWidevine) {
                                        scheme = DrmType.WIDEVINE;
                                    } else if (StringsKt.contains(lowerType, "playready", false)) {
                                        scheme = DrmType.PLAYREADY;
                                    } else if (!StringsKt.contains(lowerType, "clearkey", false) && !StringsKt.contains(lowerType, "clear-key", false)) {
                                        scheme = null;
                                    } else {
                                        scheme = clearKey;
                                    }
                                    if (scheme == null) {
                                        drmResult = new DrmResult(null, ErrorCode.UNSUPPORTED_DRM_SCHEME, 1);
                                    } else if (drmLicense != null && !StringsKt.isBlank(drmLicense)) {
                                        boolean isHttp = StringsKt.startsWith(drmLicense, "http://", true);
                                        ErrorCode unsupportedExpression = ErrorCode.UNSUPPORTED_LICENSE_EXPRESSION;
                                        // A license that is not an http or https URL is accepted
                                        // only for ClearKey. There it is normalized by
                                        // MapUtils.normalizeClearKey, and a null result gives a
                                        // malformed-ClearKey error.
                                        if (!isHttp && !StringsKt.startsWith(drmLicense, "https://", true)) {
                                            if (scheme != clearKey) {
                                                drmResult = new DrmResult(null, unsupportedExpression, 1);
                                            } else {
                                                String clearKeys = MapUtils.normalizeClearKey(drmLicense);
                                                if (clearKeys == null) {
                                                    drmResult = new DrmResult(null, ErrorCode.MALFORMED_CLEARKEY, 1);
                                                } else {
                                                    drmResult = new DrmResult(new DrmConfig(scheme, null, drmHeaders, clearKeys, 2), null, 2);
                                                }
                                            }
                                        } else {
                                            // A license URL may carry one extra part of header
                                            // text; more than two parts are rejected as an
                                            // unsupported expression.
                                            List licenseParts = StringsKt.split(drmLicense, new char[]{}, false, 0);
                                            if (licenseParts.size() > 2) {
                                                drmResult = new DrmResult(null, unsupportedExpression, 1);
                                            } else {
                                                String licenseUrl = StringsKt.trim((String) CollectionsKt.first(licenseParts)).toString();
                                                String licenseHeaderText = (String) CollectionsKt.getOrNull(licenseParts, 1);
                                                Map licenseHeaders;
                                                if (licenseHeaderText != null) {
                                                    licenseHeaders = MapUtils.parseHeaders(licenseHeaderText);
                                                } else {
                                                    licenseHeaders = null;
                                                }
                                                if (licenseHeaders == null) {
                                                    licenseHeaders = emptyMap;
                                                }
                                                // The license request headers are the common headers
                                                // merged with any headers given after the license
                                                // URL.
                                                drmResult = new DrmResult(new DrmConfig(scheme, licenseUrl, MapUtils.merge(drmHeaders, licenseHeaders), null, 8), null, 2);
                                            }
                                        }
                                    } else {
                                        // A known scheme with no license gives a configuration
                                        // with no license URL and only the common headers.
                                        drmResult = new DrmResult(new DrmConfig(scheme, null, drmHeaders, null, 10), null, 2);
                                    }
                                } else {
                                    // A license with no type cannot be used and gives an
                                    // incomplete-configuration error.
                                    drmResult = new DrmResult(null, ErrorCode.INCOMPLETE_DRM_CONFIGURATION, 1);
                                }
                            } else {
                                drmResult = new DrmResult(null, null, 3);
                            }
                            ManifestType manifestType = options.manifestType;
                            ErrorCode errorCode = options.configurationError;
                            // An error already recorded in the options takes precedence over the
                            // DRM error.
                            if (errorCode == null) {
                                errorCode = drmResult.error;
                            }
                            // Channel headers from #EXTINF are merged first and the stream's own
                            // headers second.
                            Map mergedHeaders = MapUtils.merge(channelHeaders, streamHeaders);
                            ResolvedStreamOptions resolvedStreamOptions = new ResolvedStreamOptions(mergedHeaders, subtitles, manifestType, drmResult.config, errorCode);
                            // The options are reset after each URL, so subtitles, headers and DRM
                            // apply only to the URL that follows them.
                            options = new PendingStreamOptions();
                            // Only the URL that consumes an #EXTINF entry gets its catchup;
                            // continuation URLs get none.
                            ParsedStreamVariant createStream = createStream(line, resolvedStreamOptions, unsupportedSchemes, pendingChannel != null ? pendingChannel.catchup : null);
                            if (createStream != null) {
                                if (pendingChannel != null) {
                                    String channelSourceId = pendingChannel.sourceId;
                                    String channelName = pendingChannel.name;
                                    // An entry with a blank title is named after its stream URL.
                                    if (StringsKt.isBlank(channelName)) {
                                        channelName = createStream.url;
                                    }
                                    String baseId;
                                    // The base id is the source id when that is not blank, and
                                    // otherwise the channel name.
                                    if (channelSourceId != null) {
                                        if (!StringsKt.isBlank(channelSourceId)) {
                                            baseId = channelSourceId;
                                        } else {
                                            baseId = null;
                                        }
                                        if (baseId == null) {
                                            baseId = channelName;
                                        }
                                    } else {
                                        baseId = channelName;
                                    }
                                    // Two #EXTINF entries with the same group, name and identifier
                                    // build the same key, so their URLs become sources of one
                                    // channel.
                                    lastChannelKey = buildChannelId(pendingChannel.groupTitle, channelName, channelSourceId, pendingChannel.altName);
                                    addChannel(channels, indexByKey, indicesByName, idCounts, lastChannelKey, baseId, channelSourceId != null && !StringsKt.isBlank(channelSourceId) ? channelSourceId : null, pendingChannel.altName, channelName,
                                            pendingChannel.groupTitle, pendingChannel.imageUrl, pendingChannel.previewImageUrl, createStream);
                                    // The entry is consumed, so the next URL without an #EXTINF
                                    // becomes a continuation source.
                                    pendingChannel = null;
                                } else if (lastChannelKey != null) {
                                    // A URL without its own #EXTINF adds another source to the previous channel
                                    Integer index = (Integer) indexByKey.get(lastChannelKey);
                                    // The key was recorded by addChannel, and the null check
                                    // guards the lookup before the source is appended.
                                    if (index != null) {
                                        appendSource(channels, index, createStream);
                                    }
                                }
                            }
                        }
                    }
                    // The M3U parse is complete, so the outer scan stops.
                    break;
                }
                // This line was not #EXTINF; the scan continues with the next raw line.
                continue;
            }
            // Fallback for text with no #EXTINF line: each "name,url" line is parsed, and marker
            // lines set the group for the lines that follow.
            channels = new ArrayList<>();
            LinkedHashMap idCounts = new LinkedHashMap<>();
            LinkedHashMap indexByKey = new LinkedHashMap<>();
            LinkedHashMap indicesByName = new LinkedHashMap<>();
            LazySequence rawLines = new LazySequence(4, text);
            ParserLambda lineMapper = new ParserLambda(21);
            MappedSequence mappedLines = new MappedSequence(rawLines, lineMapper);
            ParserLambda keepFilter = new ParserLambda(22);
            FilteredSequence keptLines = new FilteredSequence(mappedLines, true, keepFilter);
            ParserLambda dropFilter = new ParserLambda(23);
            FilteredSequence filteredLines = new FilteredSequence(keptLines, false, dropFilter);
            FilteredSequenceIterator textLines = new FilteredSequenceIterator(filteredLines);
            // Stays null until the first group marker line, and keeps its value until the next
            // one.
            String currentGroup = null;
            while (textLines.hasNext()) {
                String line = (String) textLines.next();
                int commaIndex = StringsKt.indexOf(line, ',', 0, false);
                // The first comma splits the line and must be neither first nor last. Names cannot
                // contain commas, but the URL part can.
                if (commaIndex > 0 && commaIndex != line.length() - 1) {
                    String name = StringsKt.trim(line.substring(0, commaIndex)).toString();
                    commaIndex++;
                    String urls = StringsKt.trim(line.substring(commaIndex)).toString();
                    if (!StringsKt.isBlank(name) && !StringsKt.isBlank(urls)) {
                        // A line such as "Sports,#genre#" (case-insensitive) sets the group to
                        // "Sports" and adds no channel.
                        if (urls.equalsIgnoreCase("#genre#")) {
                            currentGroup = name;
                            continue;
                        }
                        // The URL part can hold several URLs. Each one goes through createStream
                        // with empty headers and subtitles and no catchup, and rejected parts are
                        // dropped.
                        Iterable urlParts = StringsKt.split(urls, new char[]{}, false, 0);
                        ArrayList streams = new ArrayList<>();
                        for (String urlPart : (Iterable<String>) urlParts) {
                            ParsedStreamVariant stream = createStream(urlPart, new ResolvedStreamOptions(emptyMap, emptyList, null, null, null), unsupportedSchemes, null);
                            if (stream != null) {
                                streams.add(stream);
                            }
                        }
                        if (!streams.isEmpty()) {
                            // The name is passed as the source id, so the key depends only on
                            // group and name; the same name in the same group on two lines gives
                            // one channel.
                            String channelKey = buildChannelId(currentGroup, name, name, null);
                            int size = streams.size();
                            int position = 0;
                            while (position < size) {
                                Object stream = streams.get(position);
                                position++;
                                // The first stream creates the channel, and later streams with the
                                // same key hit indexByKey and are added as extra sources. The name
                                // also serves as the base id and the source id.
                                addChannel(channels, indexByKey, indicesByName, idCounts, channelKey, name, name, null, name, currentGroup, null, null, (ParsedStreamVariant) stream);
                            }
                        }
                    }
                }
            }
            break;
        }
        // Only reached for playlists, with channels from whichever branch ran.
        return new PlaylistResult(channels, format, unsupportedSchemes, header);
    }

    /**
     * Converts a parsed stream into a channel source, carrying over its headers, subtitles,
     * manifest type, DRM configuration, error and catchup.
     */
    public static PlaylistVariant createSource(ParsedStreamVariant variant, int number) {
        String url = variant.url;
        String name = variant.name;
        // A missing or blank stream name is replaced by a label built by Labels.numbered from
        // number, so the third unnamed source of a channel gets a label built from 3.
        if (name != null) {
            if (StringsKt.isBlank(name)) {
                name = null;
            }
            if (name == null) {
                name = Labels.numbered(number, "");
            }
        } else {
            name = Labels.numbered(number, "");
        }
        Map headers = variant.headers;
        List subtitles = variant.subtitles;
        ManifestType manifestType = variant.manifestType;
        DrmConfig drmConfiguration = variant.drmConfiguration;
        ErrorCode configurationError = variant.configurationError;
        CatchupSource catchupSource = variant.catchupSource;
        return new PlaylistVariant(url, name, headers, subtitles, manifestType, drmConfiguration, configurationError, null, null, null, catchupSource, 896);
    }
}
