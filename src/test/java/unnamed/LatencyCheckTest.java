/*
 * Starts a loopback server whose /live.ts answers 200 with no body; length -1 means no response
 * body. It then measures latency for two channels of one source: one reaches that server, and the
 * other uses an rtsp URL with nothing listening. measureLatency is a suspend function, so the Java
 * test runs it through runBlocking and passes the continuation the lambda receives. When it
 * returns, the repository's runtime state for "src" must count both channels, one of them
 * reachable, hold an average latency and list no running source operation.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The latency check of a source's channels, which runs PlaybackStateWorker. */
@RunWith(RobolectricTestRunner.class)
public class LatencyCheckTest {
    @Test
    public void checkRecordsTheReachableChannelsAndEndsTheSourcesOperation() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/live.ts", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            // The repository is built directly, with no activity. Every collaborator the check
            // does not touch is null or empty.
            ChannelRepository repository = new ChannelRepository(null, null, Collections.emptyList(), new CallbackHolder(17),
                    null, FontSize.MEDIUM, ThemeMode.DARK, false, null, null, null, null, null, null, null, new EmptyCallback());
            PlaylistSource source = new PlaylistSource("src", "List", "http://127.0.0.1/list.m3u", null, null, EpgType.XMLTV,
                    null, true, true, "", "", "", PlayerBackend.EXOPLAYER, SourceKind.REMOTE_URL, null);
            String live = "http://127.0.0.1:" + server.getAddress().getPort() + "/live.ts";
            List<PlaylistChannel> channels = Arrays.asList(channel("a", live), channel("b", "rtsp://127.0.0.1/cam"));

            // runBlocking holds the test thread until the suspend call finishes, so the state read
            // below is the final one.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, completion) -> SourceActionCallsKt.measureLatency(repository, source, channels, "src", completion));

            PersistedSourceRuntimeState state = (PersistedSourceRuntimeState) repository.getState().sourceRuntimeStateById.get("src");
            assertEquals(2, state.detectedChannelCount);
            assertEquals(1, state.reachableChannelCount);
            // Only the reachable HTTP channel can give a timing, so a non-null average shows that
            // at least that one was measured.
            assertNotNull(state.averageLatencyMs);
            assertTrue(repository.getState().activeSourceOperationIds.isEmpty());
        } finally {
            server.stop(0);
        }
    }

    private static PlaylistChannel channel(String id, String streamUrl) {
        return new PlaylistChannel(id, null, id, streamUrl, null, null, null, null, null, Collections.emptyList(), "src", null,
                null, null, null, Collections.emptyList(), null, false, null);
    }
}
