// Stand-in for Media3's DataSource as DataSourceUtil.closeQuietly takes it: something whose close may throw an IOException.
package unnamed;

import java.io.IOException;

public interface CloseableResource {
    void close() throws IOException;
}
