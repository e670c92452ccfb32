// Stand-in for OkHttp's Headers as Coil's request carries them: names and values, alternating.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ColorSpace {
    public final String[] bytes;

    public ColorSpace(String[] namesAndValues) {
        this.bytes = namesAndValues;
    }

    public ColorSpaceProvider newProvider() {
        ColorSpaceProvider provider = new ColorSpaceProvider();
        provider.namesAndValues.addAll(Arrays.asList(bytes));
        return provider;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorSpace && Arrays.equals(bytes, ((ColorSpace) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
