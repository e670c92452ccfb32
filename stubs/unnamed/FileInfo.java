// Stand-in for Okio's FileMetadata, as the renamed build calls it.
package unnamed;

public final class FileInfo {
    public final boolean isRegularFile;
    public final boolean isDirectory;
    public final FilePath symlinkTarget;
    public final Long size;
    public final Long createdAtMillis;
    public final Long lastModifiedAtMillis;
    public final Long lastAccessedAtMillis;

    public FileInfo(boolean isRegularFile, boolean isDirectory, FilePath symlinkTarget, Long size, Long createdAtMillis,
            Long lastModifiedAtMillis, Long lastAccessedAtMillis) {
        this.isRegularFile = isRegularFile;
        this.isDirectory = isDirectory;
        this.symlinkTarget = symlinkTarget;
        this.size = size;
        this.createdAtMillis = createdAtMillis;
        this.lastModifiedAtMillis = lastModifiedAtMillis;
        this.lastAccessedAtMillis = lastAccessedAtMillis;
    }

    @Override
    public String toString() {
        // Shows only the kind and byte count, with "other" when neither flag is set, while Okio's
        // FileMetadata also lists the times it has.
        return "FileMetadata(" + (isRegularFile ? "isRegularFile" : isDirectory ? "isDirectory" : "other")
                + (size != null ? ", byteCount=" + size : "") + ")";
    }
}
