// Stand-in for Okio's Path, as the renamed build calls it.
package unnamed;

import java.io.File;

public final class FilePath implements Comparable<FilePath> {
    public static final String SEPARATOR = File.separator;

    public final ByteSeq bytes;

    public FilePath(ByteSeq bytes) {
        this.bytes = bytes;
    }

    /** The drive letter of a Windows path such as "C:\\x", or null. */
    public Character volumeLetter() {
        String s = bytes.utf8();
        // Okio's volumeLetter gives null for any path with a forward slash and takes only ASCII
        // letters, but it accepts anything after the colon, as in "C:x".
        if (s.length() >= 2 && s.charAt(1) == ':' && Character.isLetter(s.charAt(0))
                && (s.length() == 2 || s.charAt(2) == '/' || s.charAt(2) == '\\')) {
            return s.charAt(0);
        }
        return null;
    }

    public String name() {
        return toFile().getName();
    }

    public FilePath parent() {
        String parent = toFile().getParent();
        return parent != null ? PathUtil.toPath(parent) : null;
    }

    public FilePath resolve(String child) {
        return PathUtil.toPath(new File(toFile(), child).getPath());
    }

    public boolean isAbsolute() {
        return toFile().isAbsolute();
    }

    public File toFile() {
        return new File(toString());
    }

    public java.nio.file.Path toNioPath() {
        return java.nio.file.Paths.get(toString());
    }

    @Override
    public int compareTo(FilePath other) {
        return bytes.compareTo(other.bytes);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FilePath && ((FilePath) other).bytes.equals(bytes);
    }

    @Override
    public int hashCode() {
        return bytes.hashCode();
    }

    @Override
    public String toString() {
        return bytes.utf8();
    }
}
