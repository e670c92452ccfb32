// Stand-in for Okio's ResourceFileSystem: the class loader's resources, read only.
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ClasspathFileSystem extends FileSystem {
    public final ClassLoader classLoader;

    public ClasspathFileSystem(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    private static String resourceName(FilePath path) {
        String name = path.toString().replace('\\', '/');
        while (name.startsWith("/")) {
            name = name.substring(1);
        }
        return name;
    }

    @Override
    public FileInfo metadataOrNull(FilePath path) {
        // Every found resource gets the same fixed metadata; Okio reads it from the resource's own
        // root.
        return classLoader.getResource(resourceName(path)) != null ? new FileInfo(true, false, null, null, null, null, null) : null;
    }

    @Override
    public ByteSource source(FilePath file) {
        InputStream input = classLoader.getResourceAsStream(resourceName(file));
        if (input == null) {
            throw Buffer2.sneaky(new FileNotFoundException("file not found: " + file));
        }
        return new ByteSource(input, Timeout.NONE);
    }

    @Override
    public List list(FilePath dir) {
        // Listing always fails here, while Okio lists resource directories across the loader's
        // roots.
        throw Buffer2.sneaky(new IOException("resources cannot be listed: " + dir));
    }

    /** Only resources that are plain files can be opened this way. */
    @Override
    public ReferenceCountedFile openReadOnly(FilePath file) {
        java.net.URL url = classLoader.getResource(resourceName(file));
        if (url == null) {
            throw Buffer2.sneaky(new FileNotFoundException("file not found: " + file));
        }
        // Resources inside jars fail here; Okio opens them from the zip.
        if (!"file".equals(url.getProtocol())) {
            throw Buffer2.sneaky(new IOException("not a file: " + url));
        }
        try {
            return new ReferenceCountedFile(new java.io.RandomAccessFile(new java.io.File(url.toURI()), "r"));
        } catch (java.net.URISyntaxException | FileNotFoundException e) {
            throw Buffer2.sneaky(e);
        }
    }

    @Override
    public ByteSink sink(FilePath file) {
        throw Buffer2.sneaky(new IOException(this + " is read-only"));
    }

    @Override
    public ByteSink appendingSink(FilePath file) {
        throw Buffer2.sneaky(new IOException(this + " is read-only"));
    }

    @Override
    public void createDirectories(FilePath dir) {
        throw Buffer2.sneaky(new IOException(this + " is read-only"));
    }

    @Override
    public void atomicMove(FilePath source, FilePath target) {
        throw Buffer2.sneaky(new IOException(this + " is read-only"));
    }

    @Override
    public void deleteFile(FilePath path) {
        throw Buffer2.sneaky(new IOException(this + " is read-only"));
    }

    @Override
    public String toString() {
        return "ResourceFileSystem";
    }
}
