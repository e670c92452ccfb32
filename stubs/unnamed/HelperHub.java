// Stand-in for small OkHttp platform helpers (runtime check, ALPN names), as the renamed build calls them.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HelperHub {
    public final int kind;

    public HelperHub(int kind) {
        this.kind = kind;
    }

    /** java.vm.name reads "Dalvik" on Android runtimes. */
    public static boolean isDalvik() {
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    /** The ALPN wire names of protocols, without HTTP/1.0, which ALPN has no name for. */
    public static List protocolNames(List protocols) {
        List names = new ArrayList(protocols.size());
        for (Object element : protocols) {
            Protocol protocol = (Protocol) element;
            if (protocol != Protocol.HTTP_1_0) {
                names.add(protocol.wireName);
            }
        }
        return names;
    }
}
