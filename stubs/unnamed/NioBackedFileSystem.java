// Stand-in for Okio's NioSystemFileSystem: java.nio.file for metadata and atomic moves.
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

public class NioBackedFileSystem extends PlatformFileSystem {
    @Override
    public FileInfo metadataOrNull(FilePath path) {
        Path nioPath = path.toNioPath();
        BasicFileAttributes attributes;
        try {
            attributes = Files.readAttributes(nioPath, BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
        } catch (NoSuchFileException e) {
            return null;
        } catch (IOException e) {
            // Any other IOException also gives null in this stub. Okio returns null only for a
            // missing file or a FileSystemException and throws the rest.
            return null;
        }
        FilePath symlinkTarget = null;
        if (attributes.isSymbolicLink()) {
            try {
                symlinkTarget = PathUtil.toPath(Files.readSymbolicLink(nioPath).toString());
            } catch (IOException ignored) {
            }
        }
        return new FileInfo(attributes.isRegularFile(), attributes.isDirectory(), symlinkTarget,
                attributes.isRegularFile() ? attributes.size() : null, millis(attributes.creationTime()),
                millis(attributes.lastModifiedTime()), millis(attributes.lastAccessTime()));
    }

    private static Long millis(FileTime time) {
        long value = time != null ? time.toMillis() : 0L;
        return value != 0L ? value : null;
    }

    @Override
    public void atomicMove(FilePath source, FilePath target) {
        try {
            Files.move(source.toNioPath(), target.toNioPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
        } catch (NoSuchFileException e) {
            throw Buffer2.sneaky(new java.io.FileNotFoundException(e.getMessage()));
        } catch (IOException e) {
            throw Buffer2.sneaky(e);
        }
    }

    @Override
    public String toString() {
        return "NioSystemFileSystem";
    }
}
