/*
 * Runs one job on demand as a Kotlin Function0, picked by the kind given at construction. The jobs
 * are: opening a port-bound multicast socket with one of two timeouts, forwarding a playlist
 * source to an adapter's callback, running a regex search, sending a playback heartbeat and
 * scheduling idle release, opening the system home settings, or toasting an update result. Each
 * caller must pair kind with payloads of the types that branch expects, or invoke throws
 * ClassCastException. Every throwable, checked or not, leaves invoke unwrapped through rethrow.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.util.regex.Matcher;

import xyz.nb9.xptv.MainActivity;
import xyz.nb9.xptv.R;

/**
 * invoke runs one of several jobs chosen by kind, casting first and second to the types that job
 * expects.
 */
public final class BackgroundTask implements kotlin.jvm.functions.Function0
{
    /**
     * Selects the branch in invoke; 0 to 5 have their own cases, and any other value opens the
     * multicast socket with the 3000 ms timeout.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    
    /**
     * Note the argument order: the first payload comes before kind and the second comes after it.
     */
    public BackgroundTask(final Object o, final int kind, final Object o2) {
        this.kind = kind;
        this.first = o;
        this.second = o2;
    }
    
    @Override
    public final Object invoke() {
        // Covers the whole switch, so socket IOExceptions, casts that fail on mismatched payloads
        // and any other throwable all reach rethrow.
        try {
            final int kind = this.kind;
            // Returned by the branches that have no value of their own to give back.
            final UnitValue a = UnitValue.INSTANCE;
            final Object none = null;
            final Object second = this.second;
            final Object first = this.first;
            switch (kind) {
                default: {
                    final RtpUrl rtpUrl = (RtpUrl)first;
                    final RtpDataSource multicastSource = (RtpDataSource)second;
                    // The socket is created unbound (null address) so that setReuseAddress takes
                    // effect before bind, which lets another socket share the same port.
                    final MulticastSocket multicastSocket = new MulticastSocket(null);
                    multicastSocket.setReuseAddress(true);
                    // Binds to the wildcard address on the URL's port; no multicast group is
                    // joined here.
                    multicastSocket.bind(new InetSocketAddress(rtpUrl.port));
                    // A receive that waits 3000 ms without data throws SocketTimeoutException to
                    // whoever reads from the returned socket.
                    multicastSocket.setSoTimeout(3000);
                    multicastSocket.setReceiveBufferSize(multicastSource.receiveBufferSize);
                    return multicastSocket;
                }
                case 5: {
                    ((SourceAdapter)first).callback.invoke((PlaylistSource)second);
                    return a;
                }
                case 4: {
                    final RtpUrl rtpUrl2 = (RtpUrl)first;
                    final RtpDataSource rtpDataSource = (RtpDataSource)second;
                    final MulticastSocket multicastSocket2 = new MulticastSocket(null);
                    multicastSocket2.setReuseAddress(true);
                    multicastSocket2.bind(new InetSocketAddress(rtpUrl2.port));
                    // The setup matches the default branch, except that receives wait 8000 ms and
                    // the buffer size comes from the source's statsId field.
                    multicastSocket2.setSoTimeout(8000);
                    multicastSocket2.setReceiveBufferSize(rtpDataSource.statsId);
                    return multicastSocket2;
                }
                case 3: {
                    final RegexBase regex = (RegexBase)first;
                    final String s = (String)second;
                    // getClass() here only forces a NullPointerException for a null regex; the
                    // same idiom guards later values in this method.
                    regex.getClass();
                    final Matcher matcher = regex.pattern.matcher(s);
                    matcher.getClass();
                    Object result = none;
                    // find(0) resets the matcher and searches from the start of s; a null result
                    // means there was no match anywhere in s, not an error.
                    if (matcher.find(0)) {
                        result = new RegexMatcher(matcher, s);
                    }
                    return result;
                }
                case 2: {
                    final PlaybackLayout playbackLayout = (PlaybackLayout)first;
                    final PlayerSlot playerSlot = (PlayerSlot)second;
                    // Only slots accepted by shouldKeepAlive get a heartbeat and an idle-release
                    // schedule; any other slot returns the unit value with no side effect.
                    if (PlaybackLayout.shouldKeepAlive(playerSlot)) {
                        final ResolvedSource resolvedSource = playerSlot.resolved;
                        final String name = playerSlot.state.name();
                        final PlaylistChannel channelId = playerSlot.channel;
                        final ChannelSearchState autoMode = playerSlot.decoderMode;
                        ResolvedMedia resolvedMedia;
                        // Media, variant index and source count all stay null while the slot has
                        // nothing resolved.
                        if (resolvedSource != null) {
                            resolvedMedia = resolvedSource.media();
                        }
                        else {
                            resolvedMedia = null;
                        }
                        Integer variantIndex;
                        if (resolvedSource != null) {
                            variantIndex = resolvedSource.index;
                        }
                        else {
                            variantIndex = null;
                        }
                        Integer size;
                        if (resolvedSource != null) {
                            size = resolvedSource.sources.size();
                        }
                        else {
                            size = null;
                        }
                        final int subtitleTrackCount = playerSlot.subtitleState.tracks.size();
                        final boolean audioOnly = playerSlot.isAudioOnly();
                        final boolean started = playerSlot.firstFrameRendered;
                        final PlayerBridge e = playerSlot.engine;
                        long n2;
                        // Position falls back to 0 when there is no engine or when the engine
                        // reports a negative value.
                        if (e == null || (n2 = e.currentPosition()) < 0L) {
                            n2 = 0L;
                        }
                        final long lastDuration = playerSlot.knownDuration;
                        final PlayerBridge e2 = playerSlot.engine;
                        long n3;
                        if (e2 != null) {
                            n3 = e2.duration();
                        }
                        else {
                            n3 = 0L;
                        }
                        // Keeps the larger of the remembered and live durations. For example,
                        // knownDuration 120000 with an engine reporting 118500 gives 120000; with
                        // no engine the live value counts as 0.
                        final long max = Math.max(lastDuration, n3);
                        name.getClass();
                        autoMode.getClass();
                        // Memory figures are read from the runtime at the moment of the heartbeat:
                        // max, total and free heap.
                        final Runtime runtime = Runtime.getRuntime();
                        runtime.getClass();
                        Analytics.report(Analytics.buildEvent("heartbeat", name, channelId, autoMode, resolvedMedia, variantIndex, size, null, null, null, subtitleTrackCount, audioOnly, started, n2, max, null, null, new MemoryStats(runtime.maxMemory(), runtime.totalMemory(), runtime.freeMemory()), null, null, null, 3868544));
                        // Idle release is scheduled only after the event is reported, and only on
                        // this keep-alive path.
                        playbackLayout.scheduleIdleRelease(playerSlot);
                    }
                    return a;
                }
                case 1: {
                    final MainActivity mainActivity = (MainActivity)first;
                    final BackInvokedCallbackHolder asyncCodecAdapter = (BackInvokedCallbackHolder)second;
                    final String[] mimeTypes = MainActivity.mimeTypes;
                    final Intent addFlags = new Intent("android.settings.HOME_SETTINGS").addFlags(268435456);
                    addFlags.getClass();
                    // The intent is launched from the activity held by the second payload, while
                    // the fallback toast uses the first payload's activity.
                    final Context context = (MainActivity)asyncCodecAdapter.activity;
                    final PackageManager packageManager = context.getPackageManager();
                    packageManager.getClass();
                    // The alias component is enabled only when some activity resolves the intent.
                    if (addFlags.resolveActivity(packageManager) != null) {
                        // Enables the HomeActivityAlias component of this package before the
                        // settings screen opens.
                        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context.getPackageName(), "xyz.nb9.xptv.startup.HomeActivityAlias"), 1, 1);
                        try {
                            // If the launch throws ActivityNotFoundException, control drops out to
                            // the unavailable-settings toast below.
                            context.startActivity(addFlags);
                            return a;
                        }
                        catch (final ActivityNotFoundException ex) {}
                    }
                    // Reached when the intent resolves to nothing or the launch fails.
                    final String string = mainActivity.getString(R.string.default_home_settings_unavailable);
                    string.getClass();
                    mainActivity.showToast(string);
                    return a;
                }
                // Messages are chosen by UpdateResult ordinal, so reordering that enum changes
                // which toast appears. Ordinals above 5 call Assertions.noWhenBranchMatched() and return null instead of the
                // unit value.
                case 0: {
                    final CallbackHolder callbackHolder = (CallbackHolder)first;
                    final UpdateResult updateResult = (UpdateResult)second;
                    // The toast's context is the activity held by the callback holder.
                    final MainActivity mainActivity2 = (MainActivity)callbackHolder.activity;
                    int messageId;
                    switch (updateResult.ordinal()) {
                        default: {
                            Assertions.noWhenBranchMatched();
                            return null;
                        }
                        case 5: {
                            messageId = R.string.update_install_failed;
                            break;
                        }
                        case 4: {
                            messageId = R.string.update_install_permission_required;
                            break;
                        }
                        case 3: {
                            messageId = R.string.update_downloading;
                            break;
                        }
                        case 2: {
                            messageId = R.string.update_check_failed;
                            break;
                        }
                        case 1: {
                            messageId = R.string.update_no_published_release;
                            break;
                        }
                        case 0: {
                            messageId = R.string.update_no_update;
                            break;
                        }
                    }
                    Toast.makeText((Context)mainActivity2, (CharSequence)mainActivity2.getString(messageId), 0).show();
                    return a;
                }
            }
        }
        catch (final Throwable thrown) {
            // rethrow always throws; the throw statement only gives invoke an exit on this path.
            throw rethrow(thrown);
        }
    }
    
    // Rethrows checked exceptions (such as the socket's IOException) without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so the throwable is thrown as it is and callers see its
        // real type.
        throw (T)thrown;
    }
}
