/*
 * Receives an RTP stream over UDP, either unicast or multicast, and serves RTP payloads as a byte
 * stream. open parses the URL and creates the socket through the injected factories. read first
 * drains the packet held in packetBuffer and then takes the next in-order packet from a jitter
 * buffer indexed by sequence number. If no packet is ready, it receives a datagram, strips the RTP
 * header and padding, and files the payload by sequence number. Packets come from a pool capped at
 * 1025 allocations, and close leaves the group, closes the socket and resets per-session state.
 * Stats are reported on open, close, timeout and every ten seconds.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Map;

public final class RtpDataSource implements DataSource2 {
    public final Context context;
    /**
     * Per-session state that open sets and close clears. groupAddress and networkInterface stay
     * null for unicast.
     */
    public NetworkInterface networkInterface;
    public InetAddress groupAddress;
    /**
     * Receive buffer size read once after open. It is only passed to stats reports.
     */
    public int receiveBufferSize;
    public MulticastSocket multicastSocket;
    public Uri uri;
    public RtpUrl session;
    /**
     * True between a successful open and close. read returns -1 while it is false.
     */
    public boolean opened;
    public String interfaceName;
    public final CallbackHolder statsHelper;
    /**
     * Wall-clock time of the last interval report. It is 0 after open or close, so the first due
     * check always reports.
     */
    public long lastStatsTime;
    /**
     * Holds the packet currently being served to read. Its data array is also the receive buffer
     * behind datagramPacket and the source of the header bytes parsed below.
     */
    public final RtpPacketBuffer packetBuffer;
    /**
     * Reused for every receive. Its length must be restored before each receive because a receive
     * shrinks it to the datagram's size.
     */
    public final DatagramPacket datagramPacket;
    public final JitterBuffer jitterBuffer;
    public final JitterPacketPool packetPool;
    public final RtpLogger logger;
    /**
     * Identifier passed through to every stats report.
     */
    public final int statsId;

    public RtpDataSource(final Context context, final int n) {
        this.context = context;
        this.statsId = n;
        this.statsHelper = new CallbackHolder(context);
        this.packetBuffer = new RtpPacketBuffer();
        this.packetPool = new JitterPacketPool();
        // The jitter buffer gets a callback bound to packetPool's release method.
        this.jitterBuffer = new JitterBuffer((UiActionCallback) new UiActionCallback(1, this.packetPool, JitterPacketPool.class, "release", "release(Lxyz/nb9/xptv/player/source/RtpJitterPacket;)V", 0, 0, 9));
        this.datagramPacket = new DatagramPacket(this.packetBuffer.data, this.packetBuffer.data.length);
        this.logger = new RtpLogger("RTP");
    }

    @Override
    public final void addTransferListener(final TransferListener listener) {
        // Only checks the listener for null; nothing is registered.
        listener.getClass();
    }

    public final void reportStatsIfDue() {
        final long time = System.currentTimeMillis();
        // Limits interval reports to one every 10 s. For example, with the last report at 5,000
        // ms, now=14,999 skips and now=15,000 reports.
        if (time - lastStatsTime >= 10000L) {
            lastStatsTime = time;
            final RtpUrl session = this.session;
            if (session != null) {
                StatsReporter.report("interval", logger.getStatsTag(), session, this.interfaceName, this.statsId, this.receiveBufferSize, false);
            }
        }
    }

    @Override
    public final void close() {
        final MulticastSocket socket = this.multicastSocket;
        final InetAddress group = this.groupAddress;
        final NetworkInterface netInterface = this.networkInterface;
        final RtpUrl currentSession = this.session;
        IOException leaveError = null;
        // Leaving the group needs every multicast field. For unicast, groupAddress is null, so
        // only the socket is closed.
        if ((socket != null) && (group != null) && (netInterface != null) && (currentSession != null)) {
            if (this.opened) {
                try {
                    socket.leaveGroup(new InetSocketAddress(group, currentSession.port), netInterface);
                } catch (IOException e) {
                    // The failure is held rather than thrown so the socket still closes and all
                    // state still resets. It is rethrown at the end.
                    leaveError = new IOException("Unable to leave RTP multicast group", e);
                }
            }
        }
        if (socket != null) {
            socket.close();
        }
        final RtpUrl closingSession = this.session;
        if (closingSession != null) {
            StatsReporter.report("close", logger.getStatsTag(), closingSession, this.interfaceName, this.statsId, this.receiveBufferSize, false);
        }
        // Clears everything open set so the same instance can be opened again.
        this.multicastSocket = null;
        this.groupAddress = null;
        this.networkInterface = null;
        this.uri = null;
        packetBuffer.reset();
        this.opened = false;
        this.session = null;
        this.interfaceName = null;
        this.receiveBufferSize = 0;
        this.lastStatsTime = 0L;
        // Same jitter reset as in open: the buffer is emptied, there is no expected sequence, and
        // buffering is off.
        final JitterBuffer jitter = this.jitterBuffer;
        jitter.clear();
        jitter.nextSequence = null;
        jitter.startTime = null;
        jitter.buffering = false;
        jitter.lastSkipped = 0;
        statsHelper.release();
        if (leaveError != null) {
            // Rethrows the checked IOException undeclared, only after cleanup is done.
            throw RtpDataSource.<RuntimeException>sneakyThrow(leaveError);
        }
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final Map getResponseHeaders() {
        // RTP has no response headers.
        return Collections.EMPTY_MAP;
    }

    @Override
    public final long open(final DataSpec dataSpec) throws SocketException, UnknownHostException, DataSourceException {
        dataSpec.getClass();
        final Uri streamUri = dataSpec.uri;
        final String url = streamUri.toString();
        url.getClass();
        final RtpUrl rtpUrl = Assertions3.parseRtpUrl(url);
        final String host = rtpUrl.host;
        final int port = rtpUrl.port;
        final RtpType type = rtpUrl.type;
        // Only RTP multicast or unicast URLs with a positive port proceed. Anything else goes to
        // reportUnsupported, and if that returns, open returns 0 with nothing opened.
        if (((type != RtpType.RTP_MULTICAST) && (type != RtpType.RTP_UNICAST)) || (port <= 0)) {
            Assertions2.reportUnsupported(streamUri, "Unsupported RTP url: ");
            return 0L;
        }
        final boolean multicast = type == RtpType.RTP_MULTICAST;
        // May block on a DNS lookup, and throws UnknownHostException for a host that cannot be
        // resolved.
        final InetAddress address = InetAddress.getByName(host);
        // Only multicast needs a network interface, which is looked up from the context.
        final NetworkInterface netInterface = multicast ? NetworkUtils.findNetworkInterface(this.context) : null;
        final MulticastSocket socket;
        try {
            socket = (MulticastSocket) CoroutineBuildersKt.openSocket(multicast, statsHelper, new BackgroundTask(rtpUrl, 4, this),
                    new MulticastSocketFactory(address, rtpUrl, netInterface, 0), new SocketCreator(rtpUrl, 0));
        } catch (final IOException e) {
            // Socket failures surface as a DataSourceException with code 2001, carrying the host
            // and port in the message.
            final DataSourceException error = new DataSourceException("Unable to open RTP stream " + host + ":" + port, e, 2001);
            throw error;
        }

        // No field is written before the socket exists, so a failed open changes none of them.
        this.multicastSocket = socket;
        this.groupAddress = multicast ? address : null;
        this.networkInterface = netInterface;
        this.uri = streamUri;
        this.opened = true;
        final JitterBuffer jitter = this.jitterBuffer;
        // Starts with no expected sequence, so the first accepted packet sets the sequence origin.
        jitter.clear();
        jitter.nextSequence = null;
        jitter.startTime = null;
        jitter.buffering = false;
        jitter.lastSkipped = 0;
        this.session = rtpUrl;
        this.interfaceName = netInterface != null ? netInterface.getName() : null;
        // getReceiveBufferSize can throw SocketException, which open declares.
        this.receiveBufferSize = socket.getReceiveBufferSize();
        this.logger.reset();
        this.lastStatsTime = 0L;
        final RtpUrl openedSession = this.session;
        if (openedSession != null) {
            StatsReporter.report("open", logger.getStatsTag(), openedSession, this.interfaceName, this.statsId, this.receiveBufferSize, false);
        }
        // Returns -1 rather than a byte count because no stream length is known at open.
        return -1L;
    }

    @Override
    public final int read(final byte[] buffer, final int offset, final int length) throws DataSourceException {
        try {
            buffer.getClass();
            // Before open or after close, read reports end of input with -1.
            if (!opened) {
                return -1;
            }
            // Bytes left from the current packet go out first, so one packet can span several read
            // calls.
            final int buffered = packetBuffer.read(buffer, offset, length);
            if (buffered > 0) {
                return buffered;
            }
            final DatagramSocket socket = this.multicastSocket;
            if (socket == null) {
                return -1;
            }
            // Loops until a payload can be returned. Dropped, late, duplicate or merely buffered
            // datagrams send it round to receive again.
            while (true) {
                // Take the next packet from the jitter buffer, skipping over gaps once they are old enough.
                final JitterBuffer jitter = this.jitterBuffer;
                final long now = SystemClock.elapsedRealtime();
                final JitterPacket[] slots = jitter.slots;
                // Cleared on each pass. The poll below sets it only when it jumps a gap.
                jitter.lastSkipped = 0;
                JitterPacket next;
                poll: {
                    // Initial buffering holds output back until 1024 packets are queued or 20 ms
                    // have passed since the first packet. For example, with the first packet at
                    // t=100, now=115 and 3 queued, nothing is returned.
                    if (jitter.buffering) {
                        final Long startTime = jitter.startTime;
                        final long start = startTime != null ? startTime.longValue() : now;
                        if (jitter.size < 1024 && now - start < 20L) {
                            next = null;
                            break poll;
                        }
                        jitter.buffering = false;
                    }
                    final Integer nextSequence = jitter.nextSequence;
                    if (nextSequence != null) {
                        int expected = nextSequence;
                        // Slots are indexed by sequence mod 2048, so a slot can hold a different
                        // sequence and must be matched exactly.
                        final int slot = expected % 2048;
                        final JitterPacket[] expectedSlots = jitter.slots;
                        next = expectedSlots[slot];
                        if (next == null || next.sequence != expected) {
                            next = null;
                        } else {
                            expectedSlots[slot] = null;
                            jitter.size--;
                        }
                        if (next != null) {
                            expected++;
                            // Sequence numbers are 16-bit, so 65535 is followed by 0.
                            jitter.nextSequence = expected % 65536;
                        } else if (jitter.size != 0) {
                            long oldest = Long.MAX_VALUE;
                            for (JitterPacket pending : slots) {
                                if (pending != null) {
                                    final long arrival = pending.arrivalTime;
                                    if (arrival < oldest) {
                                        oldest = arrival;
                                    }
                                }
                            }
                            // The gap is given up once the queue reaches 1024 or the oldest
                            // waiting packet is at least 80 ms old. Otherwise read keeps waiting
                            // for the missing packet.
                            if (jitter.size >= 1024 || now - oldest >= 80L) {
                                int smallestGap = Integer.MAX_VALUE;
                                int target = -1;
                                for (JitterPacket pending : slots) {
                                    if (pending != null) {
                                        final int sequence = pending.sequence;
                                        // Forward distance modulo 65536, so the nearest later
                                        // packet wins even across wraparound. For example,
                                        // expected 65534 and queued 1 give a gap of 3.
                                        final int gap = (sequence - expected + 65536) % 65536;
                                        if (gap < smallestGap) {
                                            target = sequence;
                                            smallestGap = gap;
                                        }
                                    }
                                }
                                // size must match the non-null slots. A mismatch goes to
                                // Failures.fail, and 0 is returned if that call returns.
                                if (target < 0) {
                                    Failures.fail("RTP jitter queue has no pending packet.");
                                    return 0;
                                }
                                // Counts the skipped sequence numbers. For example, expected 10
                                // and target 13 record 3 skipped.
                                jitter.lastSkipped = (target - expected + 65536) % 65536;
                                final int targetSlot = target % 2048;
                                final JitterPacket[] targetSlots = jitter.slots;
                                next = targetSlots[targetSlot];
                                if (next == null || next.sequence != target) {
                                    next = null;
                                } else {
                                    targetSlots[targetSlot] = null;
                                    jitter.size--;
                                }
                                if (next == null) {
                                    Failures.fail("Required value was null.");
                                    return 0;
                                }
                                target++;
                                // The next expected number is the one after the packet just taken.
                                jitter.nextSequence = target % 65536;
                            } else {
                                next = null;
                            }
                        } else {
                            next = null;
                        }
                    } else {
                        // No packet has been accepted since open or the last reset.
                        next = null;
                    }
                }
                final JitterBuffer skippedJitter = this.jitterBuffer;
                final int skipped = skippedJitter.lastSkipped;
                // Zeroed after it is read so each skip is logged only once.
                skippedJitter.lastSkipped = 0;
                if (skipped > 0) {
                    logger.recordSkipped(skipped);
                }
                if (next != null) {
                    final RtpPacketBuffer output = this.packetBuffer;
                    // The packet moves into packetBuffer together with a callback bound to the
                    // pool's release method.
                    final UiActionCallback releaseCallback = new UiActionCallback(1, packetPool, JitterPacketPool.class, "release",
                            "release(Lxyz/nb9/xptv/player/source/RtpJitterPacket;)V", 0, 0, 10);
                    output.reset();
                    output.packet = next;
                    output.releaseCallback = releaseCallback;
                    output.limit = DebugLog.coerceIn(next.length, 0, next.data.length);
                    output.position = 0;
                    return this.packetBuffer.read(buffer, offset, length);
                }
                // Restores full capacity, because the previous receive shrank the length to that
                // datagram's size.
                datagramPacket.setLength(packetBuffer.data.length);
                try {
                    socket.receive(this.datagramPacket);
                } catch (final SocketTimeoutException e) {
                    logger.recordTimeout();
                    final RtpUrl timedOutSession = this.session;
                    if (timedOutSession != null) {
                        StatsReporter.report("timeout", logger.getStatsTag(), timedOutSession, this.interfaceName, this.statsId, this.receiveBufferSize, true);
                    }
                    final DataSourceException error = new DataSourceException("RTP stream timeout", e, 2002);
                    throw error;
                }
                final int received = this.datagramPacket.getLength();
                logger.recordBytes(received);
                final byte[] header = this.packetBuffer.data;
                final int sequence;
                // Requires the 12-byte fixed header and version 2 in the top two bits of the first
                // byte. Anything else is dropped.
                if ((received < 12) || ((header[0] & 0xff) >> 6 != 2)) {
                    sequence = -1;
                } else {
                    // The sequence number is bytes 2-3, big-endian. For example, 0x01 then 0x02
                    // gives 258.
                    sequence = ((header[2] & 0xff) << 8) | (header[3] & 0xff);
                }
                if (sequence == -1) {
                    logger.recordDrop();
                    reportStatsIfDue();
                    continue;
                }
                final JitterPacketPool pool = this.packetPool;
                // Reuses a freed packet when one exists. Otherwise a new one is allocated, up to
                // 1025 in total.
                JitterPacket incoming = (JitterPacket) pool.freePackets.pollFirst();
                if (incoming == null) {
                    int allocated = pool.allocated;
                    if (allocated >= 1025) {
                        Failures.fail("RTP jitter packet pool exhausted.");
                        return 0;
                    }
                    allocated++;
                    pool.allocated = allocated;
                    final byte[] empty = new byte[0];
                    incoming = new JitterPacket();
                    incoming.sequence = 0;
                    incoming.data = empty;
                    incoming.arrivalTime = 0L;
                    incoming.length = 0;
                }
                // Grows the packet's array only when the datagram is larger; smaller datagrams
                // reuse it.
                if (incoming.data.length < received) {
                    incoming.data = new byte[received];
                }
                final byte[] source = this.packetBuffer.data;
                final byte[] target = incoming.data;
                final int targetLength = target.length;
                // Offset of the payload after the fixed header, CSRC list and optional extension.
                int payloadStart;
                headerEnd: {
                    byte first;
                    if (received >= 12 && ((first = source[0]) & 0xff) >> 6 == 2) {
                        // The low four bits give the CSRC count, 4 bytes each. For example, a
                        // first byte of 0x82 means 2 CSRCs, so the payload starts at 20.
                        int csrcBytes = (first & 0x0F) * 4;
                        payloadStart = csrcBytes + 12;
                        if (received >= payloadStart) {
                            // The extension bit means a 4-byte extension header follows the CSRCs,
                            // and its bytes 2-3 give the extension length in 32-bit words. For
                            // example, no CSRCs and length 1 give a start of 12+4+4=20.
                            if ((first & 0x10) != 0) {
                                // A truncated extension header leaves no payload.
                                if (received < csrcBytes + 16) {
                                    payloadStart = received;
                                    break headerEnd;
                                }
                                final int extensionHigh = (source[csrcBytes + 14] & 0xff) << 8;
                                csrcBytes += 15;
                                payloadStart = (extensionHigh | source[csrcBytes] & 0xff) * 4 + 4 + payloadStart;
                            }
                            // Clamped so that a header claiming more bytes than were received
                            // gives an empty payload instead of a negative one.
                            if (payloadStart > received) {
                                payloadStart = received;
                            }
                        } else {
                            payloadStart = received;
                        }
                    } else {
                        payloadStart = -1;
                    }
                }
                int payloadLength;
                if (payloadStart != -1) {
                    final Byte firstByte;
                    if (source.length == 0) {
                        firstByte = null;
                    } else {
                        firstByte = source[0];
                    }
                    // Strip trailing padding when the padding bit is set.
                    int payloadEnd = received - (((firstByte != null ? firstByte.byteValue() & 0xff : 0) & 0x20) != 0 && received > 0
                            ? source[received - 1] & 0xff : 0);
                    // With the padding bit 0x20 set, the last byte is the padding count. For
                    // example, 200 bytes ending in 4 give payloadEnd 196, and a count larger than
                    // the payload clamps to an empty payload.
                    if (payloadEnd < payloadStart) {
                        payloadEnd = payloadStart;
                    }
                    // Also bounded by the target array, which was grown above to hold at least the
                    // received bytes.
                    payloadLength = Math.min(payloadEnd - payloadStart, targetLength);
                    if (payloadLength > 0) {
                        // The payload is copied into the packet's own array so the receive buffer
                        // can take the next datagram.
                        ArrayUtils.copyRange(0, payloadStart, payloadStart + payloadLength, source, target);
                    } else {
                        payloadLength = 0;
                    }
                } else {
                    payloadLength = 0;
                }
                // Header-only or all-padding datagrams go back to the pool and count as drops.
                if (payloadLength <= 0) {
                    packetPool.release(incoming);
                    logger.recordDrop();
                    reportStatsIfDue();
                    continue;
                }
                final JitterBuffer offerJitter = this.jitterBuffer;
                incoming.sequence = sequence;
                incoming.arrivalTime = SystemClock.elapsedRealtime();
                incoming.length = payloadLength;
                final Integer expectedSequence = offerJitter.nextSequence;
                final int incomingSequence = incoming.sequence;
                final PacketResult result;
                // The first packet after a reset sets the expected sequence and starts initial
                // buffering.
                if (expectedSequence == null) {
                    offerJitter.nextSequence = incomingSequence;
                    offerJitter.startTime = incoming.arrivalTime;
                    offerJitter.buffering = true;
                    offerJitter.insert(incoming);
                    result = PacketResult.ACCEPTED;
                } else {
                    // A packet already filed under this exact sequence number makes the new one a
                    // duplicate.
                    JitterPacket existing = offerJitter.slots[incomingSequence % 2048];
                    if (existing == null || existing.sequence != incomingSequence) {
                        existing = null;
                    }
                    if (existing != null) {
                        result = PacketResult.DUPLICATE;
                    } else {
                        final int expected = expectedSequence;
                        final int current = incoming.sequence;
                        // Distances above 32768 count as behind. For example, expected 100 and
                        // incoming 98 give ahead 65534 and behind 2.
                        final int ahead = (current - expected + 65536) % 65536;
                        if (ahead > 32768) {
                            final int behind = (expectedSequence.intValue() - current + 65536) % 65536;
                            // While still buffering, a packet up to 64 behind moves the expected
                            // number back to it so it is not lost. Otherwise it is late and is not
                            // kept.
                            if (offerJitter.buffering && behind <= 64) {
                                offerJitter.nextSequence = incoming.sequence;
                                offerJitter.insert(incoming);
                                result = PacketResult.OUT_OF_ORDER;
                            } else {
                                result = PacketResult.LATE;
                            }
                        } else if (ahead > 1000) {
                            offerJitter.clear();
                            offerJitter.nextSequence = incoming.sequence;
                            offerJitter.startTime = incoming.arrivalTime;
                            offerJitter.buffering = true;
                            offerJitter.insert(incoming);
                            result = PacketResult.RESYNC;
                        } else {
                            offerJitter.insert(incoming);
                            if (ahead == 0) {
                                result = PacketResult.ACCEPTED;
                            } else {
                                result = PacketResult.OUT_OF_ORDER;
                            }
                        }
                    }
                }
                // The result's flags decide the logging and whether the jitter buffer kept the
                // packet.
                if (result.duplicate) {
                    final RtpLogger statsLogger = this.logger;
                    synchronized (statsLogger) {
                        statsLogger.duplicatePackets += 1L;
                    }
                }
                if (result.reordered) {
                    logger.recordReorder();
                }
                // A packet the jitter buffer did not keep goes straight back to the pool.
                if (!result.retained) {
                    packetPool.release(incoming);
                }
                reportStatsIfDue();
            }
        } catch (final Throwable t) {
            // Any throwable, checked or not, leaves read unchanged and unwrapped.
            throw RtpDataSource.<RuntimeException>sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
