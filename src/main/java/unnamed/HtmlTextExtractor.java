package unnamed;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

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
        String baseType = contentType != null ? StringUtils.trim(StringUtils.substringBefore(contentType, ';')).toString() : null;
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
                decoded = StringPredicates.replaceText(decoded, (String) entry.getKey(), (String) entry.getValue());
            }
            body = StringUtils.trim(ListUtils.joinToString(StringUtils.splitLines(StringPredicates.replaceChar(decoded, (char) 160, ' ')), "\n", null, null, new ValueMapper(22), 30)).toString();
        }
        String normalized = StringPredicates.replaceText(StringPredicates.replaceText(body, "\u0000", ""), "\r\n", "\n").replace('\r', '\n');
        String trimmed = StringUtils.trim(normalized).toString();
        if (trimmed.length() <= 1200) {
            return trimmed;
        }
        return StringUtils.take(1200, trimmed).concat("\n...");
    }

    // True for markup- or JSON-like bodies and for text made mostly of readable characters.
    public static final boolean isPlainText(String str) {
        if (!StringPredicates.startsWith(str, "<!doctype html", false) && !StringPredicates.startsWith(str, "<html", false) && !StringPredicates.startsWith(str, "<head", false) && !StringPredicates.startsWith(str, "<body", false) && !StringPredicates.startsWith(str, "{", false) && !StringPredicates.startsWith(str, "[", false) && !StringPredicates.startsWith(str, "<?xml", false) && !StringPredicates.startsWith(str, "<error", false) && !StringPredicates.startsWith(str, "<response", false) && !StringPredicates.startsWith(str, "error", false) && !StringPredicates.startsWith(str, "service unavailable", false) && !StringPredicates.startsWith(str, "service temporarily unavailable", false)) {
            String head = StringUtils.trim(StringUtils.take(512, str)).toString();
            if (head.length() >= 3 && !StringPredicates.startsWith(head, "http://", false) && !StringPredicates.startsWith(head, "https://", false)) {
                for (int i = 0; i < head.length(); i++) {
                    char c = head.charAt(i);
                    if (c == '\ufffd' || (c >= '\0' && c < ' ' || '\u007f' <= c && c < '\u00a0') && !AppUtils2.isWhitespaceOrSpace(c)) {
                        return false;
                    }
                }
                int readable = 0;
                for (int i = 0; i < head.length(); i++) {
                    char c = head.charAt(i);
                    if (Character.isLetterOrDigit(c) || AppUtils2.isWhitespaceOrSpace(c) || StringUtils.containsChar("，。！？：；、】【（）《》、,.!?;:()[]{}<>-_/'\"@#%&=+*", c)) {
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
