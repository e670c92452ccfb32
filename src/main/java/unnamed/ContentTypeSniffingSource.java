/*
 * Wraps an upstream data source. For opens at position 0 it checks the Content-Type header and
 * then the first bytes read against a ContentTypeRule, and throws ContentTypeException with the
 * header and up to 4096 bytes of decoded text when the response looks like unexpected text. The
 * two Object fields are cast to different types by different methods: owner is the upstream
 * source, a LifecycleOwner, a monitor and a thread holder, and savedStateRegistry is the rule, a
 * StateRegistry, a Job2 and a thread holder. Each method therefore works only when the fields were
 * set up for its role. The class also builds MediaCodec-backed Codecs and runs attach, restore and
 * save for a lifecycle-bound saved-state registry.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Trace;
import android.view.Surface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

public final class ContentTypeSniffingSource implements DataSource, DataSource2 {

    /**
     * Cast per role: UpstreamDataSource for I/O, LifecycleOwner for state saving, IntTaskHolder
     * for the codec callback thread, and the monitor for releaseIfSame and isReady.
     */
    public Object owner;

    /**
     * Cast per role: ContentTypeRule while sniffing, StateRegistry for attach, restore and save,
     * IntTaskHolder for the synchronous codec thread, and Job2 in releaseIfSame.
     */
    public Object savedStateRegistry;

    /**
     * Set by open, cleared by the first non-empty read or by close, and used by createDecoder and
     * performAttach2/performRestore2. It also serves as the attached flag for the lifecycle role.
     */
    public boolean checkingContentType;

    /**
     * Lifecycle role: the registry starts as a new StateRegistry(1).
     */
    public ContentTypeSniffingSource(LifecycleOwner owner) {
        this.owner = owner;
        this.savedStateRegistry = new StateRegistry(1);
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        transferListener.getClass();
        ((UpstreamDataSource) this.owner).addTransferListener(transferListener);
    }

    /**
     * Under owner's monitor, it clears savedStateRegistry only when it holds this exact instance.
     * Any other value is left alone.
     */
    public void releaseIfSame(Registry registry2) {
        registry2.getClass();
        synchronized (this.owner) {
            Job2 registry3 = (Job2) this.savedStateRegistry;
            if (registry3 == registry2) {
                this.savedStateRegistry = null;
            }
        }
    }

    @Override
    public void close() {
        ((UpstreamDataSource) this.owner).close();
        this.checkingContentType = false;
    }

    /**
     * Collects at most 4096 bytes: the first 4096 of prefix, then upstream reads of up to 512
     * bytes each. It decodes them as UTF-8 and passes the text with the Content-Type to
     * extractPlainText.
     */
    public String peekDecodedBody(byte[] prefix) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        if (prefix.length != 0) {
            // Example: a 1000-byte prefix is followed by six 512-byte reads (4072 bytes) and then
            // one read capped at 24 bytes.
            int min = prefix.length > 4096 ? 4096 : prefix.length;
            byteArrayOutputStream.write(prefix, 0, min);
        }
        byte[] chunk = new byte[512];
        while (byteArrayOutputStream.size() < 4096) {
            int bytesRead = -1;
            try {
                bytesRead = ((UpstreamDataSource) this.owner).read(chunk, 0, Math.min(512, 4096 - byteArrayOutputStream.size()));
            } catch (IOException e) {
                // A failed read ends the peek with what was collected so far.
            }
            // A zero-byte read loops again. -1, which includes a failed read, stops collecting.
            if (bytesRead != -1) {
                if (bytesRead > 0) {
                    byteArrayOutputStream.write(chunk, 0, bytesRead);
                }
            } else {
                break;
            }
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        byteArray.getClass();
        return HtmlTextExtractor.extractPlainText(new String(byteArray, Charsets.UTF_8), getContentType());
    }

    @Override
    public Uri getUri() {
        return ((UpstreamDataSource) this.owner).getUri();
    }

    /**
     * Builds a Codec named by streamSourceManager.primary and configures it with the format,
     * surface and crypto held in the same manager.
     */
    @Override
    public Codec createDecoder(StreamSourceManager streamSourceManager) throws IOException {
        String codecName = ((CodecInfo2) streamSourceManager.primary).name;
        Codec codec = null;
        MediaCodec mediaCodec = null;
        try {
            Trace.beginSection("createCodec:" + codecName);
            mediaCodec = MediaCodec.createByCodecName(codecName);
            BufferEnqueuer enqueuer;
            int flags;
            // On API 36+ while checkingContentType is set, it uses the asynchronous adapter and
            // config flag 4. Otherwise it uses a synchronous adapter on the thread held by
            // savedStateRegistry, with flag 0.
            if (this.checkingContentType && Build.VERSION.SDK_INT >= 36) {
                enqueuer = new AsyncCodecAdapter(mediaCodec);
                flags = 4;
            } else {
                enqueuer = new SyncCodecAdapter(mediaCodec, (HandlerThread) ((IntTaskHolder) this.savedStateRegistry).get());
                flags = 0;
            }
            // The codec's own callback thread comes from owner.
            codec = new Codec(mediaCodec, (HandlerThread) ((IntTaskHolder) this.owner).get(), enqueuer, (CodecListener) streamSourceManager.pending);
            Trace.endSection();
            Surface surface = (Surface) streamSourceManager.server;
            // Without a surface, codecs that support it are configured with flag 8 (detached surface).
            int configureFlags = surface == null && ((CodecInfo2) streamSourceManager.primary).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35 ? flags | 8 : flags;
            // Example: the asynchronous path with no surface on a codec that supports it
            // configures with 4 | 8 = 12.
            Codec.initialize(codec, (MediaFormat) streamSourceManager.secondary, surface, (MediaCrypto) streamSourceManager.clock, configureFlags);
            return codec;
        } catch (Exception e) {
            // On failure, it releases the wrapped Codec if one was built, otherwise the raw
            // MediaCodec, then rethrows.
            if (codec == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                codec.release();
            }
            throw e;
        }
    }

    /**
     * Reads the flag under owner's monitor, the same lock releaseIfSame uses.
     */
    public boolean isReady() {
        synchronized(owner) {
            return checkingContentType;
        }
    }

    /**
     * Allowed only while the lifecycle is INITIALIZED and the registry is not yet attached. It
     * adds both observers, then marks the registry attached and sets checkingContentType. Other
     * cases report through ErrorLog.fail.
     */
    public void performAttach2() {
        LifecycleOwner owner = (LifecycleOwner) this.owner;
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == LifecycleState.INITIALIZED) {
            lifecycle.addObserver(new LifecycleObserver(0, owner));
            StateRegistry registry2 = (StateRegistry) this.savedStateRegistry;
            registry2.getClass();
            if (!registry2.attached) {
                lifecycle.addObserver(new RegistryRecreator(registry2));
                registry2.attached = true;
                checkingContentType = true;
                return;
            }
            ErrorLog.fail("SavedStateRegistry was already attached.");
            return;
        }
        ErrorLog.fail("Restarter must be created only during owner's initialization stage");
    }

    @Override
    public Map getResponseHeaders() {
        return ((UpstreamDataSource) this.owner).getResponseHeaders();
    }

    /**
     * Attaches first when the flag is unset. Restoring is refused once the lifecycle has reached
     * STARTED, and is allowed once per registry.
     */
    public void performRestore2(Bundle bundle) {
        if (!this.checkingContentType) {
            performAttach2();
        }
        Lifecycle lifecycle = ((LifecycleOwner) this.owner).getLifecycle();
        LifecycleState state = lifecycle.getCurrentState();
        if (state.compareTo(LifecycleState.STARTED) >= 0) {
            Assertions2.illegalState(lifecycle.getCurrentState(), "performRestore cannot be called when owner is ");
            return;
        }
        StateRegistry registry2 = (StateRegistry) this.savedStateRegistry;
        if (registry2.attached) {
            if (!registry2.restored) {
                // A null bundle still counts as restored, with null state.
                registry2.restoredState = bundle != null ? bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") : null;
                registry2.restored = true;
                return;
            }
            ErrorLog.fail("SavedStateRegistry was already restored.");
            return;
        }
        ErrorLog.fail("You must call performAttach() before calling performRestore(Bundle).");
    }

    /**
     * Builds one bundle from the restored state that has not been consumed and each component's
     * saveState() under its key. The outer bundle gets it only if it has entries.
     */
    public void performSave(Bundle bundle) {
        StateRegistry registry2 = (StateRegistry) this.savedStateRegistry;
        registry2.getClass();
        Bundle bundle2 = new Bundle();
        Bundle bundle3 = (Bundle) registry2.restoredState;
        if (bundle3 != null) {
            bundle2.putAll(bundle3);
        }
        RegistryMap components = (RegistryMap) registry2.components;
        components.getClass();
        RegistryIterator hx = new RegistryIterator(components);
        // The iterator is registered in components.iterators with FALSE before the walk begins.
        components.iterators.put(hx, Boolean.FALSE);
        while (hx.hasNext()) {
            Map.Entry next = (Map.Entry) hx.next();
            bundle2.putBundle((String) next.getKey(), ((SavedStateValue) next.getValue()).saveState());
        }
        // Example: with no restored state and no components, the bundle is left untouched.
        int size = bundle2.size();
        if (!(size == 0)) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle2);
        }
    }

    /**
     * The upstream is opened first, so the returned length is upstream's. A ContentTypeException
     * is thrown after that open.
     */
    @Override
    public long open(DataSpec dataSpec) throws ContentTypeException {
        dataSpec.getClass();
        long length = ((UpstreamDataSource) this.owner).open(dataSpec);
        // Only reads from the start are checked. A resumed read at any other position skips both
        // checks.
        this.checkingContentType = dataSpec.position == 0;
        String contentType = getContentType();
        if (this.checkingContentType) {
            ContentTypeRule rule = (ContentTypeRule) this.savedStateRegistry;
            Set set = HtmlTextExtractor.htmlMimeTypes;
            if (contentType != null) {
                // The media type is the text before ';', trimmed and lowercased. For example,
                // "Text/HTML; charset=utf-8" becomes "text/html".
                String mimeType = StringsKt.trim(StringsKt.substringBefore(contentType, ';', contentType)).toString();
                if (mimeType != null) {
                    String lowerCase = mimeType.toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    // Rule ordinals: 0 rejects text/html, application/json, application/xml,
                    // text/xml and application/xhtml+xml. 2 rejects text/html, application/json
                    // and application/xhtml+xml. 1 and 3 never reject on the header.
                    int ordinal = rule.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            return length;
                        }
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                Assertions.noWhenBranchMatched();
                                return 0;
                            }
                            return length;
                        } else if (!(lowerCase.equals("text/html") || lowerCase.equals("application/json") || lowerCase.equals("application/xhtml+xml"))) {
                            return length;
                        }
                    } else if (!(lowerCase.equals("text/html") || lowerCase.equals("application/json") || lowerCase.equals("application/xml") || lowerCase.equals("text/xml") || lowerCase.equals("application/xhtml+xml"))) {
                        return length;
                    }
                    // Reads up to 4096 bytes of the body to put into the exception.
                    String body = peekDecodedBody(new byte[0]);
                    throw new ContentTypeException(contentType, body);
                }
            }
        }
        return length;
    }

    /**
     * Returns the first value of the first header whose key matches "Content-Type" ignoring case,
     * or null if there is none. An empty value list makes first() throw.
     */
    public String getContentType() {
        Iterator iterator = ((UpstreamDataSource) this.owner).getResponseHeaders().entrySet().iterator();
        Object next;
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (!StringsKt.equals((String) ((Map.Entry) next).getKey(), "Content-Type", true));
        Map.Entry entry = (Map.Entry) next;
        if (entry != null) {
            List list = (List) entry.getValue();
            if (list != null) {
                return (String) CollectionsKt.first(list);
            }
        }
        return null;
    }

    /**
     * The first read returning more than zero bytes after open disarms the check and sniffs
     * exactly those bytes. Reads of 0 or -1 leave it armed.
     */
    @Override
    public int read(byte[] buffer, int offset, int length) throws ReadException, ContentTypeException {
        buffer.getClass();
        int read = ((UpstreamDataSource) this.owner).read(buffer, offset, length);
        if (this.checkingContentType && read > 0) {
            boolean unexpected = false;
            this.checkingContentType = false;
            // Copies only the bytes just read, because they are already consumed from upstream and
            // must open the peeked body.
            byte[] head = ArrayUtils.copyOfRange(buffer, offset, offset + read);
            ContentTypeRule rule = (ContentTypeRule) this.savedStateRegistry;
            Set set = HtmlTextExtractor.htmlMimeTypes;
            // Leading whitespace is trimmed and the text is lowercased. If nothing is left,
            // nothing is rejected.
            String text = StringsKt.trimStart(new String(head, Charsets.UTF_8)).toString();
            String lowerCase = text.toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            if (lowerCase.length() != 0) {
                // Rule 0 rejects whenever isPlainText holds. Rule 1 accepts text starting with
                // "#extm3u" after an optional BOM. Rule 2 accepts what TextChecks.isAllowed
                // passes. Rule 3 accepts everything. For example, "  #EXTM3U\n" under rule 1
                // passes.
                int ordinal = rule.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                Assertions.noWhenBranchMatched();
                                return 0;
                            }
                        } else if (!TextChecks.isAllowed(lowerCase)) {
                            unexpected = HtmlTextExtractor.isPlainText(lowerCase);
                        }
                    } else if (!StringsKt.startsWith(StringsKt.removePrefix(lowerCase, "\ufeff"), "#extm3u", false)) {
                        unexpected = HtmlTextExtractor.isPlainText(lowerCase);
                    }
                } else {
                    unexpected = HtmlTextExtractor.isPlainText(lowerCase);
                }
            }
            if (unexpected) {
                String body = peekDecodedBody(head);
                throw new ContentTypeException(getContentType(), body);
            }
        }
        return read;
    }

    /**
     * Leaves owner and savedStateRegistry null. Every method that casts them fails until they are
     * assigned.
     */
    public ContentTypeSniffingSource() {}
}
