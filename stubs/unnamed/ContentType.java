// Stand-in for NanoHTTPD's ContentType: a MIME type and the charset it names.
package unnamed;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ContentType {
    private static final Pattern MIME_TYPE = Pattern.compile("[ |\t]*([^/^ ^;^,]+/[^ ^;^,]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern CHARSET = Pattern.compile("[ |\t]*(charset)[ |\t]*=[ |\t]*['|\"]?([^\"^'^;^,]*)['|\"]?", Pattern.CASE_INSENSITIVE);

    public final String contentTypeHeader;
    public final String mimeType;
    public final String charset;

    public ContentType(String contentTypeHeader) {
        this.contentTypeHeader = contentTypeHeader;
        // Unlike NanoHTTPD, no multipart boundary is read from the header.
        if (contentTypeHeader != null) {
            Matcher mime = MIME_TYPE.matcher(contentTypeHeader);
            this.mimeType = mime.find() ? mime.group(1) : "";
            Matcher charset = CHARSET.matcher(contentTypeHeader);
            this.charset = charset.find() ? charset.group(2) : null;
        } else {
            this.mimeType = "";
            this.charset = "UTF-8";
        }
    }

    /** The named charset, or US-ASCII as NanoHTTPD assumes. */
    public String getCharset() {
        return charset == null ? "US-ASCII" : charset;
    }

    public boolean isMultipart() {
        return mimeType.toLowerCase(Locale.ROOT).equals("multipart/form-data");
    }
}
