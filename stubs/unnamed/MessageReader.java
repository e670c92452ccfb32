// Stand-in for the receiver of Media3 RTSP's RtspMessageChannel: a loadable that reads RTSP messages
// from the socket until it is canceled, and hands each one to the channel.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class MessageReader implements androidx.media3.exoplayer.upstream.Loader.Loadable {
    public final MessageChannel channel;
    public final DataInputStream dataInputStream;
    public volatile boolean loadCanceled;

    public MessageReader(MessageChannel channel, InputStream inputStream) {
        this.channel = channel;
        this.dataInputStream = new DataInputStream(inputStream);
    }

    @Override
    public void cancelLoad() {
        loadCanceled = true;
    }

    /** The end of the stream ends the load with an EOFException. */
    @Override
    public void load() throws IOException {
        while (!loadCanceled) {
            byte firstByte = dataInputStream.readByte();
            if (firstByte == '$') {
                // RTP data interleaved on the RTSP connection: channel, length, payload. No track
                // reads interleaved data here, so the payload is skipped.
                dataInputStream.readUnsignedByte();
                int size = dataInputStream.readUnsignedShort();
                dataInputStream.readFully(new byte[size]);
            } else {
                channel.onMessageRead(readMessage(firstByte));
            }
        }
    }

    /** The start line and headers, one line each, then an empty line, then the body when there is one. */
    private List<String> readMessage(byte firstByte) throws IOException {
        List<String> lines = new ArrayList<>();
        String line = readLine(firstByte);
        int contentLength = 0;
        while (!line.isEmpty()) {
            lines.add(line);
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                // A value that is not a number throws NumberFormatException here, while Media3's
                // parser throws a ParserException.
                contentLength = Integer.parseInt(line.substring(colon + 1).trim());
            }
            line = readLine(dataInputStream.readByte());
        }
        lines.add("");
        if (contentLength > 0) {
            byte[] body = new byte[contentLength];
            dataInputStream.readFully(body);
            lines.add(new String(body, StandardCharsets.UTF_8));
        }
        return lines;
    }

    /** A line ends at CRLF, which is not kept. */
    private String readLine(byte firstByte) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        byte previous = 0;
        byte current = firstByte;
        while (!(previous == '\r' && current == '\n')) {
            line.write(current);
            previous = current;
            current = dataInputStream.readByte();
        }
        byte[] bytes = line.toByteArray();
        // The CR before the LF was written too.
        return new String(bytes, 0, bytes.length - 1, StandardCharsets.UTF_8);
    }
}
