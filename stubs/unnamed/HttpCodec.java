// Stand-in for OkHttp's ExchangeCodec, as the exchange calls it.
package unnamed;

import java.io.IOException;

public interface HttpCodec {
    Connection connection();

    /** The status and headers of the response, or null for an interim response when expectContinue is set. */
    ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException;
}
