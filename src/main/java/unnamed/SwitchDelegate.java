/*
 * One class serves many unrelated callback interfaces by storing a target object and an integer
 * kind. Each interface method casts target to the type it expects. Methods with several branches
 * (invoke, get, consume) pick their branch from kind. A delegate must therefore be built with the
 * kind and target type that match the method it will be called through, and a mismatch shows up as
 * a ClassCastException. The constructors that take an EventMoment ignore it, and two of them fix
 * kind at 4 or 5.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.core.view.ViewCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.AbstractVLCEvent;

import xyz.nb9.xptv.MainActivity;

public final class SwitchDelegate implements OutputBufferOwner, ValuesTransformer, ItemConsumer, TrackInfoFactory, ValueSupplier, SeiConsumer, TimeConverter, MediaPlayer.EventListener, ResultCallback, CodecSelector, ListenerEvent, ByteReader {
    public final int kind;
    public final Object target;

    /**
     * Only playbackPrefs is kept, with kind 5, so invoke later calls onPlaybackPrefs; the other
     * arguments are dropped.
     */
    public SwitchDelegate(EventMoment eventMoment, LoadDetails loadDetails, MediaLoadData playbackPrefs, IOException error, boolean canceled) {
        this.kind = 5;
        this.target = playbackPrefs;
    }

    @Override
    public final Object transform(Object key, Object values) {
        TransformedMultimap transformedMultimap = (TransformedMultimap) this.target;
        List list = (List) ((Collection) values);
        ValueCallback function = transformedMultimap.function;
        // Each key's value collection must be a List; it is mapped through the multimap's function
        // by a SwitchFunction of kind 13 that carries the key.
        return Bits.transformList(list, new SwitchFunction(function, 13, key));
    }

    @Override
    public final void invoke(Object listener) {
        // kind chooses both the listener type and the callback; any kind not listed falls to the
        // default branch, which expects a PlayerListener and a List target.
        int i = this.kind;
        Object value = this.target;
        switch (i) {
            case 2:
                ((AnalyticsEventListener) listener).onLoadEvent((LoadEvent) value);
                return;
            case 3:
                ((AnalyticsEventListener) listener).onCounters((CounterSnapshot) value);
                return;
            case 4:
                ((AnalyticsEventListener) listener).getClass();
                return;
            case 5:
                ((AnalyticsEventListener) listener).onPlaybackPrefs((MediaLoadData) value);
                return;
            case 11:
                ((PlayerListener) listener).onFormat((TrackFormat) value);
                return;
            case 12:
                ((PlayerListener) listener).onTrackSnapshot((TrackSnapshot) value);
                return;
            case 13:
                ((PlayerListener) listener).onCueBatch((CueBatch) value);
                return;
            case 14:
                ((PlayerListener) listener).onFormat(((StreamFormat) value).details.format);
                return;
            case 15:
                ((PlayerListener) listener).onMetadata((MetadataEntries) value);
                return;
            default:
                ((PlayerListener) listener).onListUpdate((List) value);
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        ((HelperListener) obj).handle((HelperHub) this.target);
    }

    @Override
    public final void onResult(Object obj) {
        Uri uri = (Uri) obj;
        MainActivity mainActivity = (MainActivity) this.target;
        // A null Uri starts no import.
        if (uri == null) {
            String[] types = MainActivity.mimeTypes;
            return;
        }
        ChannelRepository channelRepository = mainActivity.stateHolder;
        // The import coroutine launches only when the repository exists and no local playlist
        // import is already running, so repeated results do not start overlapping imports.
        if (channelRepository != null && !channelRepository.getUiState().isLocalPlaylistFileImporting) {
            CoroutineBuildersKt.launch(LifecycleScopes.scopeOf(mainActivity), null, new CoroutineTask(mainActivity, uri, null, 10), 3);
        }
    }

    @Override
    public final List selectCodecs(String mimeType, boolean secure, boolean tunneling) throws CodecQueryException {
        ChannelSearchState channelSearchState = (ChannelSearchState) this.target;
        mimeType.getClass();
        Iterable candidates = CodecLookup.findCodecs(mimeType, secure, tunneling);
        candidates.getClass();
        ArrayList arrayList = new ArrayList();
        for (Object obj : candidates) {
            CodecDescriptor descriptor = (CodecDescriptor) obj;
            boolean hardware = descriptor.hardwareAccelerated;
            boolean software = descriptor.softwareOnly;
            // For video, keep only the decoders that fit the chosen mode
            if (StringsKt.startsWith(mimeType, "video/", false)) {
                // Ordinal 0 (AUTO) keeps every candidate. Ordinal 1 (HARDWARE) keeps accelerated
                // decoders that are not software-only, and ordinal 2 (SOFTWARE) keeps
                // software-only decoders that are not accelerated. A descriptor flagged as both is
                // dropped in both strict modes.
                int ordinal = channelSearchState.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Reached only by an ordinal beyond the three declared constants.
                            Assertions.noWhenBranchMatched();
                            return null;
                        }
                        if (!software || hardware) {
                            continue;
                        }
                    } else if (!hardware || software) {
                        continue;
                    }
                }
            }
            arrayList.add(obj);
        }
        // Non-video MIME types skip the filter entirely; the survivors are ordered by
        // CodecComparator, which also receives the mode.
        return CollectionsKt.sortedWith(arrayList, new CodecComparator(mimeType, channelSearchState));
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // The cast chosen by kind checks the target's type before it is returned.
            case 8:
                return (PrimaryChoice) obj;
            case 9:
                return (SecondaryChoice) obj;
            default:
                return (FallbackChoice) obj;
        }
    }

    @Override
    public final void releaseOutputBuffer(DecodedBuffer decodedBuffer) {
        BufferPool pool = (BufferPool) this.target;
        ClearableBuffer buffer = (PooledBuffer) decodedBuffer;
        // The buffer is cleared before it rejoins the pool's free list for reuse.
        buffer.clear();
        pool.freeBuffers.add(buffer);
    }

    @Override
    public final void consume(long time, ByteScanner byteScanner) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Kind 19 feeds the samples to a CaptionReader's outputs; any other kind treats target
            // as a SeiParser.
            case 19:
                Bits.consumeSamples(time, byteScanner, ((CaptionReader) obj).outputs);
                return;
            default:
                Bits.consumeSamples(time, byteScanner, ((SeiParser) obj).outputs);
                return;
        }
    }

    @Override
    public final ReadOnlyList createTrackInfos(int index, StreamGroup streamGroup, int[] support) {
        SelectionParams params = (SelectionParams) this.target;
        ListBuilder builder = ListFactory.builder();
        // Builds one entry per track; support must have at least streamGroup.length elements or
        // the indexing throws.
        for (int track = 0; track < streamGroup.length; track++) {
            builder.add(new TrackInfoEntry(index, streamGroup, track, params, support[track]));
        }
        return builder.build();
    }

    @Override
    public final long toTargetIndex(long time) {
        StreamInfo streamInfo = (StreamInfo) this.target;
        // Scales time by sampleRate over 1,000,000 and clamps the result to [0, totalSamples - 1].
        // For example, sampleRate 44100 and time 500000 give 44100*500000/1000000 = 22050.
        return Bounds.constrain((streamInfo.sampleRate * time) / 1000000, 0L, streamInfo.totalSamples - 1);
    }

    public ProbeSession createPlayer(ProbeRequest request) {
        PlaybackEventHandler handler = (PlaybackEventHandler)this.target;
        // requireNonNull fails fast with a NullPointerException if the handler has no context.
        return new ProbeSession(Objects.requireNonNull((Context) handler.context), request);
    }
    @Override
    public void onEvent(AbstractVLCEvent abstractVLCEvent) {

        VlcPlayerWrapper v = (VlcPlayerWrapper) target;

        // VLC events are posted to the video layout's message queue, so a SwitchRunnable of kind
        // 17 handles them on the view's thread instead of the calling thread.
        v.videoLayout.post(new SwitchRunnable(v, 17, (MediaPlayer.Event)abstractVLCEvent));
    }
    public boolean commitContent(ArtworkRequest request, int flags, Bundle bundle) {
        EditorView editorView = (EditorView) this.target;
        int sdk = Build.VERSION.SDK_INT;
        // On API 25 and above, flag bit 1 requires a permission request first; if that request
        // fails, the content is refused with false.
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfoImpl) request.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((ContentInfoImpl) request.impl).unwrap();
            // The caller's bundle is copied rather than modified before the content info is added.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ContentInfoImpl contentInfo = (ContentInfoImpl) request.impl;
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        ContentPayloadBuilder payloadBuilder;
        // API 31 and above uses the platform builder; older versions fill the compat builder's
        // fields directly with the same clip and source value.
        if (sdk >= 31) {
            payloadBuilder = new PlatformPayloadBuilder(clipData, 2);
        } else {
            CompatPayloadBuilder compatBuilder = new CompatPayloadBuilder();
            payloadBuilder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = 2;
        }
        payloadBuilder.setUri(contentInfo.getLinkUri());
        payloadBuilder.setExtras(bundle);
        // performReceiveContent returns the part that was not consumed, so true means the view
        // took everything.
        return ViewCompat.performReceiveContent(editorView, payloadBuilder.build()) == null;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        ByteScanner byteScanner = (ByteScanner) this.target;
        int left = byteScanner.bytesLeft();
        // Returns -1 to mark end of input, as InputStream.read does; otherwise it copies at most
        // length bytes, so length 10 with 4 bytes left reads 4.
        if (left == 0) {
            return -1;
        }
        int min = Math.min(length, left);
        byteScanner.readBytes(buffer, offset, min);
        return min;
    }

    public SwitchDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public SwitchDelegate(EventMoment eventMoment, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Both the long argument and eventMoment are ignored; kind is fixed at 4, which invoke treats
     * as a no-op.
     */
    public SwitchDelegate(EventMoment eventMoment, Object target, long value) {
        this.kind = 4;
        this.target = target;
    }
}
