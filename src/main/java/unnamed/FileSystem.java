/*
 * Base for file system back ends. Subclasses supply the abstract primitives, and the final helpers
 * build on them. delete, exists and requireFile null-check the path with getClass(), then call
 * deleteFile or metadataOrNull. The static initializer chooses the shared SYSTEM instance by
 * probing for java.nio.file.Files: it uses a NioBackedFileSystem when that class loads and a plain
 * PlatformFileSystem otherwise. The initializer also converts the java.io.tmpdir property with
 * PathUtil.toPath and constructs a ClasspathFileSystem over this class's loader, and keeps neither
 * result.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public abstract class FileSystem
{
    public static final PlatformFileSystem SYSTEM;
    
    public final void delete(final FilePath path) {
        path.getClass();
        this.deleteFile(path);
    }
    
    public final boolean exists(final FilePath path) {
        path.getClass();
        return this.metadataOrNull(path) != null;
    }
    
    public final FileInfo requireFile(final FilePath path) {
        path.getClass();
        final FileInfo metadataOrNull = this.metadataOrNull(path);
        if (metadataOrNull != null) {
            return metadataOrNull;
        }
        // When there is no metadata, raise is called with the path and message. The null return is
        // reached only if raise returns normally.
        IndexedTask.raise(path, "no such file: ");
        return null;
    }
    
    public abstract void atomicMove(final FilePath p0, final FilePath p1);
    
    public abstract ByteSink appendingSink(final FilePath p0);
    
    public abstract void createDirectories(final FilePath p0);
    
    public abstract void deleteFile(final FilePath p0);
    
    public abstract List<FilePath> list(final FilePath p0);
    
    public abstract ReferenceCountedFile openReadOnly(final FilePath p0);
    
    public abstract ByteSink sink(final FilePath p0);
    
    public abstract FileInfo metadataOrNull(final FilePath p0);
    
    public abstract ByteSource source(final FilePath p0);
    
    static {
        PlatformFileSystem system;
        try {
            Class.forName("java.nio.file.Files");
            system = new NioBackedFileSystem();
        }
        catch (ClassNotFoundException ex) {
            system = new PlatformFileSystem();
        }
        SYSTEM = system;
        final String separator = FilePath.SEPARATOR;
        final String property = System.getProperty("java.io.tmpdir");
        // If the tmpdir property is missing, getClass() throws a NullPointerException during class
        // initialization.
        property.getClass();
        PathUtil.toPath(property);
        new ClasspathFileSystem(Objects.requireNonNull(ClasspathFileSystem.class.getClassLoader()));
    }
}
