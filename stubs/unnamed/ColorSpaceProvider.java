// Stand-in for OkHttp's Headers.Builder as Coil's request builder uses it.
package unnamed;

import java.util.ArrayList;

public final class ColorSpaceProvider {
    public final ArrayList<String> namesAndValues = new ArrayList<>();

    public ColorSpace build() {
        return new ColorSpace(namesAndValues.toArray(new String[0]));
    }
}
