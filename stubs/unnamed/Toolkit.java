// Stand-in for a class the shrink merged from kotlinx.coroutines' JobKt (the job of a context, its
// cancellation and completion handlers) and two small HLS playlist helpers.
package unnamed;

import java.net.URI;
import java.util.concurrent.CancellationException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Toolkit {
    private Toolkit() {
    }

    /** The job of a context; a context without one fails, as a coroutine's own context always has one. */
    public static kotlinx.coroutines.Job jobOf(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.JobKt.getJob(context);
    }

    /** Cancels the job of the context, if it has one, and with it the job's children. */
    public static void cancel(kotlin.coroutines.CoroutineContext context, CancellationException cause) {
        kotlinx.coroutines.JobKt.cancel(context, cause);
    }

    /** handler (a Function1 of the cause) runs when the job completes, or already while it is cancelling when onCancelling. */
    @SuppressWarnings("unchecked")
    public static kotlinx.coroutines.DisposableHandle invokeOnCompletion(kotlinx.coroutines.Job job, boolean onCancelling, Object handler) {
        return job.invokeOnCompletion(onCancelling, true, (kotlin.jvm.functions.Function1) handler);
    }

    /**
     * The value of an attribute in an HLS tag line, as NAME=value or NAME="value"; null when the
     * line does not have it. Example: RESOLUTION in "#EXT-X-STREAM-INF:BANDWIDTH=1280000,RESOLUTION=1280x720" is "1280x720".
     */
    public static String attributeValue(String line, String name) {
        Matcher matcher = Pattern.compile("(?:^|[:,])" + Pattern.quote(name) + "=(\"([^\"]*)\"|[^,]*)").matcher(line);
        if (!matcher.find()) {
            return null;
        }
        String quoted = matcher.group(2);
        return quoted != null ? quoted : matcher.group(1);
    }

    /** reference resolved against base, as a browser would; null when either cannot be parsed. */
    public static String resolveUrl(String base, String reference) {
        try {
            // java.net.URI resolves by RFC 2396, so an empty or query-only reference can resolve
            // differently from Media3's UriUtil, which follows RFC 3986.
            return new URI(base).resolve(new URI(reference.trim())).toString();
        } catch (Exception e) {
            return null;
        }
    }
}
