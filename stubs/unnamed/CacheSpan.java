// Stand-in for Media3's SimpleCacheSpan, as the renamed build calls it: a cached byte range of one
// resource, stored in its own file named "<id>.<position>.<timestamp>.v3.exo".
package unnamed;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CacheSpan implements Comparable<CacheSpan> {
    public static final Pattern FILE_NAME = Pattern.compile("^(\\d+)\\.(\\d+)\\.(\\d+)\\.v3\\.exo$", Pattern.DOTALL);

    public final String key;
    public final long position;
    public final long length;
    public final File file;
    public final long lastTouchTimestamp;

    public CacheSpan(String key, long position, long length, long lastTouchTimestamp, File file) {
        this.key = key;
        this.position = position;
        this.length = length;
        this.lastTouchTimestamp = lastTouchTimestamp;
        this.file = file;
    }

    public static File createCacheFile(File directory, int id, long position, long timestamp) {
        return new File(directory, id + "." + position + "." + timestamp + ".v3.exo");
    }

    /**
     * The span a cache file holds, or null when the name is not a span file name or its id has no
     * key in the index. A length of -1 takes the file's length; an unset (C.TIME_UNSET) timestamp
     * takes the one in the name.
     */
    public static CacheSpan fromFile(File file, long length, long lastTouchTimestamp, Cache.ContentIndex index) {
        // Only v3 names match here; Media3 first renames v1 and v2 span files to this form, while
        // here they give null and the cache's rebuild deletes them.
        Matcher matcher = FILE_NAME.matcher(file.getName());
        if (!matcher.matches()) {
            return null;
        }
        String key = index.getKeyForId(Integer.parseInt(matcher.group(1)));
        if (key == null) {
            return null;
        }
        if (length == -1) {
            length = file.length();
        }
        if (length == 0) {
            return null;
        }
        long position = Long.parseLong(matcher.group(2));
        if (lastTouchTimestamp == -9223372036854775807L) {
            lastTouchTimestamp = Long.parseLong(matcher.group(3));
        }
        return new CacheSpan(key, position, length, lastTouchTimestamp, file);
    }

    @Override
    public int compareTo(CacheSpan other) {
        if (!key.equals(other.key)) {
            return key.compareTo(other.key);
        }
        return Long.compare(position, other.position);
    }
}
