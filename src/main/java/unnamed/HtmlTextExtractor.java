package unnamed;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.text.StringsKt;

public abstract class HtmlTextExtractor {
    public static final Set htmlMimeTypes = OrderedSets.setOf(new String[]{"text/html", "application/xhtml+xml", "application/xml", "text/xml"});
    public static final Regex htmlCommentPattern = new Regex("(?is)<!--.*?-->");
    public static final Regex scriptStylePattern = new Regex("(?is)<(script|style)[^>]*>.*?</\\1\\s*>");
    public static final Regex blockTagPattern = new Regex("(?is)<\\s*(?:br\\s*/?|/(?:p|div|li|h[1-6]|tr|section|article|title|message|error))\\s*>");
    public static final Regex tagPattern = new Regex("(?is)<[^>]+>");
    public static final Regex whitespacePattern = new Regex("[\\t ]+");
    public static final Regex numericEntityPattern = new Regex("(?i)&#(x[0-9a-f]+|[0-9]+);");
    public static final Map namedEntities = MapsKt.mapOf(new Pair2("&nbsp;", " "), new Pair2("&amp;", "&"), new Pair2("&lt;", "<"), new Pair2("&gt;", ">"), new Pair2("&quot;", "\""), new Pair2("&apos;", "'"));

    // Strips markup from the body when it looks like HTML/XML and limits the result to 1200 characters.
    public static final String extractPlainText(String body, String contentType) {
        body.getClass();
        String mimeType = null;
        String baseType = contentType != null ? StringsKt.trim(StringsKt.substringBefore(contentType, ';', contentType)).toString() : null;
        if (baseType != null) {
            mimeType = baseType.toLowerCase(Locale.ROOT);
            mimeType.getClass();
        }
        boolean isMarkupType = ListUtils.contains(htmlMimeTypes, mimeType);
        Regex regex = tagPattern;
        if (isMarkupType || regex.pattern.matcher(body).find()) {
            String withoutComments = htmlCommentPattern.replace(body, "");
            String withoutScripts = scriptStylePattern.replace(withoutComments, "");
            String withoutTags = regex.replace(blockTagPattern.replace(withoutScripts, "\n"), "");
            ValueMapper valueMapper = new ValueMapper(23);
            String decoded = numericEntityPattern.replace(withoutTags, valueMapper);
            for (Map.Entry entry : (Set<Map.Entry>) namedEntities.entrySet()) {
                decoded = StringsKt.replace(decoded, (String) entry.getKey(), (String) entry.getValue(), false);
            }
            body = StringsKt.trim(ListUtils.joinToString(StringsKt.lines(StringsKt.replace(decoded, (char) 160, ' ', false)), "\n", null, null, new ValueMapper(22), 30)).toString();
        }
        String normalized = StringsKt.replace(StringsKt.replace(body, "\u0000", "", false), "\r\n", "\n", false).replace('\r', '\n');
        String trimmed = StringsKt.trim(normalized).toString();
        if (trimmed.length() <= 1200) {
            return trimmed;
        }
        return StringsKt.take(trimmed, 1200).concat("\n...");
    }

    // True for markup- or JSON-like bodies and for text made mostly of readable characters.
    public static final boolean isPlainText(String str) {
        if (!StringsKt.startsWith(str, "<!doctype html", false) && !StringsKt.startsWith(str, "<html", false) && !StringsKt.startsWith(str, "<head", false) && !StringsKt.startsWith(str, "<body", false) && !StringsKt.startsWith(str, "{", false) && !StringsKt.startsWith(str, "[", false) && !StringsKt.startsWith(str, "<?xml", false) && !StringsKt.startsWith(str, "<error", false) && !StringsKt.startsWith(str, "<response", false) && !StringsKt.startsWith(str, "error", false) && !StringsKt.startsWith(str, "service unavailable", false) && !StringsKt.startsWith(str, "service temporarily unavailable", false)) {
            String head = StringsKt.trim(StringsKt.take(str, 512)).toString();
            if (head.length() >= 3 && !StringsKt.startsWith(head, "http://", false) && !StringsKt.startsWith(head, "https://", false)) {
                for (int i = 0; i < head.length(); i++) {
                    char c = head.charAt(i);
                    if (c == '\ufffd' || (c >= '\0' && c < ' ' || '\u007f' <= c && c < '\u00a0') && !AppUtils2.isWhitespaceOrSpace(c)) {
                        return false;
                    }
                }
                int readable = 0;
                for (int i = 0; i < head.length(); i++) {
                    char c = head.charAt(i);
                    if (Character.isLetterOrDigit(c) || AppUtils2.isWhitespaceOrSpace(c) || StringsKt.contains("，。！？：；、】【（）《》、,.!?;:()[]{}<>-_/'\"@#%&=+*", c, false)) {
                        readable++;
                    }
                }
                if (readable * 100 >= head.length() * 90) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
