/*
 * One class with several roles, each using its own fields and constructor. The roles are
 * source-list preferences, preview image files, a key-press record, a chunk's per-type track
 * outputs, a backup-then-write file, a fragment list, a UDP-backed RTP channel and an RTSP message
 * listener. Fields that a constructor does not set stay null, so each method works only on an
 * object built for its role. writePreview and previewName together give every channel one stable
 * JPEG in the previews directory, written beside its final name and renamed into place.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The app's own files: the stored source list ("sources_json" in preferences) and the channel
 * preview images under the cache directory. Also used bare as a key-press record (heldKey,
 * longPressedKey) by the long-press handling.
 */
public final class CacheFiles implements DataChannel {
    public final Context context;
    /**
     * Stored as Object and cast in getPreferences; it is null for every constructor except the
     * context one, so getPreferences returns null there.
     */
    public final Object preferences;
    public final Object errorHandler;
    public final File files;
    public Object heldKey;
    public Object longPressedKey;
    public Object weakMemoryCache;

    public CacheFiles() {
        this.context = null;
        this.preferences = null;
        this.errorHandler = null;
        this.files = null;
    }

    /** Preview files only, kept in the given directory. */
    public CacheFiles(File files) {
        this.context = null;
        this.preferences = null;
        this.errorHandler = null;
        this.files = files;
    }

