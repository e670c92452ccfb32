/*
 * Decodes an HTTP/1.1 chunked body from the exchange's source. Each chunk begins with a
 * hexadecimal size line, and read hands out at most that many bytes. A zero size ends the body;
 * the trailers are then read and passed to the call's header store. bytesRemaining tracks the
 * current chunk and hasMoreChunks turns false at the end. close drains what is left or cancels the
 * connection.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import kotlin.text.StringsKt;

public final class ChunkedBodySource extends ForwardingSource {
    /**
     * -1 until the first size line is read; after that, the bytes left in the current chunk.
     */
    public long bytesRemaining;
    public boolean hasMoreChunks;
    public final RequestUrl url;

    public final ExchangeSource exchange;

    public ChunkedBodySource(ExchangeSource exchange, RequestUrl url) {
        super(exchange);
        this.exchange = exchange;
        this.url = url;
        this.bytesRemaining = -1L;
        this.hasMoreChunks = true;
    }

    @Override
    public final long read(long j, Buffer2 sink) {
        try {
            if (j < 0) {
                ErrorUtils.illegalArgument(AbstractComposedDeserializer.concat(j, "byteCount < 0: "));
                return 0L;
            }
            if (this.closed) {
                ErrorUtils.illegalState("closed");
                return 0L;
            }
            if (!hasMoreChunks) {
                return -1L;
            }
            if (this.bytesRemaining == 0 || bytesRemaining == -1) {
                // A value of 0 means a chunk just ended, so its trailing line break is consumed
                // before the next size line is read.
                if (bytesRemaining != -1L) {
                    exchange.source.readUtf8Line();
                }
                try {
                    bytesRemaining = exchange.source.readHexadecimalUnsignedLong();
                    String trim = StringsKt.trim(exchange.source.readUtf8Line()).toString();
                    // The rest of the line must be empty or start with ";" for extensions. For
                    // example, "1a;x=y" gives 26 and accepts ";x=y", while "1a x" leaves "x" and
                    // is rejected.
                    if (bytesRemaining < 0 || trim.length() > 0 && !StringsKt.startsWith(trim, ";", false)) {
                        throw new ProtocolException("expected chunk size and optional extensions but was \"" + bytesRemaining + trim + "\"");
                    }
                } catch (NumberFormatException e) {
                    // Unparsable hexadecimal sizes surface as ProtocolException.
                    throw new ProtocolException(e.getMessage());
                }
                // A zero-size chunk is the last one: the trailers are read and passed on with the
                // URL, and cleanup runs.
                if (this.bytesRemaining == 0) {
                    this.hasMoreChunks = false;
                    this.exchange.trailers = this.exchange.codec.readTrailers();
                    NullPlaceholder nullPlaceholder = this.exchange.call.headerStore;
                    Headers headers = this.exchange.trailers;
                    HttpHeaders.receiveHeaders(nullPlaceholder, this.url, headers);
                    cleanup();
                }
                if (!this.hasMoreChunks) {
                    return -1L;
                }
            }
            // The read never goes past the current chunk, so the next size line stays in the
            // source.
            long read2 = super.read(Math.min(j, this.bytesRemaining), sink);
            if (read2 != -1) {
                this.bytesRemaining -= read2;
                return read2;
            }
            // End of stream inside a chunk is a protocol error; the connection is cancelled and
            // cleaned up before the exception is thrown.
            this.exchange.connection.cancel();
            Throwable protocolException2 = new ProtocolException("unexpected end of stream");
            cleanup();
            throw protocolException2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void close() {
        if (closed) return;
        if (this.hasMoreChunks) {
            byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
            boolean z = false;
            try {
                // keeps the IOException catch valid when skipAll declares no checked exception
                if (false) {
                    throw (IOException) null;
                }
                // Tries to drain the remaining chunks within the limit of 100; if that fails or
                // throws IOException, the connection is cancelled instead.
                z = Util.skipAll(this, 100);
            } catch (IOException ignored) {
            }
            if (!z) {
                exchange.connection.cancel();
                cleanup();
            }
        }
        this.closed = true;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
