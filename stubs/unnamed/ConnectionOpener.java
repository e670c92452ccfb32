// Stand-in for the merged Kotlin lambda class whose kind 3 is the default URL-connection opener (URL -> URL.openConnection()).
package unnamed;

import java.io.IOException;
import java.net.URL;

public final class ConnectionOpener implements ActionCallback, ServiceInstance {
    public final int kind;

    public ConnectionOpener(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        try {
            return ((URL) value).openConnection();
        } catch (IOException e) {
            throw ConnectionOpener.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
