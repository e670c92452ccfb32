/*
 * One class with two exclusive modes chosen by constructor: parser mode fills parser and
 * streamKeys, cache mode fills files, and the fields of the other mode stay null. cacheLogo reads
 * neither set; it opens its own connection, copies the logo body into a file and returns that
 * file's path.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

/**
 * Two roles under one name. As Media3's FilteringManifestParser it is the HLS playlist parser that
 * keeps only the given stream keys. As a channel's media cache it downloads the channel's logo, and
 * its files write the channel's preview frames.
 */
public class FilteringParser extends PlaylistParser {
    public final PlaylistParser parser;
    public final List streamKeys;
    public final CacheFiles files;

    public FilteringParser(PlaylistParser parser, List streamKeys) {
        this.parser = parser;
        this.streamKeys = streamKeys;
        this.files = null;
    }

    /** The media cache over files. */
    public FilteringParser(CacheFiles files) {
        this.parser = null;
        this.streamKeys = null;
        this.files = files;
    }

    /**
     * Downloads logoUrl with the channel's request headers into channel_logos under cacheDir and
     * returns the file's path; null when the server does not answer 2xx.
     */
    public String cacheLogo(MediaEntry entry, String logoUrl, File cacheDir) throws IOException, NoSuchAlgorithmException {
        // Opening the connection does not send the request yet, so the headers set below still go
        // out with it.
        HttpURLConnection connection = (HttpURLConnection) new URL(logoUrl).openConnection();
        try {
            Map<String, String> headers = entry.request().headers;
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // getResponseCode sends the request; a 304 or 404, for example, returns null before
            // any directory or file is created.
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                return null;
            }
            File directory = new File(cacheDir, "channel_logos");
            // isDirectory is checked first so an existing folder passes; mkdirs returning false
            // after that means the folder could not be made.
            if (!directory.isDirectory() && !directory.mkdirs()) {
                throw new IOException("could not create " + directory);
            }
            String extension = MediaCacheUtils.imageExtension(connection.getContentType());
            File target = new File(directory, MediaCacheUtils.createCacheFileName(entry.channel, "logo", extension));
            // FileOutputStream truncates any existing file with that name, and try-with-resources
            // closes both streams even when a read throws.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
            return target.getAbsolutePath();
        } finally {
            // Runs on every exit, including the null return and thrown exceptions.
            connection.disconnect();
        }
    }
}
