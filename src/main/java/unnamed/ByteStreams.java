/*
 * Reads an input stream to its end into one byte array. readAllBytes collects the bytes in a queue
 * of growing chunks and hands the queue, with the true byte count, to joinChunks, which merges
 * them.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreams {
    static {
        new NullOutputStream();
    }

    /**
     * Takes chunks from the front of the queue. A first chunk exactly totalLength long is returned
     * without copying, and a longer one is cut down by copyOf. E.g. chunks of 128 and 512 with
     * totalLength 300: the first 128 bytes are copied, then 172 bytes of the second chunk go to
     * offset 128.
     */
    public static byte[] joinChunks(ArrayDeque chunks, int totalLength) {
        if (chunks.isEmpty()) {
            return new byte[0];
        }
        byte[] first = (byte[]) chunks.remove();
        if (first.length == totalLength) {
            return first;
        }
        int remaining = totalLength - first.length;
        byte[] result = Arrays.copyOf(first, totalLength);
        while (remaining > 0) {
            byte[] next = (byte[]) chunks.remove();
            int min = Math.min(remaining, next.length);
            System.arraycopy(next, 0, result, totalLength - remaining, min);
            remaining -= min;
        }
        return result;
    }

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ArrayDeque chunks = new ArrayDeque(20);
        // highestOneBit(0) is 0, so the first chunk is 128 bytes; later chunks run 512, 2048,
        // 8192, 16384.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int totalRead = 0;
        while (totalRead < 2147483639) {
            int chunkSize = Math.min(bufferSize, 2147483639 - totalRead);
            byte[] chunk = new byte[chunkSize];
            chunks.add(chunk);
            int offset = 0;
            while (offset < chunkSize) {
                int read = inputStream.read(chunk, offset, chunkSize - offset);
                if (read == -1) {
                    // The last chunk may be only partly filled, so the byte count, not the chunk
                    // sizes, sets the result length.
                    return joinChunks(chunks, totalRead);
                }
                offset += read;
                totalRead += read;
            }
            // Small chunks grow fourfold, larger ones double.
            bufferSize = AppUtils2.clampToInt((long) bufferSize * (bufferSize < 4096 ? 4 : 2));
        }
        // At the cap, one more byte is probed; end of stream means the input fit exactly.
        if (inputStream.read() == -1) {
            return joinChunks(chunks, 2147483639);
        }
        throw new OutOfMemoryError("input is too large to fit in a byte array");
    }
}