    public CacheFiles(Context context, ActionCallback errorHandler) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.context = app;
        this.preferences = app.getSharedPreferences("xptv_sources", 0);
        this.errorHandler = errorHandler;
        // Previews live in the app's cache directory, which the system may clear, so writePreview
        // recreates the folder on demand.
        this.files = new File(app.getCacheDir(), "channel_previews");
    }

    public SharedPreferences getPreferences() {
        return (SharedPreferences) preferences;
    }

    /**
     * Writes the preview frame as a JPEG named after the channel's source and id, replacing an
     * older one, and returns its path; null when it cannot be written.
     */
    public String writePreview(PlaylistChannel channel, Bitmap bitmap) {
        // files is null for every constructor except the two that set it, so objects built for
        // other roles always get null here.
        if (files == null || (!files.isDirectory() && !files.mkdirs())) {
            return null;
        }
        File target = new File(files, previewName(channel));
        // The frame goes to a .part file first and is renamed over the target only after a full
        // write, so the target never holds a half-written JPEG.
        File partial = new File(files, target.getName() + ".part");
        try (FileOutputStream out = new FileOutputStream(partial)) {
            // Written at quality 85 of 100; a false result from compress means nothing usable was
            // written, so the part file is removed.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)) {
                partial.delete();
                return null;
            }
        } catch (IOException e) {
            partial.delete();
            return null;
        }
        if (!partial.renameTo(target)) {
            partial.delete();
            return null;
        }
        return target.getAbsolutePath();
    }

    public static String previewName(PlaylistChannel channel) {
        // A newline separates the source id from the channel id, so pairs such as a+bc and ab+c
        // hash differently as long as neither part holds a newline.
        String key = channel.playlistSourceId + "\n" + channel.id;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            // Only the first 16 of SHA-256's 32 bytes are used, each as two hex digits because the
            // formatter treats a Byte as unsigned. That gives a 32-character name plus .jpg.
            for (int i = 0; i < 16; i++) {
                name.append(String.format("%02x", digest[i]));
            }
            return name.append(".jpg").toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is required on every Java platform, so this only wraps the checked
            // exception.
            throw new IllegalStateException(e);
        }
    }

    /** As a chunk's track output provider (Media3's BaseMediaChunkOutput): the outputs by track type. */
    public int[] trackTypes;
    public TrackOutput[] trackOutputs;

    /** The output for a track of this type; one of a type this chunk has no output for is discarded. */
    public TrackOutput track(int type) {
        // trackTypes and trackOutputs are parallel arrays, and the first matching type wins, so a
        // duplicate type later in the array is never returned.
        if (trackTypes != null) {
            for (int i = 0; i < trackTypes.length; i++) {
                if (trackTypes[i] == type) {
                    return trackOutputs[i];
                }
            }
        }
        // A fresh discarding output is made for every unmatched or unset lookup, so callers always
        // get a usable output and never null.
        return new DiscardOutput();
    }

    /** The same lookup under the name the renamed media chunk calls it. */
    public TrackOutput createTrackOutput(int type) {
        return track(type);
    }

    /**
     * As Media3's AtomicFile (the cache index file): the file and the backup kept while a write is
     * under way. A backup left behind means the last write never finished.
     */
    public Object baseFile;
    public Object backupFile;

    /** Moves the base file aside as the backup (unless one is already there) and opens the base file for writing. */
    public java.io.OutputStream startWrite() throws IOException {
        File base = (File) baseFile;
        File backup = (File) backupFile;
        // When a backup already exists, the base is deleted instead, because the backup is the
        // last complete copy and the base may be partial.
        if (base.exists()) {
            if (!backup.exists()) {
                if (!base.renameTo(backup)) {
                    android.util.Log.w("AtomicFile", "Couldn't rename file " + base + " to backup file " + backup);
                }
            } else {
                base.delete();
            }
        }
        try {
            return new FileOutputStream(base);
        } catch (java.io.FileNotFoundException e) {
            // A missing parent directory is created and the open is retried once; if the directory
            // cannot be made, the original error is kept as the cause.
            File parent = base.getParentFile();
            if (parent == null || !parent.mkdirs()) {
                throw new IOException("Couldn't create " + base, e);
            }
            return new FileOutputStream(base);
        }
    }

    /**
     * As AndroidX's FragmentManager (a FragmentHost's fragment store): the fragments added, in
     * order, and the active ones by their key.
     */
    public final java.util.ArrayList addedFragments = new java.util.ArrayList();
    public final java.util.HashMap activeFragments = new java.util.HashMap();

    /** A copy of the added fragments, oldest first. */
    public java.util.List getFragments() {
        // Copies under the list's lock, so the caller gets a snapshot it can iterate while the
        // list changes.
        synchronized (addedFragments) {
            return new java.util.ArrayList(addedFragments);
        }
    }

    /**
     * As Media3's UdpDataSourceRtpDataChannel (kind 21, made by MediaComponentFactory.createBuffers):
     * an RTP channel read from a UDP socket; paired is the RTCP channel on the next port, closed with it.
     */
    public Object source;
    public CacheFiles paired;

    public CacheFiles(int kind) {
        this.context = null;
        this.preferences = null;
        this.errorHandler = null;
        this.files = null;
        this.source = new UdpReader(8000);
    }

    /**
     * As Media3 RTSP's RtspClient.MessageListener: the client whose message channel (MessageChannel)
     * hands it the responses read.
     */
    public RtspClient rtspClient;

    public CacheFiles(RtspClient rtspClient) {
        this.context = null;
        this.preferences = null;
        this.errorHandler = null;
        this.files = null;
        this.rtspClient = rtspClient;
    }

    /** The local UDP port, or -1 when the socket is not open. */
    public int getPort() {
        int port = ((UdpReader) source).getLocalPort();
        // Media3's UDP_PORT_UNSET is mapped to -1, so getTransport tests only one value.
        return port == androidx.media3.datasource.UdpDataSource.UDP_PORT_UNSET ? -1 : port;
    }

    @Override
    public String getTransport() {
        int port = getPort();
        if (port == -1) {
            throw new IllegalStateException();
        }
        // Advertises this port for RTP and the next for RTCP, so port 5000 gives
        // client_port=5000-5001; Locale.US keeps the digits ASCII.
        return String.format(java.util.Locale.US, "RTP/AVP;unicast;client_port=%d-%d", port, port + 1);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        return ((UdpReader) source).open(dataSpec);
    }

    /** A read that times out waiting for a packet ends the input. */
    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return ((UdpReader) source).read(buffer, offset, length);
        } catch (androidx.media3.datasource.UdpDataSource.UdpDataSourceException e) {
            if (e.reason == androidx.media3.common.PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT) {
                // Only the connection-timeout reason becomes end of input; any other UDP failure
                // is rethrown.
                return -1;
            }
            throw e;
        }
    }

    @Override
    public android.net.Uri getUri() {
        return ((UdpReader) source).getUri();
    }

    @Override
    public void close() {
        ((UdpReader) source).close();
        if (paired != null) {
            paired.close();
        }
    }
}
